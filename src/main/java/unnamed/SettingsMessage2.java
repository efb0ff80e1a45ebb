/*
 * Protobuf-lite style message with three private fields and one shared default instance,
 * registered with ProtoMessage when the class loads. dynamicMethod answers the runtime's requests
 * by index with an initialization flag, schema info, a new instance, a wrapper around the default,
 * or the default itself.
 */
package unnamed;

public final class SettingsMessage2 extends ProtoMessage {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int bits_;
    private Extension data_;
    private SubMessage subMessage_;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        ProtoMessage.registerDefaultInstance(SettingsMessage2.class, settingsMessage2);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The index is shifted down by one. So i of 1 returns byte 1 and i of 3 returns schema
        // info, while i of 2, or any value without a case, reaches throw null and raises
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                SettingsMessage2 settingsMessage2 = DEFAULT_INSTANCE;
                return new ProtoSchemaInfo(settingsMessage2, "", objArr);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new InstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
