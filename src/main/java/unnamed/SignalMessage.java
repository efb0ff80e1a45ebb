/*
 * Message type registered with vt7 through a shared default instance. It holds a timestamp with a
 * presence bit, flags, and a payload slot whose kind is tagged by payloadCase.
 */
package unnamed;

public final class SignalMessage extends vt7 {
    private static final SignalMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int flags;
    private Object payload;
    private int payloadCase = 0;
    private long timestamp;

    static {
        SignalMessage defaultInstance = new SignalMessage();
        DEFAULT_INSTANCE = defaultInstance;
        vt7.k(SignalMessage.class, defaultInstance);
    }

    public static void setPayload(SignalMessage message, ps6 value) {
        message.payload = value;
        // Sets payloadCase to 38, replacing whatever payload was stored before.
        message.payloadCase = 38;
    }

    public static void setTimestamp(SignalMessage message, long j) {
        // Bit 0 of bitField0 records that the timestamp was set, so a zero timestamp still counts
        // as present.
        message.bitField0 |= 1;
        message.timestamp = j;
    }

    public static e97 newBuilder() {
        // Gets an e97 from the default instance via g().
        return (e97) DEFAULT_INSTANCE.g();
    }

    @Override // unnamed.vt7
    public final Object dynamicMethod(int i) {
        // Codes are shifted by one: 1 returns byte 1, 3 a vv7 over the default with a class table,
        // 4 a new message, 5 an e97 on the default, and 6 the default itself. Code 2 and unknown
        // codes throw NullPointerException through throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new vv7(DEFAULT_INSTANCE, "", new Object[]{"", "", "", yl7.class, "", in7.class, ah7.class, g46.class, bk7.class, r86.class, v87.class, e66.class, ih6.class, wh7.class, qi7.class, cq7.class, tm7.class, mr7.class, "", gr7.class, vn7.class, hm6.class, gp7.class, to7.class, s96.class, tr7.class, mq7.class, ps6.class});
            case 3:
                return new SignalMessage();
            case 4:
                return new e97(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
