/*
 * Message type with one string field, empty by default, and a default instance registered at class
 * load. dispatchMethod maps the request type to an ordinal and returns schema info, a fresh
 * instance or a MessageInfoFactory over the default instance; any other ordinal gets null.
 */
package unnamed;

public final class StringMessage extends ContextHolder {
    private static final StringMessage DEFAULT_INSTANCE;
    private int bitField;
    private String text = "";

    static {
        StringMessage stringMessage = new StringMessage();
        DEFAULT_INSTANCE = stringMessage;
        ContextHolder.registerDefaultInstance(StringMessage.class, stringMessage);
    }

    @Override // unnamed.ContextHolder
    public final Object dispatchMethod(int type, ContextHolder contextHolder) {
        int t = StringBuilderFactory.ordinalOf(type);
        if (t != 2) {
            if (t != 3) {
                if (t != 4) {
                    return null;
                }
                return new MessageInfoFactory(DEFAULT_INSTANCE);
            }
            return new StringMessage();
        }
        Object[] path = {"", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", path);
    }
}
