/*
 * Message class whose behaviour lies in the integer-coded dynamicMethod, backed by a default
 * instance registered when the class loads.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessageBase3 {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private String key_ = "";
    private int type_;

    static {
        ConfigMessage2 configMessage2 = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage2;
        GeneratedMessageBase3.registerDefaultInstance(ConfigMessage2.class, configMessage2);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one. Code 1 returns the byte 1, 3 the schema info with
        // TypeVerifier, 4 a new message, 5 a builder on the default and 6 the default itself. Code
        // 2 and every other code reach the throw.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", TypeVerifier.INSTANCE, ""};
                ConfigMessage2 instance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(instance, "", objects);
            case 3: return new ConfigMessage2();
            case 4: return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            default:
                if (method - 1 != 5) {
                    throw null;
                }
                return DEFAULT_INSTANCE;
        }
    }
}
