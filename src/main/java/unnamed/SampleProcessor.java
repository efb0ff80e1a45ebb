package unnamed;

import java.nio.ByteBuffer;

/**
 * The sample store of a pitch and speed changer (SampleBuffer holds float samples): input,
 * period search, mixing, interpolation and output.
 */
public interface SampleProcessor {
    void readInput(int size, ByteBuffer buffer);

    void clearPrimary(int startFrames, int numFrames);

    void averagePrimary(int position, int spanSize);

    void mix(int numPoints, int rate, int position, int firstLine, int endPosition);

    int findPeriod(int start, int end);

    int findPrimaryPeriod(int position, int start, int end);

    /**
     * Progress is kept as a fraction of two longs, not as a float.
     */
    void interpolate(int position, long progressNumerator, long progressDenominator);

    void growPrimaryBuffer(int numFrames);

    void growSecondaryBuffer(int numFrames);

    void growInterpolationBuffer(int numFrames);

    /**
     * The buffers come back as Object, since the sample type and bytesPerSample depend on the
     * implementation.
     */
    Object getPrimaryBuffer();

    Object getSecondaryBuffer();

    Object getInterpolationBuffer();

    int bytesPerSample();

    void writeOutput(int numFrames, ByteBuffer byteBuffer);

    boolean shouldResample();

    void reset();

    void commit();
}
