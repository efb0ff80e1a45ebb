/*
 * Wraps a long read as an unsigned 64-bit value: ordering and printing treat it as unsigned, while
 * equality and hashing use the raw bits.
 */
package unnamed;

public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Flipping the sign bit turns unsigned order into signed order, so -1, read as 2^64 - 1,
        // sorts above 1.
        return Long.compare(this.value ^ Long.MIN_VALUE, ((UnsignedLong) other).value ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof UnsignedLong && this.value == ((UnsignedLong) object).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        long value = this.value;
        if (value >= 0) {
            Checks.checkRadix(10);
            return Long.toString(value, 10);
        }
        // Unsigned division by 10: shift to halve, divide signed, then correct the remainder.
        long quotient = (value >>> 1) / 10L << 1;
        // e.g. -1, read as 18446744073709551615, gives quotient 1844674407370955160 and remainder
        // 15, corrected to 1844674407370955161 and 5.
        long remainder = value - quotient * 10L;
        if (remainder >= 10L) {
            remainder -= 10L;
            quotient += 1L;
        }
        Checks.checkRadix(10);
        String high = Long.toString(quotient, 10);
        Checks.checkRadix(10);
        String low = Long.toString(remainder, 10);
        // Joining the two strings is correct because the remainder is a single digit from 0 to 9
        // and the quotient is always positive here.
        return high.concat(low);
    }
}
