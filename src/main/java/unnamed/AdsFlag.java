/*
 * Describes one typed setting. The two factories fix the kind code and box the default, so
 * booleanFlag("k", true) gives kind 0, Boolean.TRUE and key "k".
 */
package unnamed;

/**
 * An ads setting: its kind (0 boolean, 1 long, 3 double), default value and key.
 */
public final class AdsFlag {
    public final int kind;
    public final Object defaultValue;
    public final String key;

    public AdsFlag(int kind, Object defaultValue, String key) {
        this.kind = kind;
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public static AdsFlag booleanFlag(String key, boolean defaultValue) {
        return new AdsFlag(0, Boolean.valueOf(defaultValue), key);
    }

    /**
     * Unlike booleanFlag, this factory takes the default before the key.
     */
    public static AdsFlag longFlag(long defaultValue, String key) {
        return new AdsFlag(1, Long.valueOf(defaultValue), key);
    }
}
