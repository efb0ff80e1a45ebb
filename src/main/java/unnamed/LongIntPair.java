/*
 * Immutable pair of a long timestamp and an int count, set once.
 */
package unnamed;

public final class LongIntPair {
    public final int count;
    public final long timestamp;

    public LongIntPair(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }
}
