/*
 * Message type with two int fields and two record fields. Its shared default instance is built and
 * registered with LiteMessageBase when the class loads, and dispatch(int) answers each request
 * with that instance or a new one.
 */
package unnamed;

public final class ProtoMessage extends LiteMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int flags;
    private int version;
    private NestedRecord details;
    private SchemaRecord schemaField;

    static {
        DEFAULT_INSTANCE = new ProtoMessage();
    }

    static {
        // This block runs after the one above, so the instance registered is already non-null.
        LiteMessageBase.registerDefault(ProtoMessage.class, ProtoMessage.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method) {
        // Method 1 gives byte 1, 3 a layout, 4 a new instance, 5 a builder and 6 the default; 2
        // and any other value throw NullPointerException.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] fieldInfo = {"", "", "", FieldValidators.validator, ""};
                return new MessageLayout(ProtoMessage.DEFAULT_INSTANCE, "", fieldInfo);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 4: {
                return new MessageBuilder(ProtoMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
