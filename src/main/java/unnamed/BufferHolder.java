package unnamed;

/**
 * Base of the buffers that carry media samples (TimestampedSample).
 */
public abstract class BufferHolder {
}
