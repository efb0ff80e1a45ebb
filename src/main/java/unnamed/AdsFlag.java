package unnamed;

/**
 * A setting of the ads code, named by its key, with the value it takes by default.
 * type: 0 boolean, 2 long, 3 double.
 */
public final class AdsFlag {
    public final int type;
    public final Object defaultValue;
    public final String key;

    public AdsFlag(int type, Object defaultValue, String key) {
        this.type = type;
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public static AdsFlag booleanFlag(String key, boolean defaultValue) {
        return new AdsFlag(0, defaultValue, key);
    }

    public static AdsFlag longFlag(long defaultValue, String key) {
        return new AdsFlag(2, defaultValue, key);
    }
}
