/*
 * Holds timing state for one named, labelled session: a clock, a sink for results, a pending list
 * and a per-instance lock object. The four timestamp fields start at -1 and the accumulated
 * milliseconds at 0.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;

import java.util.LinkedList;

public final class SessionTimer {
    public final String label;
    public final String name;
    public final LinkedList pending;
    public final TimeSink sink;
    public final Clock clock;
    public final Object lock = new Object();
    public long firstTimestamp = -1L;
    public long lastTimestamp = -1L;
    public long accumulatedMillis = 0L;
    public long minTimestamp = -1L;
    public long maxTimestamp = -1L;

    public SessionTimer(Clock clock, TimeSink sink, String name, String label) {
        this.clock = clock;
        this.sink = sink;
        this.name = name;
        this.label = label;
        this.pending = new LinkedList();
    }
}
