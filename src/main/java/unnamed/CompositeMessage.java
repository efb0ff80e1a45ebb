/*
 * Message type with one registered static default instance; dynamicMethod returns that default, a
 * fresh instance, a builder or schema info, depending on the operation number it is given.
 */
package unnamed;

public final class CompositeMessage extends LiteMessage {
    private static final CompositeMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private SettingsMessage settings_;
    private DetailsMessage details_;

    static {
        CompositeMessage defaultInstance = new CompositeMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(CompositeMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument becomes a zero-based index, so i=1 gives index 0 and returns the byte 1.
        int index = i - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = new Object[]{"", "", ""};
            CompositeMessage defaultInstance = CompositeMessage.DEFAULT_INSTANCE;
            return new LiteMessageInfo(defaultInstance, "", objects);
        } else if (index == 3) {
            return new CompositeMessage();
        } else {
            if (index == 4) {
                return new CompositeMessageBuilder(CompositeMessage.DEFAULT_INSTANCE);
            }
            if (index == 5) {
                return CompositeMessage.DEFAULT_INSTANCE;
            }
            // Index 1, negative indexes and indexes above 5 reach this line and throw
            // NullPointerException.
            throw null;
        }
    }
}
