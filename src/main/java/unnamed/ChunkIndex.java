/*
 * Seek index over chunks held in parallel arrays, one entry per chunk, with timesUs giving each
 * chunk's start time in ascending order as the binary search needs. getSeekPoints finds the chunk
 * at or before a requested time and returns it. When the time falls strictly between two starts,
 * it also returns the following chunk.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements SeekIndex {
    public final long durationUs;
    public final int[] sizes;
    public final long[] offsets;
    public final int length;
    public final long[] durationsUs;
    public final long[] timesUs;

    public ChunkIndex(final int[] sizes, final long[] offsets, final long[] durationsUs, final long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        final int length = sizes.length;
        this.length = length;
        if (length > 0) {
            // Total duration is the last chunk's start plus its duration: times [0, 1000] with
            // durations [1000, 500] give 1500. An empty index has duration 0.
            this.durationUs = durationsUs[length - 1] + timesUs[length - 1];
        }
        else {
            this.durationUs = 0L;
        }
    }

    @Override
    public final SeekResult getSeekPoints(final long n) {
        final long[] timesUs = this.timesUs;
        final int s = SearchUtils.binarySearchFloor(timesUs, n, true);
        final long n2 = timesUs[s];
        final long[] offsets = this.offsets;
        final SeekEntry seekPoint = new SeekEntry(n2, offsets[s]);
        // When the found start is not before the requested time, or no later chunk exists, both
        // seek points are that same chunk.
        if (n2 >= n || s == this.length - 1) {
            return new SeekResult(seekPoint, seekPoint);
        }
        final int n3 = s + 1;
        // Otherwise the request lies between two starts: for times [0, 1000, 2000] and n=1500, the
        // points are 1000 and 2000.
        return new SeekResult(seekPoint, new SeekEntry(timesUs[n3], offsets[n3]));
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final String toString() {
        final String arrays = Arrays.toString(this.sizes);
        final String arrays2 = Arrays.toString(this.offsets);
        final String arrays3 = Arrays.toString(this.timesUs);
        final String arrays4 = Arrays.toString(this.durationsUs);
        final int length = this.length;
        // Capacity is the sum of the literal lengths (18+8, 10, 9, 14, 1) and the lengths of the
        // parts.
        final StringBuilder sb = new StringBuilder(String.valueOf(length).length() + 26 + String.valueOf(arrays).length() + 10 + String.valueOf(arrays2).length() + 9 + String.valueOf(arrays3).length() + 14 + String.valueOf(arrays4).length() + 1);
        sb.append("ChunkIndex(length=");
        sb.append(length);
        sb.append(", sizes=");
        sb.append(arrays);
        StringConcat.appendAll(sb, ", offsets=", arrays2, ", timeUs=", arrays3);
        return StringConcat.appendAndBuild(sb, ", durationsUs=", arrays4, ")");
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
