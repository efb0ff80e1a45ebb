package unnamed;

public final class LongIntPair {
    public final int count;
    public final long timestamp;

    public LongIntPair(long j, int i) {
        this.timestamp = j;
        this.count = i;
    }
}
