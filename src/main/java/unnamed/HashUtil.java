package unnamed;

/**
 * One step of a generated hashCode: adds a field's hash to the running result, then multiplies.
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static int combine(int result, int multiplier, Object value) {
        // E.g. result 1, multiplier 31, hash 5 gives 186; a null value throws.
        return (value.hashCode() + result) * multiplier;
    }

    public static int combineFloatHash(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }
}
