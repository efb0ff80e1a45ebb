/*
 * Memory accessor built on Unsafe. Boolean reads and byte and boolean writes go through
 * UnsafeAccess helpers, chosen by a static flag for byte order. Doubles and floats are handled by
 * reinterpreting their bits through the long and int accessors of the base class.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends MemoryAccessor {
  public final int variant;

  public UnsafeMemoryAccessor2(Unsafe unsafe, int variant) {
    super(unsafe);
    this.variant = variant;
  }

  @Override
  public final boolean getBoolean(long offset, Object obj) {
    // The static bigEndian flag decides which helper reads the byte, and the same choice is made
    // for every write below.
    return UnsafeAccess.bigEndian ? UnsafeAccess.getBooleanBigEndian(offset, obj) : UnsafeAccess.getBooleanLittleEndian(offset, obj);
  }

  @Override
  public final double getDouble(long offset, Object obj) {
    // The stored 64 bits are reinterpreted as a double, so a long of 0x3FF0000000000000 reads as
    // 1.0.
    return Double.longBitsToDouble(getLong(offset, obj));
  }

  @Override
  public final float getFloat(long offset, Object obj) {
    // The 32 stored bits are reinterpreted as a float, so 0x3F800000 reads as 1.0f.
    return Float.intBitsToFloat(getInt(offset, obj));
  }

  @Override
  public final void putBoolean(Object obj, long offset, boolean value) {
    if (UnsafeAccess.bigEndian) {
      // True is stored as byte 1 and false as byte 0.
      UnsafeAccess.putByteBigEndian(obj, offset, value ? (byte) 1 : (byte) 0);
    } else {
      UnsafeAccess.putByteLittleEndian(obj, offset, value ? (byte) 1 : (byte) 0);
    }
  }

  @Override
  public final void putByte(Object obj, long offset, byte value) {
    if (UnsafeAccess.bigEndian) {
      UnsafeAccess.putByteBigEndian(obj, offset, value);
    } else {
      UnsafeAccess.putByteLittleEndian(obj, offset, value);
    }
  }

  @Override
  public final void putDouble(Object obj, long offset, double d) {
    // The double's exact bit pattern is stored, so getDouble returns the same value, NaN payloads
    // included.
    putLong(obj, offset, Double.doubleToLongBits(d));
  }

  @Override
  public final void putFloat(Object obj, long offset, float value) {
    putInt(obj, offset, Float.floatToIntBits(value));
  }

  @Override
  public final boolean supportsUnsafeCopy() {
    // Tells callers that this accessor does not offer bulk copying through Unsafe.
    return false;
  }

}
