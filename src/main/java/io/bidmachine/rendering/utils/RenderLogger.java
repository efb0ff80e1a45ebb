/*
 * Logger2 implementation that forwards to AnalyticsConfigMapper.logMessage while logging is
 * enabled. Each message comes from a supplier that is invoked only after the enabled check, so no
 * message is built while logging is off. logError passes true as logMessage's last argument. The
 * info methods route through logLazy, which passes false.
 */
package io.bidmachine.rendering.utils;

import androidx.annotation.Nullable;

import io.bidmachine.AnalyticsConfigMapper;
import io.bidmachine.util.log.Logger2;

import unnamed.MultiActionLambda;
import unnamed.Supplier;

public final class RenderLogger implements Logger2 {

    public static void logLazy(Supplier messageBuilder, @Nullable Object obj) {
        // Returning before invoking the supplier avoids building a message that would be
        // discarded.
        if (!AnalyticsConfigMapper.loggingEnabled) {
            return;
        }

        if (obj != null) {
            AnalyticsConfigMapper.logMessage(obj, (String) messageBuilder.invoke(), false);
        } else {
            AnalyticsConfigMapper.logMessage(null, (String) messageBuilder.invoke(), false);
        }
    }

    @Override
    public void logError(Supplier messageBuilder, @Nullable Object obj) {
        if (!AnalyticsConfigMapper.loggingEnabled) {
            return;
        }

        if (obj != null) {
            AnalyticsConfigMapper.logMessage(obj, (String) messageBuilder.invoke(), true);
        } else {
            AnalyticsConfigMapper.logMessage(null, (String) messageBuilder.invoke(), true);
        }
    }

    @Override
    public void logInfo(Supplier supplier, Object obj) {
        logLazy(supplier, obj);
    }

    /**
     * shadowPayload is handed to logLazy as the message supplier, and obj is passed along with it.
     */
    @Override
    public void logInfoFor(Object obj, MultiActionLambda shadowPayload) {
        logLazy(shadowPayload, obj);
    }
}
