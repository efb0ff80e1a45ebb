/*
 * Base class for ad trackers. It gathers eleven collaborators from one registry object, hooks
 * itself into the listener registry and reports flagged timing events. attach() notifies the
 * lifecycle handler and then registers this tracker. After that, each onAdEvent callback is
 * forwarded to the content view. reportTimingEvents() does not depend on attach and reads only the
 * ad response's timing events and the timing reporter.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

public abstract class AbstractAdTracker implements AdEventListener {
    public final AdSettings settings;
    public final AdResponse adResponse;
    public final EventLogger eventLogger;
    public final LifecycleHandler lifecycleHandler;
    public final ImpressionTracker impressionTracker;
    public final ViewabilityChecker viewabilityChecker;
    public final AdRenderer renderer;
    public final ListenerRegistry listenerRegistry;
    public final AdContentView contentView;
    public final ClickTracker clickTracker;
    public final TimingReporter timingReporter;

    /**
     * Each registry slot is cast to its field type, so a slot holding another type fails here with
     * ClassCastException. No slot is checked for null.
     */
    public AbstractAdTracker(io.bidmachine.rendering.internal.meanbackground.l registry) {
        this.settings = (AdSettings) registry.a;
        this.adResponse = (AdResponse) registry.b;
        this.eventLogger = (EventLogger) registry.c;
        this.lifecycleHandler = (LifecycleHandler) registry.d;
        this.impressionTracker = (ImpressionTracker) registry.e;
        this.viewabilityChecker = (ViewabilityChecker) registry.f;
        this.renderer = (AdRenderer) registry.g;
        this.listenerRegistry = (ListenerRegistry) registry.h;
        this.contentView = (AdContentView) registry.i;
        this.clickTracker = (ClickTracker) registry.j_2;
        this.timingReporter = (TimingReporter) registry.k;
    }

    public void attach() {
        // onAttached runs before this tracker is added to the registry, so no onAdEvent from this
        // registration can arrive ahead of it.
        lifecycleHandler.onAttached();
        listenerRegistry.addListener(this);
    }

    public final void reportTimingEvents() {
        FrozenList timingEvents = this.adResponse.timingEvents;
        if (timingEvents != null && !timingEvents.isEmpty() && this.timingReporter != null) {
            // Even when events and a reporter are present, nothing is reported unless the
            // REPORT_TIMING_EVENTS flag read through zzba.zzc() is true. A null flag value would
            // fail on unboxing.
            if ((Boolean) zzba.zzc().a(FeatureFlags.REPORT_TIMING_EVENTS)) {
                if (!timingEvents.isEmpty()) {
                    FrozenListIterator iterator = timingEvents.listIterator(0);
                    while (iterator.hasNext()) {
                        TimingEvent event = (TimingEvent) iterator.next();
                        // Reports an event once if any of its types is 1.
                        for (int type : event.types) {
                            if (type == 1) {
                                // The clock is read once for each report, so two events reported
                                // in the same pass may carry different millisecond values.
                                this.timingReporter.report(1, event.label, zzt.zzk().currentTimeMillis());
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onAdEvent() {
        // The tracker does not handle the event itself; every callback goes straight to the
        // content view.
        this.contentView.handleAdEvent();
    }
}
