/*
 * Encodes a TimeWindow as two long fields, startMs and endMs. Their keys carry protobuf tags 1 and
 * 2, built once in the static block.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements ValueEncoder {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();

    public static final FieldKey startMsKey;
    public static final FieldKey endMsKey;

    static {
        // Each key gets a one-entry annotation map from ProtobufTag to its tag number, passed
        // through AnnotationMaps.unmodifiable.
        HashMap hashMap = AnnotationMaps.singleEntry(ProtobufTag.class, new ProtobufTagImpl(1));
        startMsKey = new FieldKey("startMs", AnnotationMaps.unmodifiable(hashMap));

        HashMap hashMap2 = AnnotationMaps.singleEntry(ProtobufTag.class, new ProtobufTagImpl(2));
        endMsKey = new FieldKey("endMs", AnnotationMaps.unmodifiable(hashMap2));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        TimeWindow range = (TimeWindow) obj;
        EncoderSink writer = (EncoderSink) objectEncoderContext;
        // Start is written before end, matching tag order 1 then 2.
        writer.addLong(startMsKey, range.startMs);
        writer.addLong(endMsKey, range.endMs);
    }
}
