/*
 * A message with two optional fields, a kind and a millisecond timestamp, whose presence is
 * tracked by bits in bitField0; a default instance registered at class load backs builders and
 * dispatch.
 */
package unnamed;

final public class TimingInfo extends ContextHolder {
    private int bitField0;
    private int kind;
    private long timestampMillis;

    private static final TimingInfo DEFAULT_INSTANCE = new TimingInfo();

    static {
        ContextHolder.registerDefaultInstance(TimingInfo.class, DEFAULT_INSTANCE);
    }

    public static TimingInfoBuilder newBuilder() {
        return (TimingInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int method, ContextHolder message) {
        // Code 3 creates an empty instance, 4 a builder over the default, 2 the field description;
        // any other code yields null.
        switch (StringBuilderFactory.ordinal(method)) {
            case 3:
                return new TimingInfo();
            case 4:
                return new TimingInfoBuilder(DEFAULT_INSTANCE);
            case 2:
                Object[] objArr = {"", "", "", KindVerifier.INSTANCE};
                TimingInfo defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            default:
                return null;
        }
    }

    public final void setKind(int kind) {
        // stored zero-based
        this.kind = kind - 1;
        // Bit 2 marks kind as set and bit 1 the timestamp; e.g. setKind(3) stores 2 and turns
        // bitField0 from 0 to 2.
        this.bitField0 |= 2;
    }

    public final void setTimestampMillis(long time) {
        this.bitField0 |= 1;
        this.timestampMillis = time;
    }

}
