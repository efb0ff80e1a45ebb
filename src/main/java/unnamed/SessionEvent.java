package unnamed;

public final class SessionEvent extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final SessionEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public static final int SESSION_DURATION_IN_FOREGROUND_FIELD_NUMBER = 3;
    public static final int SESSION_TIMESTAMP_FIELD_NUMBER = 2;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private int bitField0_;
    private long sessionDurationInForeground_;
    private long sessionTimestamp_;
    private EventTimestamp timestamp_;

    static {
        DEFAULT_INSTANCE = new SessionEvent();
        ProtoMessage.registerDefaultInstance(SessionEvent.class, DEFAULT_INSTANCE);
    }

    private SessionEvent() {
    }

    @Override
    public final Object dynamicMethod(ProtoMethod method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objectArray = new Object[]{"bitField0_", "timestamp_", "sessionTimestamp_", "sessionDurationInForeground_"};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0002\u0003\u0002", objectArray);
            }
            case 3: {
                return new SessionEvent();
            }
            case 4: {
                return new SessionEventBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser parser = PARSER;
                if (parser != null) return parser;
                synchronized (SessionEvent.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultProtoParser();
                        PARSER = parser;
                    }
                }
                return parser;
            }
            default: {
                ProtoErrors.unsupportedMethod();
                return null;
            }
        }
    }

    public static SessionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionEventBuilder newBuilder() {
        return (SessionEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSessionDurationInForeground(SessionEvent event, long value) {
        event.sessionDurationInForeground_ = value;
    }

    public static void setSessionTimestamp(SessionEvent event, long value) {
        event.sessionTimestamp_ = value;
    }

    public static void setTimestamp(SessionEvent event, EventTimestamp timestamp) {
        event.timestamp_ = timestamp;
        event.bitField0_ |= 1;
    }

    public final EventTimestamp getTimestamp() {
        EventTimestamp timestamp = this.timestamp_;
        if (timestamp == null) return EventTimestamp.getDefaultInstance();
        return timestamp;
    }
}
