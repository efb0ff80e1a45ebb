/*
 * Converts between microseconds and byte offsets for block-based media. Segment i starts at
 * startPosition + i × blockSize bytes and at i × timescale × 1,000,000 / sampleRate microseconds,
 * rounded down.
 */
package unnamed;

import java.math.RoundingMode;

/**
 * A {@link PositionIndex} for media stored in fixed-size blocks: a seek time maps to the start of the block that contains it.
 */
public final class ChunkIndexSeekMap implements PositionIndex {
    public final AudioHeader header;

    public final long startPosition;
    public final int timescale;

    public final long segmentCount;
    public final long durationUs;

    /**
     * segmentCount counts only whole blocks, so a trailing partial block is dropped. With 1000
     * bytes and blockSize 100 it is 10, and durationUs is the start time of segment 10, which is
     * where the last segment ends.
     */
    public ChunkIndexSeekMap(AudioHeader header, int timescale, long startPosition, long endPosition) {
        this.header = header;
        this.timescale = timescale;
        this.startPosition = startPosition;
        this.segmentCount = (endPosition - startPosition) / header.blockSize;
        this.durationUs = segmentStartTimeUs(segmentCount);
    }

    /**
     * With sampleRate 8000, timescale 800, blockSize 100 and start 0, a time of 250000 µs gives
     * index 2, at 200000 µs and byte 200. That point is earlier than the target and is not the
     * last block, so block 3 (300000 µs, byte 300) becomes the second point. An exact hit or the
     * last block returns the same point twice.
     */
    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        long timescale = this.timescale;
        AudioHeader header = this.header;
        long sampleRate = header.sampleRate;
        long segmentIndex = (sampleRate * timeUs) / (1000000 * timescale);
        String deviceInfo = MediaUtil.DEVICE_INFO;
        // The index is rounded down by the division and then clamped to [0, segmentCount − 1], so
        // times past the end map to the last block.
        long max = Math.max(0L, Math.min(segmentIndex, segmentCount - 1));
        long blockSize = header.blockSize;
        long startPosition = this.startPosition + (blockSize * max);

        long segmentStartTimeUs = segmentStartTimeUs(max);
        SeekPosition seekPosition = new SeekPosition(segmentStartTimeUs, startPosition);

        if (segmentStartTimeUs < timeUs && max != this.segmentCount - 1) {
            long nextIndex = max + 1;
            long nextStartTimeUs = segmentStartTimeUs(nextIndex);
            long firstPosition = this.startPosition;
            return new SeekPointPair(seekPosition, new SeekPosition(nextStartTimeUs, (nextIndex * blockSize) + firstPosition));
        }
        return new SeekPointPair(seekPosition, seekPosition);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    public final long segmentStartTimeUs(long segmentIndex) {
        long sampleRate = this.header.sampleRate;
        return MediaUtil.scaleLargeValue(segmentIndex * timescale, 1000000L, sampleRate, RoundingMode.DOWN);
    }
}
