/*
 * Stores one boolean setting: a fixed default and a volatile current value, exposed through
 * Object-typed overrides that box on read and unbox on write.
 */
package unnamed;

public final class BooleanSetting extends Setting {
    public final boolean defaultValue;
    public volatile boolean value;

    public BooleanSetting(String key, io.bidmachine.q1 info, boolean defaultValue) {
        super(key, info);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public final Object parseValue(String value) {
        // Only "true", in any letter case, parses to true; any other text, null included, gives
        // false.
        return Boolean.parseBoolean(value);
    }

    @Override
    public final Object castValue(Object value) {
        return (Boolean) value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void setValue(Object value) {
        this.value = (Boolean) value;
    }
}
