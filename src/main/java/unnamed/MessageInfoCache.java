/*
 * Caches one message schema per message class in a single shared instance, building each schema
 * lazily on first request. Building asks the class's default instance for raw message data. Flags
 * in that data choose a compact or a full schema, and a concurrent map makes every caller end up
 * with the same schema.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageInfoCache {

    public static final MessageInfoCache INSTANCE = new MessageInfoCache();

    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public final MessageInfoSchema getMessageInfo(Class cls) {
        ConcurrentHashMap concurrentHashMap = this.cache;
        Object cached = concurrentHashMap.get(cls);
        // On a cache miss the schema is built here, and two threads may both reach this point for
        // the same class.
        if (cached == null) {
            ExtensionLookup defaultLookup = ExtensionLookups.defaultLookup;
            int runtimeFlag = ProtoRuntime.flag;
            // Classes outside GeneratedMessageBase are reported and get null, and nothing is
            // cached for them.
            if (!GeneratedMessageBase.class.isAssignableFrom(cls)) {
                Logger2.report("Unsupported message type: ".concat(String.valueOf(cls.getName())));
                return null;
            }
            RawMessageData messageData;
            try {
                // Calls invokeMethod(3) on the default instance to get the raw message data that
                // the schema is built from.
                messageData = (RawMessageData) GeneratedMessageBase.getDefaultInstance(cls.asSubclass(GeneratedMessageBase.class)).invokeMethod(3);
            } catch (Exception e) {
                DispatchAdapter.throwRuntime("Unable to get message info for ".concat(cls.getName()), e);
                return null;
            }
            MessageInfoSchema schema;
            // When flag bit 2 is set, the compact schema is built from the default instance alone.
            if ((messageData.flags & 2) == 2) {
                ProtoMessageBase defaultInstance = messageData.defaultInstance;
                schema = new CompactMessageSchema(defaultInstance);
            } else {
                // A syntax of 2 gives 2 − 1 = 1, so no extension lookup is passed. Any other
                // value, such as 1, which gives 0, passes the default lookup.
                schema = FullMessageSchema.create(messageData, messageData.getSyntax() - 1 == 1 ? null : defaultLookup);
            }
            // If another thread stored a schema first, that one is returned and this one is
            // dropped, so all callers share one schema per class.
            MessageInfoSchema existing = (MessageInfoSchema) concurrentHashMap.putIfAbsent(cls, schema);
            if (existing != null) {
                return existing;
            }
            return schema;
        }
        return (MessageInfoSchema) cached;
    }
}
