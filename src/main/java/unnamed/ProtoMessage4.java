/*
 * Message type whose class load registers a default instance with ContextHolder. dynamicMethod
 * answers requests by method type: 2 returns schema info built from the default instance and a
 * six-entry name array, 3 a new empty instance, 4 a prototype wrapping the default instance, and
 * any other type null.
 */
package unnamed;

public final class ProtoMessage4 extends ContextHolder {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private int intValueB;
    private int intValueC;
    private boolean flagD;
    private boolean flagF;
    private String nameValue = "";
    private String valueString = "";

    static {
        ProtoMessage4 protoMessage4 = new ProtoMessage4();
        DEFAULT_INSTANCE = protoMessage4;
        ContextHolder.registerDefaultInstance(ProtoMessage4.class, protoMessage4);
    }

    @Override
    public final Object dynamicMethod(int method, ContextHolder other) {
        int methodType = ProtoOps.getMethodType(method);
        if (methodType != 2) {
            if (methodType != 3) {
                if (methodType != 4) {
                    return null;
                }
                return new ProtoPrototype(DEFAULT_INSTANCE);
            }
            return new ProtoMessage4();
        }
        Object[] fieldNames = {"", "", "", "", "", ""};
        ProtoMessage4 defaultInstance = DEFAULT_INSTANCE;
        return new MessageSchemaInfo(defaultInstance,
                "",
                fieldNames);
    }
}
