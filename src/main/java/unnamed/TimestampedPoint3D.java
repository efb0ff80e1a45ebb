/*
 * Message holding a client timestamp and three float coordinates, with field numbers 1 to 4. Only
 * the timestamp has a presence bit in bitField0_; the static setters write x, y and z directly.
 * dynamicMethod serves the schema, a new message, a builder, the default instance and a shared
 * parser that is created lazily.
 */
package unnamed;

public final class TimestampedPoint3D extends GeneratedMessageBase4 implements ProtoMessageView {

    public static final int CLIENT_TIMESTAMP_FIELD_NUMBER = 1;
    public static final int X_FIELD_NUMBER = 2;
    public static final int Y_FIELD_NUMBER = 3;
    public static final int Z_FIELD_NUMBER = 4;
    private static volatile ProtoParser PARSER;
    /**
     * Static initializers run in textual order, so this one runs before the static block below and
     * registerDefaultInstance receives a built instance. Moving the block above this line would
     * pass null.
     */
    private static final TimestampedPoint3D DEFAULT_INSTANCE = new TimestampedPoint3D();

    private int bitField0_;
    private TimestampMessage clientTimestamp_;
    private float x_;
    private float y_;
    private float z_;

    static {
        registerDefaultInstance(TimestampedPoint3D.class, DEFAULT_INSTANCE);
    }

    public static TimestampedPoint3DBuilder newBuilder() {
        return (TimestampedPoint3DBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setClientTimestamp(TimestampedPoint3D point, TimestampMessage timestamp) {
        // Throws NullPointerException for a null point before any field is written.
        point.getClass();
        point.clientTimestamp_ = timestamp;
        // Bit 1 marks clientTimestamp_ as present, even when the timestamp passed in is null.
        point.bitField0_ |= 1;
    }

    public static void setX(TimestampedPoint3D point, float x) {
        point.x_ = x;
    }

    public static void setY(TimestampedPoint3D point, float y) {
        point.y_ = y;
    }

    public static void setZ(TimestampedPoint3D point, float z) {
        point.z_ = z;
    }

    @Override
    public final Object dynamicMethod(ProtoMethod method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 3:
                return new TimestampedPoint3D();
            case 4:
                return new TimestampedPoint3DBuilder(DEFAULT_INSTANCE);
            case 2: {
                Object[] objects = new Object[]{"bitField0_", "clientTimestamp_", "x_", "y_", "z_"};
                return GeneratedMessageBase4.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking. The volatile read avoids taking the lock once PARSER is
                // set, and the second read under the class lock stops two threads from each
                // installing their own parser.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (TimestampedPoint3D.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultProtoParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0:
                // Ordinal 0 returns byte 1 and ordinal 1 returns null. Any ordinal above 6 goes to
                // Failures.fail.
                return (byte) 1;
            case 1:
                return null;
            default:
                Failures.fail();
                return null;
        }
    }
}
