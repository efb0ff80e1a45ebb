/*
 * Shared singleton of BaseRegistry that adds no members of its own.
 */
package unnamed;

public final class EmptyRegistry extends BaseRegistry {
    public static final EmptyRegistry INSTANCE = new EmptyRegistry();
}
