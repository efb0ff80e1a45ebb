/*
 * Produces timing text, or records a request duration, depending on kind. Kind 0 formats a target
 * and a time value. Kind 1 reports the milliseconds elapsed since startTimeMs on the wall clock.
 * Any other kind treats value as a NetworkRequest and stores its load duration, measured on the
 * elapsed-realtime clock.
 */
package io.bidmachine.rendering.internal.event;

import android.os.SystemClock;

import io.bidmachine.util.network.NetworkRequest;
import unnamed.Duration;
import unnamed.DurationKt;
import unnamed.DurationUnit;
import unnamed.Lambda;
import unnamed.StringBuilders;
import unnamed.Supplier;
import unnamed.Unit;

public final class TimingMessage extends Lambda implements Supplier {
    public final int kind;
    public final Object value;
    public final long startTimeMs;

    public TimingMessage(Object obj, long startTimeMs, int kind) {
        super(0);
        this.kind = kind;
        this.value = obj;
        this.startTimeMs = startTimeMs;
    }

    @Override
    public final Object invoke() {
        Object o = this.value;
        long j = this.startTimeMs;
        switch (this.kind) {
            case 0:
                return "target - " + ((String) o) + ", timeMs - " + j;
            case 1:
                StringBuilder builder = new StringBuilder().append((String) o).append(" took ");
                // startTimeMs must come from System.currentTimeMillis here; a start of 1000 and a
                // current time of 1250 give 250 with the " ms" suffix.
                return StringBuilders.appendWithSuffix(System.currentTimeMillis() - j, " ms", builder);
            default:
                NetworkRequest networkRequest = (NetworkRequest) o;
                // Only the first completion records the elapsed time
                if (networkRequest.loadDuration == null) {
                    // In this branch startTimeMs must be a SystemClock.elapsedRealtime reading; a
                    // wall-clock value would give a meaningless duration.
                    long elapsedRealtime = SystemClock.elapsedRealtime() - j;
                    int i = Duration.stability;
                    networkRequest.loadDuration = new Duration(DurationKt.toDuration(elapsedRealtime, DurationUnit.MILLISECONDS));
                }
                // Kinds other than 0 and 1 return Unit rather than a message.
                return Unit.INSTANCE;
        }
    }
}
