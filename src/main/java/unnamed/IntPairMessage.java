/*
 * Message with two int fields whose behaviour lies in dynamicMethod, backed by a default instance
 * registered when the class loads.
 */
package unnamed;

public final class IntPairMessage extends GeneratedMessageBase2 {
    private static final IntPairMessage DEFAULT_INSTANCE;
    private int first_;
    private int second_;

    static {
        IntPairMessage defaultInstance = new IntPairMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase2.registerDefaultInstance(IntPairMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase2 arg) {
        // The code is first mapped through StringBuilderFactory.toOrdinal. Ordinal 2 gives schema
        // info with ValueVerifier, 3 a new message and 4 a ForwardingFrame on the default. Any
        // other ordinal gives null.
        switch (StringBuilderFactory.toOrdinal(method)) {
            case 2:
                Object[] objects = {"", "", ValueVerifier.INSTANCE};
                IntPairMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new IntPairMessage();
            case 4:
                return new ForwardingFrame(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
