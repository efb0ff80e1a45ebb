/*
 * Message type whose dispatch hands out, by request kind, message metadata, a fresh instance or a
 * prototype built around one shared default instance.
 */
package unnamed;

public final class ConfigMessage extends ContextHolder {
    public static final int FIRST_KIND = 1;
    public static final int SECOND_KIND = 2;
    public static final int THIRD_KIND = 3;
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private InnerConfig innerConfig;
    private InnerList innerList;
    private int limit = 1000;

    static {
        ConfigMessage instance = new ConfigMessage();
        DEFAULT_INSTANCE = instance;
        // Registered once at class load so ContextHolder can find the default instance by class.
        ContextHolder.registerDefault(ConfigMessage.class, instance);
    }

    @Override
    public final Object dispatch(int what, ContextHolder context) {
        // Only ordinals 2, 3 and 4 produce a result; every other ordinal returns null.
        int kind = StringBuilderFactory.ordinalOf(what);
        if (kind != 2) {
            if (kind == 3) {
                return new ConfigMessage();
            }
            if (kind != 4) {
                return null;
            }
            return new ProtoPrototype(DEFAULT_INSTANCE);
        }
        Object[] objects = new Object[]{"", "", EnumVerifiers.limitVerifier, "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
    }
}
