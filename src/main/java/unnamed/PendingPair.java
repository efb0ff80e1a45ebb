/*
 * Holds two dependency providers joined into one ChainedTask with tag 13.
 */
package unnamed;

public final class PendingPair {
    public final ChainedTask pair;

    public PendingPair(DependencyProvider first, DependencyProvider second) {
        pair = new ChainedTask(13, first, second);
    }
}
