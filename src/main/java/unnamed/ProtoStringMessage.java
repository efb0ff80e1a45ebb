/*
 * A message class with two string fields and a bit field. Its static block creates the shared
 * default instance and registers it with GeneratedMessageBase, and dispatchMethod answers the base
 * class's numbered requests.
 */
package unnamed;

public final class ProtoStringMessage extends GeneratedMessageBase {
    private static final ProtoStringMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String firstString_ = "";
    private String secondString_ = "";

    static {
        // Registering at class load means the default instance exists before dispatchMethod can
        // return it.
        ProtoStringMessage protoStringMessage = new ProtoStringMessage();
        DEFAULT_INSTANCE = protoStringMessage;
        GeneratedMessageBase.registerDefaultInstance(ProtoStringMessage.class, protoStringMessage);
    }

    /**
     * Subtracts one from the request number: 0 gives the byte 1, 2 the schema info, 3 a new
     * message, 4 a builder over the default instance, 5 the default instance and 6 the parser. 1
     * and any other value give null.
     */
    @Override
    public final Object dispatchMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (i2 != 6) {
                        return null;
                    }
                    return GeneratedMessageBase.parserFor(ProtoStringMessage.class);
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoStringMessage();
        }
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }
}
