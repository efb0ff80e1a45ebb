package unnamed;

public final class CpuSamplingConfig extends ProtoMessageBase implements ProtoMessageContract {
    public static final int MAX_SAMPLES_FIELD_NUMBER = 2;
    public static final int SAMPLING_INTERVAL_MS_FIELD_NUMBER = 1;
    private static final CpuSamplingConfig DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int maxSamples_;
    private int samplingIntervalMs_;

    static {
        CpuSamplingConfig instance = new CpuSamplingConfig();
        DEFAULT_INSTANCE = instance;
        ProtoMessageBase.registerDefaultInstance(CpuSamplingConfig.class, instance);
    }

    public static CpuSamplingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(ProtoMethod method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0 -> {
                return (byte)1;
            }
            case 1 -> {
                return null;
            }
            case 2 -> {
                Object[] fieldNames = new Object[]{"samplingIntervalMs_", "maxSamples_"};
                return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004", fieldNames);
            }
            case 3 -> {
                return new CpuSamplingConfig();
            }
            case 4 -> {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            case 6 -> {
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized(CpuSamplingConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultProtoParser();
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            default -> {
                ProtoErrors.unsupportedMethod();
                return null;
            }
        }
    }

    public final int getMaxSamples() {
        return this.maxSamples_;
    }

    public final int getSamplingIntervalMs() {
        return this.samplingIntervalMs_;
    }
}
