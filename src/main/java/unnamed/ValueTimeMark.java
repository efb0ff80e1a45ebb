/*
 * Time mark for one monotonic source. Elapsed time and differences use saturating arithmetic, so
 * infinite readings stay infinite instead of overflowing. Marks are ordered by the sign of their
 * difference, and a mark of any other class is rejected with an IllegalArgumentException.
 */
package unnamed;

/**
 * A time mark that holds a raw monotonic reading.
 */
public final class ValueTimeMark implements ComparableMark {
    public final long reading;

    public ValueTimeMark(long reading) {
        this.reading = reading;
    }

    /**
     * Time elapsed since the given reading; infinite readings give the negated infinite value.
     */
    public static long elapsedFrom(long reading) {
        long now = MonotonicSource.read();
        // The test holds only for readings Long.MAX_VALUE and Long.MIN_VALUE, since MIN_VALUE - 1
        // wraps round to MAX_VALUE. Any other reading gives the saturating difference from now.
        if ((1L | reading - 1L) == Long.MAX_VALUE) {
            return Durations.negate(SaturatingMath.infiniteOf(reading));
        }
        return SaturatingMath.difference(now, reading);
    }

    @Override
    public final long elapsedNow() {
        return elapsedFrom(reading);
    }

    public final long minus(ComparableMark other) {
        long reading = this.reading;
        if (!(other instanceof ValueTimeMark)) {
            throw new IllegalArgumentException(
                    "Subtracting or comparing time marks from different time sources is not possible: "
                            + this + " and " + other);
        }
        long otherReading = ((ValueTimeMark) other).reading;
        // If the other reading is infinite, equal readings give 0; otherwise the result is the
        // negated infinity of the other reading.
        if ((otherReading - 1L | 1L) == Long.MAX_VALUE) {
            if (reading == otherReading) {
                return 0L;
            }
            return Durations.negate(SaturatingMath.infiniteOf(otherReading));
        }
        // If only this reading is infinite, the result is its own infinity.
        if ((1L | reading - 1L) == Long.MAX_VALUE) {
            return SaturatingMath.infiniteOf(reading);
        }
        return SaturatingMath.difference(reading, otherReading);
    }

    @Override
    public final int compareTo(final Object obj) {
        ComparableMark other = (ComparableMark) obj;
        // A mark of another class throws from minus before any comparison is made.
        return Durations.compare(minus(other), 0L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ValueTimeMark) {
            long otherReading = ((ValueTimeMark) obj).reading;
            // Equality uses only the reading, which keeps it consistent with hashCode.
            if (this.reading == otherReading) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(reading);
    }

    @Override
    public final String toString() {
        return "ValueTimeMark(reading=" + reading + ")";
    }
}
