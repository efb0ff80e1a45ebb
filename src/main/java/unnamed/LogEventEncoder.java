/*
 * Encodes a FetchResult as four fields named window, logSourceMetrics, globalMetrics and
 * appNamespace. Each field key carries a frozen annotation map holding a ProtoField with number 1,
 * 2, 3 or 4. The keys are built once, in the static block, and encode only adds the four values in
 * that order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements EntryEncoder {
    public static final LogEventEncoder instance = new LogEventEncoder();
    public static final FieldKey windowKey;
    public static final FieldKey logSourceMetricsKey;
    public static final FieldKey globalMetricsKey;
    public static final FieldKey appNamespaceKey;

    static {
        // Each key gets its own map holding one ProtoField, whose number is the key's field
        // number. The map is frozen before it is attached to the key.
        HashMap windowMap = StringBuilderFactory.annotationMap(ProtoField.class, new ProtoFieldImpl(1));
        windowKey = new FieldKey("window", StringBuilderFactory.frozen(windowMap));

        HashMap logSourceMetricsMap = StringBuilderFactory.annotationMap(ProtoField.class, new ProtoFieldImpl(2));
        logSourceMetricsKey = new FieldKey("logSourceMetrics", StringBuilderFactory.frozen(logSourceMetricsMap));

        HashMap globalMetricsMap = StringBuilderFactory.annotationMap(ProtoField.class, new ProtoFieldImpl(3));
        globalMetricsKey = new FieldKey("globalMetrics", StringBuilderFactory.frozen(globalMetricsMap));

        HashMap appNamespaceMap = StringBuilderFactory.annotationMap(ProtoField.class, new ProtoFieldImpl(4));
        appNamespaceKey = new FieldKey("appNamespace", StringBuilderFactory.frozen(appNamespaceMap));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        FetchResult fetchResult = (FetchResult) value;
        EncoderOutput encoder = (EncoderOutput) output;
        // The field mapping is request to window, items to logSourceMetrics, response to
        // globalMetrics and errorMessage to appNamespace, added in field-number order.
        encoder.add(windowKey, fetchResult.request);
        encoder.add(logSourceMetricsKey, fetchResult.items);
        encoder.add(globalMetricsKey, fetchResult.response);
        encoder.add(appNamespaceKey, fetchResult.errorMessage);
    }
}
