/*
 * A MemoryAccessor over sun.misc.Unsafe that reads and writes values at raw offsets. Doubles and
 * floats travel as their long or int bit patterns. Byte and boolean writes, and boolean reads, go
 * through UnsafeAccess helpers chosen by its bigEndian flag. Getters take the offset first and the
 * target second, while setters take the target first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double getDouble(long offset, Object target) {
        return Double.longBitsToDouble(this.unsafe.getLong(target, offset));
    }

    @Override
    public final float getFloat(long offset, Object target) {
        return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeAccess.bigEndian) {
            // A boolean is stored as the byte 1 or 0.
            UnsafeAccess.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            UnsafeAccess.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeAccess.bigEndian) {
            UnsafeAccess.putByteBigEndian(target, offset, value);
        } else {
            UnsafeAccess.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        // doubleToLongBits turns all NaN values into one canonical pattern. For example, 1.0 is
        // stored as 0x3FF0000000000000.
        long doubleToLongBits = Double.doubleToLongBits(value);
        this.unsafe.putLong(target, offset, doubleToLongBits);
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        // floatToIntBits also makes NaN canonical. For example, 1.0f is stored as 0x3F800000.
        int floatToIntBits = Float.floatToIntBits(value);
        this.unsafe.putInt(target, offset, floatToIntBits);
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        if (UnsafeAccess.bigEndian) {
            return UnsafeAccess.getBooleanBigEndian(offset, target);
        }
        return UnsafeAccess.getBooleanLittleEndian(offset, target);
    }
}
