/*
 * Message with an int count and a long timestamp, each with its own presence bit in bitField0_.
 * The setters write the value and set its bit, and the has methods read that bit. Builders come
 * from newBuilder() on the default instance registered at class load. dynamicMethod serves the
 * schema, a new message, a builder, the default and the parser.
 */
package unnamed;

public final class CountTimestampMessage extends GeneratedMessageBase {
    private static final CountTimestampMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private long timestamp_;

    static {
        CountTimestampMessage countTimestampMessage = new CountTimestampMessage();
        DEFAULT_INSTANCE = countTimestampMessage;
        GeneratedMessageBase.registerDefaultInstance(CountTimestampMessage.class, countTimestampMessage);
    }

    public static CountTimestampBuilder newBuilder() {
        return (CountTimestampBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setCount(int count) {
        // Bit 1 marks count as set, so hasCount() is true even after setCount(0).
        this.bitField0_ |= 1;
        this.count_ = count;
    }

    public final void setTimestamp(long timestamp) {
        // Bit 2 marks the timestamp. The two bits are independent, so setting one leaves the other
        // field's has method unchanged.
        this.bitField0_ |= 2;
        this.timestamp_ = timestamp;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one: 1 returns byte 1, 3 the schema info, 4 a new message, 5 a
        // builder, 6 the default and 7 the parser. Code 2 and all other codes return null.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3: return new CountTimestampMessage();
            case 4: return new CountTimestampBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: return GeneratedMessageBase.parserFor(CountTimestampMessage.class);
            default: return null;
        }
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public final int getCount() {
        return this.count_;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 2) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }
}
