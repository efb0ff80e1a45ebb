/*
 * Message schema for a lite message that handles only its unknown fields. Equality, merging and
 * serialized size all go to those fields, while writeFields and checkInitialized always throw.
 * newInstance builds fresh messages from the stored default instance, either directly or through a
 * builder.
 */
package unnamed;

public final class LiteMessageSchema implements MessageSchema {
    public final LiteMessageBase defaultInstance;
    public final UnknownFieldsSchema extensions;

    public LiteMessageSchema(UnknownFieldsSchema extensions, LiteMessageBase defaultInstance) {
        ExtensionTable registry = ExtensionTables.EMPTY;
        this.extensions = extensions;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void throwUnsupported(Object message) {
        this.extensions.getClass();
        UnknownFields unknownFields = ((LiteMessage) message).unknownFields;
        // The mutable flag is cleared before the error is thrown, so the unknown fields stay
        // frozen even though the call fails.
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        ExtensionTable registry = ExtensionTables.EMPTY;
        throw SchemaErrors.unsupported(message);
    }

    @Override
    public final void writeFields(Object message, FieldWriter writer) {
        throw SchemaErrors.unsupported(message);
    }

    @Override
    public final boolean unknownFieldsEqual(LiteMessage message, LiteMessage other) {
        return message.unknownFields.equals(other.unknownFields);
    }

    @Override
    public final int getSerializedSize(LiteMessageBase message) {
        UnknownFields unknownFields = ((LiteMessage) message).unknownFields;
        // -1 marks a size not yet computed. It is replaced by 0 and cached, so a first call
        // returns 0, and a stored size such as 12 is returned unchanged.
        int size = unknownFields.serializedSize;
        if (size == -1) {
            size = 0;
            unknownFields.serializedSize = 0;
        }
        return size;
    }

    @Override
    public final int getVersion(LiteMessage message) {
        message.unknownFields.getClass();
        return 506991;
    }

    @Override
    public final void mergeFrom(Object message, Object other) {
        SchemaUtils.mergeUnknownFields(message, other);
    }

    @Override
    public final boolean checkInitialized(Object message) {
        throw SchemaErrors.unsupported(message);
    }

    @Override
    public final LiteMessage newInstance() {
        LiteMessageBase base = this.defaultInstance;
        // A LiteMessage default instance yields the new message from invokeMethod(4). Otherwise a
        // builder comes from invokeMethod(5). A still-mutable builder instance is passed to its
        // registered schema's throwUnsupported hook and marked immutable before it is returned.
        if (base instanceof LiteMessage) {
            return (LiteMessage) ((LiteMessage) base).invokeMethod(4);
        }
        LiteMessageBuilder builder = (LiteMessageBuilder) ((LiteMessage) base).invokeMethod(5);
        if (builder.instance.isMutable() == true) {
            LiteMessage instance = builder.instance;
            instance.getClass();
            SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).throwUnsupported(instance);
            instance.markImmutable();
            return builder.instance;
        }
        return builder.instance;
    }
}
