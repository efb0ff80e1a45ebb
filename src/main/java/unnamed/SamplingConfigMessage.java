/*
 * Holds a sampling setting made of an optional nested config, a mode, a sample rate and a type
 * case. One default instance is registered when the class loads, and both builders and dispatch
 * start from it. Type and mode are stored two below the values callers pass in.
 */
package unnamed;

public final class SamplingConfigMessage extends ContextHolder {
    private int bitField;
    private ProtoConfigMessage config;
    private int mode;
    private int sampleRate;
    private int typeCase;
    private static final SamplingConfigMessage DEFAULT_INSTANCE = new SamplingConfigMessage();
    static {
        registerDefaultInstance(SamplingConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * An unset config reads as the config type's default instance.
     */
    public final ProtoConfigMessage getConfig() {
        ProtoConfigMessage protoConfigMessage = this.config;
        return protoConfigMessage == null ? ProtoConfigMessage.getDefaultInstance() : protoConfigMessage;
    }

    /**
     * Inverts setType: stored 0 to 3 become 2 to 5, so setType(4) stores 2 and this returns 4; any
     * other stored value yields 1.
     */
    public final int getType() {
        int i = this.typeCase;
        if (i == 0) {
            return 2;
        }
        if (i == 1) {
            return 3;
        }
        if (i != 2) {
            return i != 3 ? 1 : 5;
        }
        return 4;
    }

    public final void setConfig(ProtoConfigMessage config) {
        this.config = config;
        // Bit 0 of bitField records that a config was set.
        this.bitField |= 1;
    }

    public final int getMode() {
        int value = ModeCodes.fromNumber(this.mode);
        // A lookup result of 0 is reported as 1.
        return value == 0 ? 1 : value;
    }

    public final void setType(int i) {
        if (i == 1) {
            EnumErrors.throwUnrecognized();
            throw null;
        }
        this.typeCase = i - 2;
    }

    public final void setMode(int i) {
        // Unlike setType, no value is rejected; setMode(3) stores 1.
        this.mode = i - 2;
    }

    public final void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public final int getSampleRate() {
        return this.sampleRate;
    }

    @Override
    public final Object dispatchMethod(int i, ContextHolder contextHolder) {
        // Ordinal 2 gives schema info, 3 a new empty message, 4 a builder over the default
        // instance, anything else null.
        int methodOrdinal = StringBuilderFactory.toOrdinal(i);
        if (methodOrdinal != 2) {
            if (methodOrdinal != 3) {
                if (methodOrdinal != 4) {
                    return null;
                }
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            }
            return new SamplingConfigMessage();
        }
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
    }
}
