/*
 * Message class following the generated-message pattern of ContextHolder: a shared default
 * instance is built and registered in the static block, parsing runs parsePartialFrom against that
 * default, and builders come from createBuilder. The key template field is tracked by a presence
 * bit, while the two byte fields start as ByteBlock.EMPTY and reject null.
 */
package unnamed;

import java.util.Objects;

public final class KeyTemplateMessage extends ContextHolder {

    private static final KeyTemplateMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int version;
    private TemplateDescriptor keyTemplate;
    private ByteBlock prefix;
    private ByteBlock outputPrefix;

    public KeyTemplateMessage() {
        ByteBlock zero = ByteBlock.EMPTY;
        this.prefix = zero;
        this.outputPrefix = zero;
    }

    public static KeyTemplateMessage parseFrom(ByteBlock data, KeyProvider reader) {
        return (KeyTemplateMessage) ContextHolder.parsePartialFrom(DEFAULT_INSTANCE, data, reader);
    }

    public static MessageBuilder2 newBuilder() {
        return (MessageBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyTemplateMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setKeyTemplate(TemplateDescriptor value) {
        this.keyTemplate = value;
        // Bit 1 of bitField0 records that a key template was set; the getter still returns a
        // default whenever the field is null.
        bitField0 |= 1;
    }

    public final TemplateDescriptor getKeyTemplate() {
        TemplateDescriptor value = this.keyTemplate;
        return value == null ? TemplateDescriptor.getDefaultInstance() : value;
    }

    public final void setPrefix(ByteBlock value) {
        this.prefix = Objects.requireNonNull(value);
    }

    public final ByteBlock getPrefix() {
        return this.prefix;
    }

    public final void setOutputPrefix(ByteBlock value) {
        this.outputPrefix = Objects.requireNonNull(value);
    }

    public final ByteBlock getOutputPrefix() {
        return this.outputPrefix;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public final Object dynamicMethod(int method, ContextHolder arg2) {
        switch (StringBuilderFactory.toIndex(method)) {
            case 2:
                Object[] infoArgs = {"", "", "", "", ""};
                KeyTemplateMessage instance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(instance, "", infoArgs);
    
            case 3:
                return new KeyTemplateMessage();
    
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
    
            default:
                return null;
        }
    }

    static {
        DEFAULT_VERSION = 0;
        KeyTemplateMessage instance = new KeyTemplateMessage();
        DEFAULT_INSTANCE = instance;
        // The default instance is assigned before registration, and parseFrom and newBuilder both
        // read DEFAULT_INSTANCE.
        ContextHolder.registerDefaultInstance(KeyTemplateMessage.class, instance);
    }

    public static final int DEFAULT_VERSION;
}
