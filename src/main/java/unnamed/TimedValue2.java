/*
 * Pairs a value with a timestamp and a weight; the flag and extra constructor arguments are not
 * kept.
 */
package unnamed;

public final class TimedValue2 {

    public final Object value;

    public final long timestamp;

    public final float weight;

    public TimedValue2(Object value, long timestamp, float weight, boolean flag, long extra) {
        this.value = value;
        this.timestamp = timestamp;
        this.weight = weight;
    }
}
