/*
 * Tracks one video sample at a time. consume and scanByte look for a header byte and set keyFrame
 * when its top two bits are zero; endSample and flushSample then report the finished sample's
 * start time, flags, duration and size to the output object. The kind code picks which assertion
 * helper and output type consume and endSample use, while flushSample always casts output to
 * SampleTrack. No scan happens unless pending is true, and a scan that finds its byte clears
 * pending.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

public final class NalUnitReader {
    public final int kind;

    public final Object output;

    public boolean enabled;
    public long startTimeUs;
    public long lastTimeUs;
    public boolean keyFrame;
    public int offset;
    public boolean pending;
    public int lastType;

    public NalUnitReader(Object object, int kind) {
        this.kind = kind;
        this.output = object;
    }

    public void consume(byte[] data,
                        int offset,
                        int limit) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                if (!this.pending) {
                    return;
                }

                boolean result = true;
                // offset counts bytes already passed, so the wanted byte is one past the chunk
                // start minus that count; e.g. offset 10, limit 11, this.offset 0 misses index 11,
                // this.offset becomes 1, and a next chunk starting at 0 reads index 0.
                int headerOffset = offset + 1 - this.offset;
                if (headerOffset < limit) {
                    // The mask 192 keeps the top two bits; shifting by 6 gives 0 to 3, and only 0
                    // sets keyFrame.
                    int value = (data[headerOffset] & 192) >> 6;
                    this.keyFrame = (value == 0) ? result : false;
                    this.pending = false;
                } else {
                    this.offset += limit - offset;
                }
                return;
            }
            // The same scan as kind 0.
            default: {
                if (!this.pending) {
                    return;
                }
                boolean result = true;
                int headerOffset = offset + 1 - this.offset;
                if (headerOffset < limit) {
                    int value = (data[headerOffset] & 192) >> 6;
                    this.keyFrame = (value == 0) ? result : false;
                    this.pending = false;
                } else {
                    this.offset += limit - offset;
                }
                return;
            }
        }
    }

    public void endSample(int dataLength, boolean endOfFrame, long timeStamp) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Throws while startTimeUs still equals -9223372036854775807, so a start time must
                // be set before a sample ends.
                Assertions.checkState(this.startTimeUs != -9223372036854775807L);
                // Metadata is written only when lastType is 182, the frame has ended and the
                // reader is enabled; all other cases only update timing.
                if (this.lastType == 182 && endOfFrame && this.enabled) {
                    // Duration is the gap from the previous timestamp, cast to int; e.g. 40000
                    // minus 6667 gives 33333.
                    int sampleDurationUs = (int) (timeStamp - this.lastTimeUs);
                    int flags = this.keyFrame ? 1 : 0;
                    SampleOutput sampleOutput = (SampleOutput) this.output;

                    sampleOutput.sampleMetadata(this.startTimeUs, flags, sampleDurationUs, dataLength, null);
                }
                // When lastType is 179, lastTimeUs is kept, so the next duration is measured from
                // the earlier time.
                if (this.lastType != 179) {
                    this.lastTimeUs = timeStamp;
                }
                return;
            }
            default: {
                // Follows the kind 0 rules with a different assertion helper and output type.
                io.bidmachine.media3.common.util.a.i(this.startTimeUs != -9223372036854775807L);
                if (this.lastType == 182 && endOfFrame && this.enabled) {
                    int sampleDurationUs = (int) (timeStamp - this.lastTimeUs);
                    int flags = this.keyFrame ? 1 : 0;
                    io.bidmachine.media3.extractor.c0 medi = (io.bidmachine.media3.extractor.c0) this.output;

                    medi.c(this.startTimeUs, flags, sampleDurationUs, dataLength, null);
                }
                if (this.lastType != 179) {
                    this.lastTimeUs = timeStamp;
                }
                return;
            }
        }
    }

    /**
     * The same scan as consume kind 0, with timeUs as the chunk start and dataLength as the limit.
     */
    public void scanByte(int timeUs, int dataLength, byte[] value) {
        if (!this.pending) {
            return;
        }

        boolean result = true;
        int headerOffset = timeUs + 1 - this.offset;
        if (headerOffset < dataLength) {
            int i = (value[headerOffset] & 192) >> 6;
            this.keyFrame = i == 0 ? result : false;
            this.pending = false;
        } else {
            this.offset += dataLength - timeUs;
        }
    }

    /**
     * Follows endSample's kind 0 rules, but the output must be a SampleTrack.
     */
    public void flushSample(int dataLength, boolean endOfFrame, long timeStamp) {
        Checks.checkState(this.startTimeUs != -9223372036854775807L);
        if (this.lastType == 182 && endOfFrame && this.enabled) {
            int sampleDurationUs = (int) (timeStamp - this.lastTimeUs);
            int flags = this.keyFrame ? 1 : 0;

            SampleTrack track = (SampleTrack) this.output;
            track.sampleMetadata(this.startTimeUs, flags, sampleDurationUs, dataLength, null);
        }
        if (this.lastType != 179) {
            this.lastTimeUs = timeStamp;
        }
    }
}
