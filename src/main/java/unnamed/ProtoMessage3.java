/*
 * A message type whose shared default instance is created and registered once, when the class is
 * loaded. dynamicMethod answers by mapped ordinal: 2 gives a MessageInfo built on that default, 3
 * a fresh instance and 4 a builder seeded with the default.
 */
package unnamed;

public final class ProtoMessage3 extends ContextHolder {

    private static final ProtoMessage3 DEFAULT_INSTANCE;

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        // Registration happens in the static initializer, so the default exists before any
        // dynamicMethod call can use it.
        ContextHolder.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
    }

    private int bitField0;
    private int intField1;
    private int intField2;
    private int intField3;
    private int intField4;
    private int intField5;
    private boolean boolField;

    private String stringField = "";

    @Override
    public final Object dynamicMethod(int method, ContextHolder other) {
        // Only mapped ordinals 2, 3 and 4 produce objects; every other method id returns null.
        switch (AppEventDispatcher.ordinalOf(method)) {
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
