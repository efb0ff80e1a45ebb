/*
 * Message with a repeated MessageState field, a header, two byte fields and two ints, whose
 * generic operations are routed through dynamicMethod. A shared default instance, registered in
 * the static block, backs newBuilder and the schema info.
 */
package unnamed;

public final class MessageList extends ContextHolder {
    private static final MessageList DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema
    private int zza;
    private MessageHeader zzb;
    private int zzf;
    private byte memoizedIsInitialized = 2;
    private ProtoList zzc = ProtoArrayList.EMPTY_LIST;
    private Bytes zzd = Bytes.EMPTY;
    private Bytes zze = zzd;

    public static MessageListBuilder newBuilder() {
        return (MessageListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Copy-on-write: a list that is not mutable, such as the shared empty list, is replaced by a
     * mutable copy with twice its size as capacity before adding; an empty list gets capacity 0.
     */
    public final void addItem(MessageState value) {
        final ProtoList items = this.zzc;
        if (!((AbstractProtoList) items).isMutable) {
            int size = items.size();
            this.zzc = items.mutableCopyWithCapacity(size + size);
        }
        this.zzc.add(value);
    }

    @Override
    public final Object dynamicMethod(int method, ContextHolder someObj) {

        // Maps method through StringBuilderFactory.toMethodOrdinal; any ordinal outside 0 to 4
        // returns null.
        switch (StringBuilderFactory.toMethodOrdinal(method)) {
            // get memoized initialization state
            case 0:
                return memoizedIsInitialized;

            // set memoized initialization state
            case 1:
                // A non-null argument records 1 and null records 0; the field starts at 2.
                memoizedIsInitialized = (byte) (someObj == null ? 0 : 1);
                return null;

            // build message info
            case 2:
                Object[] obj = new Object[]{
                        "",
                        "",
                        "",
                        MessageState.class,
                        "",
                        "",
                        ""
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", obj);

            // new mutable instance
            case 3:
                return new MessageList();

            // new builder
            case 4:
                return new MessageListBuilder(DEFAULT_INSTANCE);

            default:
                return null;
        }
    }

    static {
        MessageList defaultInstance = new MessageList();
        DEFAULT_INSTANCE = defaultInstance;
        ContextHolder.registerDefaultInstance(MessageList.class, defaultInstance);
    }
}
