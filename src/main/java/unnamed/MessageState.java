/*
 * Message type holding two byte-string fields, source and target, which both start as the empty
 * byte string. A bit field records which setters have run. A shared default instance is created
 * and registered when the class loads, and newBuilder builds from it. dispatchMethod maps the
 * request type to an ordinal and returns the cached initialized flag, the schema info, a fresh
 * instance or a builder.
 */
package unnamed;

import java.util.Objects;

public final class MessageState extends ContextHolder {
    private static final MessageState DEFAULT_INSTANCE;
    private int bitField;
    /**
     * 2 means not yet computed; dispatch ordinal 1 overwrites it with 0 or 1.
     */
    private byte memoizedInitialized = 2;
    private ByteString2 source;
    private ByteString2 target;

    static {
        MessageState messageState = new MessageState();
        DEFAULT_INSTANCE = messageState;
        ContextHolder.registerDefaultInstance(MessageState.class, messageState);
    }

    public MessageState() {
        ByteString2 byteString2 = ByteString2.EMPTY;
        this.source = byteString2;
        this.target = byteString2;
    }

    public static ForwardingWrapper2 newBuilder() {
        return (ForwardingWrapper2) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setSource(LiteralByteString2 byteString2) {
        Objects.requireNonNull(byteString2);
        // Bit 0 marks source as set, and setTarget uses bit 1.
        this.bitField |= 1;
        this.source = byteString2;
    }

    public final void setTarget(ByteString2 byteString2) {
        Objects.requireNonNull(byteString2);
        this.bitField |= 2;
        this.target = byteString2;
    }

    @Override // unnamed.ContextHolder
    public final Object dispatchMethod(int type, ContextHolder contextHolder) {
        int t = StringBuilderFactory.ordinalOf(type);
        if (t == 0) {
            return this.memoizedInitialized;
        }
        if (t != 1) {
            if (t != 2) {
                if (t != 3) {
                    if (t != 4) {
                        return null;
                    }
                    return new ForwardingWrapper2(DEFAULT_INSTANCE);
                }
                return new MessageState();
            }
            Object[] path = {"", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", path);
        }
        // Ordinal 1 caches 1 when a non-null holder is passed and 0 otherwise; ordinal 0 returns
        // this cached byte.
        this.memoizedInitialized = (byte) (contextHolder == null ? 0 : 1);
        return null;
    }
}
