/*
 * A protocol-buffer-style message with an optional settings submessage and a repeated list of
 * items, run through the ContextHolder machinery. parseFrom parses bytes against the shared
 * default instance, then checks that the result is initialized before casting it. dynamicMethod
 * answers the runtime by ordinal with one of three things: schema info, a fresh empty message, or
 * a ForwardingFrame wrapping the default.
 */
package unnamed;

import java.util.List;

public final class ProtoPayload extends ContextHolder {
    private static final ProtoPayload DEFAULT_INSTANCE = new ProtoPayload();
    private int bitField0;
    private PayloadSettings settings;
    private MessageList items = MessageArrayList.EMPTY;

    public static ProtoPayload parseFrom(byte[] data, KeyProvider registry) throws TaskException {
        ContextHolder result = ContextHolder.parseMessage(DEFAULT_INSTANCE, data, data.length, registry);
        ContextHolder.requireInitialized(result);
        return (ProtoPayload) result;
    }

    public final PayloadSettings getSettings() {
        PayloadSettings current = this.settings;
        // Never returns null: when the field is unset, the settings default instance is returned.
        return current == null ? PayloadSettings.getDefaultInstance() : current;
    }

    public final List getItems() {
        return this.items;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ContextHolder protoBuilder) {
        int i = StringBuilderFactory.methodOrdinal(methodToInvoke);
        if (i != 2) {
            if (i != 3) {
                return i != 4 ? null : new ForwardingFrame(DEFAULT_INSTANCE);
            }
            return new ProtoPayload();
        }
        Object[] objArr = {"", "", ""};
        ProtoPayload protoPayload = DEFAULT_INSTANCE;
        return new SchemaInfo(protoPayload, "", objArr);
    }

    static {
        // Registers the default so the runtime can find it by class; this works because static
        // initializers run in textual order and DEFAULT_INSTANCE is assigned first.
        ContextHolder.registerDefault(ProtoPayload.class, DEFAULT_INSTANCE);
    }
}
