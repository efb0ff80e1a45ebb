/*
 * Supplies a shared default flags value of zero for subclasses.
 */
package unnamed;

public abstract class BaseFlags extends BaseComponent {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
