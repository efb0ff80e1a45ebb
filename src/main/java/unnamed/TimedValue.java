/*
 * Holds a value with its timestamp and key-frame flag; the reserved argument is dropped and
 * refCount starts at zero.
 */
package unnamed;

public final class TimedValue {
    public int refCount;
    public final long timestampUs;
    public final boolean isKeyFrame;
    public final Object value;

    public TimedValue(long timestampUs, boolean isKeyFrame, long reserved, Object value) {
        this.timestampUs = timestampUs;
        this.isKeyFrame = isKeyFrame;
        this.value = value;
    }
}
