/*
 * Writes a crash-report session to an EncoderSink field by field under fixed key names, through
 * one shared INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements ValueEncoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final FieldKey generatorKey = FieldKey.of("generator");
    public static final FieldKey identifierKey = FieldKey.of("identifier");
    public static final FieldKey appQualitySessionIdKey = FieldKey.of("appQualitySessionId");
    public static final FieldKey startedAtKey = FieldKey.of("startedAt");
    public static final FieldKey endedAtKey = FieldKey.of("endedAt");
    public static final FieldKey crashedKey = FieldKey.of("crashed");
    public static final FieldKey appKey = FieldKey.of("app");
    public static final FieldKey userKey = FieldKey.of("user");
    public static final FieldKey blankKey = FieldKey.of("");
    public static final FieldKey deviceKey = FieldKey.of("device");
    public static final FieldKey eventsKey = FieldKey.of("events");
    public static final FieldKey generatorTypeKey = FieldKey.of("generatorType");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks. The session is cast again to ReportSessionData,
        // so any other ReportSession implementation throws ClassCastException.
        ReportSession session = (ReportSession) obj;
        EncoderSink writer = (EncoderSink) obj2;
        String generator = ((ReportSessionData) session).generator;
        writer.add(generatorKey, generator);
        ReportSessionData data = (ReportSessionData) session;
        // The identifier is converted to bytes with ReportEncoding.CHARSET before writing; the
        // other strings are written as they are.
        byte[] bytes = data.identifier.getBytes(ReportEncoding.CHARSET);
        writer.add(identifierKey, bytes);
        writer.add(appQualitySessionIdKey, data.appQualitySessionId);
        // startedAt, crashed and generatorType use the typed long, boolean and int adders; every
        // other field goes through the generic add.
        writer.addLong(startedAtKey, data.startedAt);
        writer.add(endedAtKey, data.endedAt);
        writer.addBoolean(crashedKey, data.crashed);
        writer.add(appKey, data.app);
        writer.add(userKey, data.user);
        writer.add(blankKey, data.blank);
        writer.add(deviceKey, data.device);
        writer.add(eventsKey, data.events);
        writer.addInt(generatorTypeKey, data.generatorType);
    }
}
