package unnamed;

/**
 * The shared state of a pitch and speed changer that its SampleBuffer reads: channel count, frame
 * counts of its buffers, the current pitch period and the interpolation position.
 */
public final class SonicConfig {
    /**
     * Counts are in frames; one frame holds channelCount samples, one per channel.
     */
    public int channelCount;
    public int averageLength;
    public int primaryFrames;
    public int secondaryFrames;
    public int interpolationFrames;
    public int pitchPeriod;
    public int interpolationStep;
    public int interpolationOffset;
}
