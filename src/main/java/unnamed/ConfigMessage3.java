/*
 * Protocol-message class holding a byte sequence, an optional metadata message and a sequence
 * number. One default instance, registered with GeneratedMessageBase2 in the static block, serves
 * as the prototype for parsing and for new builders. dynamicMethod answers the base class's
 * operation codes with message info, fresh instances or builders. Metadata presence is tracked in
 * bit 0 of bitField0, while bytes starts as ByteSequence.EMPTY and rejects null.
 */
package unnamed;

import java.util.Objects;

public final class ConfigMessage3 extends GeneratedMessageBase2 {

    private ByteSequence bytes;
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private int bitField0;
    private MetadataMessage metadata;
    private int sequence;
    public static final int SCHEMA_VERSION;

    static {
        DEFAULT_INSTANCE = new ConfigMessage3();
        SCHEMA_VERSION = 0;
        // Registration has to come after DEFAULT_INSTANCE is assigned, because it passes that
        // instance to the base class.
        GeneratedMessageBase2.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage3() {
        this.bytes = ByteSequence.EMPTY;
    }

    public static ConfigMessage3 parseFrom(final ByteSequence byteSequence, final KeyProvider keyProvider) {
        // Parsing uses the default instance as its prototype, and keyProvider is passed straight
        // through to the base class.
        return (ConfigMessage3) GeneratedMessageBase2.parsePartialFrom(ConfigMessage3.DEFAULT_INSTANCE, byteSequence, keyProvider);
    }

    public static ConfigMessage3Builder newBuilder() {
        return (ConfigMessage3Builder) ConfigMessage3.DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageBase2 generatedMessageBase2) {
        // ProtoOps.operationOf maps n to an operation code; any code other than 2, 3 or 4 returns
        // null.
        switch (ProtoOps.operationOf(n)) {
            default: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(ConfigMessage3.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
            }
            // Code 3 returns a new empty message, and code 4 returns a builder seeded from the
            // default instance.
            case 3: {
                return new ConfigMessage3();
            }
            case 4: {
                return new ConfigMessage3Builder(ConfigMessage3.DEFAULT_INSTANCE);
            }
        }
    }

    public final ByteSequence getBytes() {
        return this.bytes;
    }

    public final MetadataMessage getMetadata() {
        MetadataMessage defaultInstance;
        // An unset metadata field reads as MetadataMessage's default instance, so callers never
        // get null here.
        if (this.metadata == null) {
            defaultInstance = MetadataMessage.getDefaultInstance();
        }
        else {
            defaultInstance = this.metadata;
        }
        return defaultInstance;
    }

    public final int getSequence() {
        return this.sequence;
    }

    public final void setBytes(final ByteSequence bytes) {
        // Null is rejected here, so getBytes never returns null.
        Objects.requireNonNull(bytes);
        this.bytes = bytes;
    }

    public final void setMetadata(final MetadataMessage metadata) {
        this.metadata = metadata;
        // Bit 0 of bitField0 records that metadata was set, whatever value was passed.
        this.bitField0 |= 0x1;
    }
}
