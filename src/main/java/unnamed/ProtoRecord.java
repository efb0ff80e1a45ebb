/*
 * Message type with two ints and two strings, registered with kb7 under a shared default instance.
 * dynamicMethod answers requests by code after mapping the code with w30.B.
 */
package unnamed;

public final class ProtoRecord extends kb7 {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    private int count;
    private int flags;
    private String title = "";
    private String description = "";

    static {
        kb7.t(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.kb7
    public final Object dynamicMethod(int i, kb7 kb) {
        // Mapped code 2 returns a kc7 over the default instance, 3 a fresh ProtoRecord, and 4 a
        // zs4 wrapping the default. Code 1 and any other code return null.
        switch (w30.B(i)) {
            case 1:
            default:
                return null;
            case 2:
                return new kc7(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoRecord();
            case 4:
                return new zs4(DEFAULT_INSTANCE);
        }
    }
}
