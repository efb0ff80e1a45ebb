/*
 * Message type with a name string, a ByteData payload and a stored type case, built around a
 * default instance registered when the class loads. dynamicMethod answers the parent's requests
 * for schema info, new instances and builders. getTypeCase and setTypeCase convert between the
 * stored value and the public case number.
 */
package unnamed;

import java.util.Objects;

public final class ProtoConfigMessage extends ContextHolder
{
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int typeCase_;
    private String name_;
    private ByteData payload_;

    static {
        ContextHolder.registerDefaultInstance(ProtoConfigMessage.class, DEFAULT_INSTANCE = new ProtoConfigMessage());
    }

    /**
     * Fields start as an empty name and ByteData.EMPTY rather than null, and the setters reject
     * null to keep that so.
     */
    public ProtoConfigMessage() {
        this.payload_ = ByteData.EMPTY;
        this.name_ = "";
    }

    public static ProtoConfigMessageBuilder newBuilder() {
        return (ProtoConfigMessageBuilder)ProtoConfigMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoConfigMessage getDefaultInstance() {
        return ProtoConfigMessage.DEFAULT_INSTANCE;
    }

    public final ByteData getPayload() {
        return this.payload_;
    }

    @Override
    public final Object dynamicMethod(final int n, final ContextHolder contextHolder) {
        // Ordinal 2 gives schema info, 3 a fresh message and 4 a builder on the default instance;
        // any other ordinal returns null.
        switch (StringBuilderFactory.methodOrdinal(n)) {
            default: {
                return null;
            }
            case 2: {
                return new MessageSchemaInfo(ProtoConfigMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 3: {
                return new ProtoConfigMessage();
            }
            case 4: {
                return new ProtoConfigMessageBuilder(ProtoConfigMessage.DEFAULT_INSTANCE);
            }
        }
    }

    public final String getName() {
        return this.name_;
    }

    public final void setName(final String name_) {
        Objects.requireNonNull(name_);
        this.name_ = name_;
    }

    public final void setPayload(final ByteData payload_) {
        Objects.requireNonNull(payload_);
        this.payload_ = payload_;
    }

    /**
     * Stored values 0 to 4 map to 2 to 6, and any other value maps to 0, which then becomes 1. For
     * example, a stored 3 gives 5.
     */
    public final int getTypeCase() {
        final int typeCase_ = this.typeCase_;
        int result;
        switch (typeCase_) {
            default: {
                result = 0;
                break;
            }
            case 4: {
                result = 6;
                break;
            }
            case 3: {
                result = 5;
                break;
            }
            case 2: {
                result = 4;
                break;
            }
            case 1: {
                result = 3;
                break;
            }
            case 0: {
                result = 2;
                break;
            }
        }
        if (result == 0) {
            result = 1;
        }
        return result;
    }

    /**
     * Stores n-2, so getTypeCase returns n for any n from 2 to 6: setTypeCase(5) stores 3 and
     * reads back as 5. Outside that range, the value reads back as 1.
     */
    public final void setTypeCase(final int n) {
        this.typeCase_ = n - 2;
    }
}
