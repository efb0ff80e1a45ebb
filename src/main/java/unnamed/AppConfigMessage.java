/*
 * Message type with two byte-string fields and an optional NestedConfig child, built and parsed
 * through ContextHolder's static helpers. One default instance is registered with ContextHolder
 * when the class loads, and both parse methods pass it in as the prototype. dispatch answers
 * ContextHolder's requests for field metadata, a new empty message or a frame.
 */
package unnamed;

public final class AppConfigMessage extends ContextHolder {
    private static final AppConfigMessage DEFAULT_INSTANCE;
    private NestedConfig childMessage;
    private ByteString2 firstBytes;
    private ByteString2 secondBytes;
    private int bitField0;

    static {
        // Registration has to happen before any parse call, because both parse methods hand
        // DEFAULT_INSTANCE to ContextHolder.
        final AppConfigMessage defaultInstance = new AppConfigMessage();
        ContextHolder.registerDefault(AppConfigMessage.class, DEFAULT_INSTANCE = defaultInstance);
    }

    public AppConfigMessage() {
        // Both byte fields start as the shared EMPTY value, so a freshly built message returns
        // EMPTY rather than null from its getters.
        this.firstBytes = ByteString2.EMPTY;
        this.secondBytes = this.firstBytes;
    }

    public static AppConfigMessage parseFromStream(final SourceRef input, final KeyProvider keyProvider) {
        return (AppConfigMessage) ContextHolder.parseFrom(AppConfigMessage.DEFAULT_INSTANCE, input, keyProvider);
    }

    public static AppConfigMessage parseFromBytes(final byte[] array, final KeyProvider keyProvider) throws TaskException {
        // Parses the whole array and lets checkInitialized validate the result before the cast;
        // the method declares TaskException for failures in these steps.
        ContextHolder message = ContextHolder.parsePartial(AppConfigMessage.DEFAULT_INSTANCE, array, array.length, keyProvider);
        ContextHolder.checkInitialized(message);
        return (AppConfigMessage) message;
    }

    public final ByteString2 getFirstBytes() {
        return this.firstBytes;
    }

    public final ByteString2 getSecondBytes() {
        return this.secondBytes;
    }

    @Override
    public final Object dispatch(final int method, final ContextHolder protoObject) {
        // Ordinal 2 yields field metadata, 3 a new empty message, 4 a ForwardingFrame over the
        // default instance, and any other ordinal null.
        final int ordinal = StringBuilderFactory.methodOrdinal(method);
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    return null;
                }
                return new ForwardingFrame(AppConfigMessage.DEFAULT_INSTANCE);
            }
            else {
                return new AppConfigMessage();
            }
        }
        else {
            Object[] fieldInfo = {"", "", "", ""};
            AppConfigMessage defaultInstance = AppConfigMessage.DEFAULT_INSTANCE;
            return new kc7(defaultInstance, "", fieldInfo);
        }
    }

    public final NestedConfig getChildMessage() {
        // An unset child is reported as NestedConfig's default instance, not as the null field.
        if (this.childMessage == null) {
            return NestedConfig.defaultInstance();
        }
        return this.childMessage;
    }
}
