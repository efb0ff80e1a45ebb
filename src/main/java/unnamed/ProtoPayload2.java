/*
 * Lite protocol-buffer message holding a header, a sequence number, a kind and a oneof payload
 * that is a metric, event or session payload. The static setters write fields directly and set
 * presence bits in bitField0. The payload setters share one slot, so the last one called wins.
 * Parsing, building and the default instance all go through dynamicMethod.
 */
package unnamed;

public final class ProtoPayload2 extends LiteMessage {
    private static final ProtoPayload2 DEFAULT_INSTANCE = new ProtoPayload2();
    private int bitField0;
    private PayloadHeader header;
    private int sequence;
    private int kind;
    /**
     * 0 means no payload is set; 4, 6 and 7 mark a metric, event or session payload held in
     * payloadValue.
     */
    private int payloadCase = 0;
    private Object payloadValue;

    static {
        LiteMessage.registerDefault(ProtoPayload2.class, DEFAULT_INSTANCE);
    }

    public static PayloadBuilder newBuilder() {
        return (PayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoPayload2 parseFrom(final byte[] data) throws ProtoParseException {
        return (ProtoPayload2) LiteMessage.parseMessage(DEFAULT_INSTANCE, data);
    }

    public static void setEventPayload(final ProtoPayload2 builder, final EventPayload value) {
        builder.payloadValue = value;
        builder.payloadCase = 6;
    }

    public static void setHeader(final ProtoPayload2 builder, final PayloadHeader value) {
        builder.header = value;
        builder.bitField0 |= 0x2;
    }

    public static void setKind(ProtoPayload2 builder, final PayloadKind value) {
        builder.kind = value.number;
        builder.bitField0 |= 0x4;
    }

    public static void setMetricPayload(final ProtoPayload2 builder, final MetricPayload value) {
        builder.payloadValue = value;
        builder.payloadCase = 4;
    }

    public static void setSequence(final ProtoPayload2 builder, final int value) {
        // Stores one less than the value given, so setSequence(message, 3) stores 2.
        builder.sequence = value - 1;
        builder.bitField0 |= 0x1;
    }

    public static void setSessionPayload(final ProtoPayload2 builder, final SessionPayload value) {
        builder.payloadValue = value;
        builder.payloadCase = 7;
    }

    /**
     * Returns the session payload only when it is the active case; any other case yields
     * SessionPayload.defaultInstance().
     */
    public final SessionPayload getSessionPayload() {
        if (this.payloadCase == 7) {
            return (SessionPayload) this.payloadValue;
        }
        return SessionPayload.defaultInstance();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The switch is on i - 1. So i = 1 returns the byte 1, 3 the schema, 4 a new message, 5 a
        // builder and 6 the default instance. Any other i, such as 2, reaches throw null, which
        // raises NullPointerException.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", "", "", EnumVerifiers.sequenceVerifier, "", MetricPayload.class, "", EnumVerifiers.kindVerifier, EventPayload.class, SessionPayload.class};
                return new MessageSchema(ProtoPayload2.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoPayload2();
            }
            case 4: {
                return new PayloadBuilder(ProtoPayload2.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoPayload2.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
