/*
 * Defers one static EventLibraryManager call on a stored event until this Runnable runs: kind 0
 * calls c, kind 1 calls a, and any other value, negative ones included, calls d, each with the
 * same manager and event.
 */
package unnamed;

import com.reyun.solar.engine.core.SolarEngineEvent;
import com.reyun.solar.engine.report.EventLibraryManager;

public final class EventDispatchRunnable implements Runnable {
    public final int kind;
    public final SolarEngineEvent event;
    public final EventLibraryManager manager;

    public EventDispatchRunnable(EventLibraryManager manager, SolarEngineEvent event, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EventLibraryManager.c(this.manager, this.event);
                return;
            case 1:
                EventLibraryManager.a(this.manager, this.event);
                return;
            default:
                EventLibraryManager.d(this.manager, this.event);
        }
    }
}
