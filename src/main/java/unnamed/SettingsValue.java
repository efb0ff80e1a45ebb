/*
 * Message type holding one int value, with a default instance registered at class load and
 * builders started from that default. dynamicMethod maps the index through
 * StringBuilderFactory.methodIndex to schema info, a fresh instance or a new builder.
 */
package unnamed;

public final class SettingsValue extends ContextHolder {
    private static final SettingsValue DEFAULT_INSTANCE;
    private int value_;

    static {
        SettingsValue settingsValue = new SettingsValue();
        DEFAULT_INSTANCE = settingsValue;
        ContextHolder.registerDefaultInstance(SettingsValue.class, settingsValue);
    }

    public static SettingsValueBuilder newBuilder() {
        // Each call starts a new builder from the shared default instance.
        return (SettingsValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setValue(int value) {
        this.value_ = value;
    }

    @Override
    public final Object dynamicMethod(int i, ContextHolder message) {
        // Any mapped index other than 2, 3 or 4 returns null rather than throwing.
        switch (StringBuilderFactory.methodIndex(i)) {
            case 2:
                Object[] objArr = {""};
                SettingsValue settingsValue = DEFAULT_INSTANCE;
                return new SettingsRawMessageInfo(settingsValue, "", objArr);
            case 3:
                return new SettingsValue();
            case 4:
                return new SettingsValueBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final int getValue() {
        return this.value_;
    }
}
