/*
 * Extends BufferHolder with a mutable timestamp in microseconds, zero until set.
 */
package unnamed;

public final class TimestampedSample extends BufferHolder {
  public long timestampUs;
}
