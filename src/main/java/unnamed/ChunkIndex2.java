/*
 * Seek map over chunks kept as parallel arrays, one entry per chunk for size, byte offset, start
 * time and duration. getSeekPoints binary-searches the start times for the chunk at or before a
 * time, adding the next chunk when the time falls inside a chunk.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

import java.util.Arrays;

public final class ChunkIndex2 implements SeekMap {
    public final long[] durationsUs;
    public final int[] sizes;
    public final int chunkCount;
    public final long[] offsets;
    public final long totalDurationUs;
    public final long[] timesUs;

    public ChunkIndex2(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        // sizes.length sets the chunk count, and the other arrays must be at least as long. Start
        // times {0, 2000000} with durations {2000000, 1500000} give a total of 3500000; with no
        // chunks the total is 0.
        int length = sizes.length;
        this.chunkCount = length;
        if (length > 0) {
            int lastIndex = length - 1;
            this.totalDurationUs = durationsUs[lastIndex] + timesUs[lastIndex];
        } else {
            this.totalDurationUs = 0;
        }
    }

    @Override
    public final long getDurationUs() {
        return this.totalDurationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long[] times = this.timesUs;
        // Both flags are true, so an exact match keeps its index and a time before the first chunk
        // gives 0. Start times {0, 1000, 2000} with timeUs 1500 give index 1 and return points at
        // 1000 and 2000; timeUs 2500 hits the last chunk and returns one point twice.
        int binarySearchFloor = Util.binarySearchFloor(times, timeUs, true, true);
        long floorTimeUs = times[binarySearchFloor];
        long[] chunkOffsets = this.offsets;
        SeekPoint seekPoint = new SeekPoint(floorTimeUs, chunkOffsets[binarySearchFloor]);
        if (floorTimeUs < timeUs) {
            int count = this.chunkCount;
            if (binarySearchFloor != count - 1) {
                binarySearchFloor++;
                return new SeekPoints(seekPoint, new SeekPoint(times[binarySearchFloor], chunkOffsets[binarySearchFloor]));
            }
        }
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final String toString() {
        return "ChunkIndex(length=" + this.chunkCount + ", sizes=" + Arrays.toString(this.sizes) + ", offsets=" + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.timesUs) + ", durationsUs=" + Arrays.toString(this.durationsUs) + ")";
    }
}
