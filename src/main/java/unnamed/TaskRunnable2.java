/*
 * Implements one Runnable that picks one of six behaviours by kind, each with its own constructor
 * that fills first, second and the long field in a case-specific layout. The behaviours are
 * reporting a first rendered frame to player analytics and listeners, recording a service-binding
 * timing, logging an ad-event timing, applying a resolved config and queuing client work, logging
 * upload batch counts, and running a task that reschedules itself. Because each constructor sets
 * kind itself, the stored types always match the casts in run(). The long value is passed along as
 * a time in cases 0 to 4 and used as a delay in minutes in case 5.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.measurement.internal.zzno;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable2 implements Runnable {

    /**
     * Only 0 to 5 are ever set, one value per constructor.
     */
    public final int kind;

    public final long delay;

    @SuppressWarnings("all")
    public final Object first;

    @SuppressWarnings("all")
    public final Object second;

    // case 0
    public TaskRunnable2(ComponentListener sk7Wrapper, Object thiz, long currentPlayerPosition) {
        this.kind = 0;
        this.first = sk7Wrapper;
        this.second = thiz;
        this.delay = currentPlayerPosition;
    }

    // case 1
    public TaskRunnable2(ServiceBinding self, String serviceAction, long bindStartTime) {
        this.kind = 1;
        this.first = serviceAction;
        this.second = self;
        this.delay = bindStartTime;
    }

    // case 2
    public TaskRunnable2(AdEventTracker self, long firstPaintTick, zzdx adResponse) {
        this.kind = 2;
        this.delay = firstPaintTick;
        this.first = adResponse;
        // requireNonNull throws at construction if self is null, while adResponse may be null, in
        // which case run() logs a null name.
        this.second = Objects.requireNonNull(self);
    }

    /* Case 3 */
    public TaskRunnable2(ConfigHost host, ResolvedConfig resolvedConfig, long delay) {
        this.kind = 3;
        this.first = resolvedConfig;
        this.delay = delay;
        this.second = Objects.requireNonNull(host);
    }

    // case 4
    public TaskRunnable2(UploadScheduler self, long startTime, zzno result) {
        this.kind = 4;
        this.first = self;
        this.delay = startTime;
        this.second = result;
    }

    // case 5
    public TaskRunnable2(TaskOwner owner, TaskRunnable4 task, ListeningScheduler scheduler, long starttime) {
        this.kind = 5;
        this.first = task;
        this.second = scheduler;
        this.delay = starttime;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // This value stays null and serves as the name fallback in case 2.
        String value = null;
        Object first = this.first;
        Object second = this.second;
        long startTime = this.delay;
        switch (kind) {
            case 0: {
                ComponentListener wrapper = (ComponentListener) first;
                String tag = PlayerConstants.TAG;
                PlayerHolder playerHolder = (PlayerHolder) wrapper.delegate;
                PlayerImpl player = playerHolder.player;
                PlayerAnalytics analytics = player.analyticsCollector;
                PlayerEventTime eventTime = analytics.currentEventTime();
                // Event 26 always goes to analytics, but listeners get renderedFirstFrame only
                // while second is still the player's video output, with l.i called before l.j.
                analytics.sendEvent(eventTime, 26, new FirstFrameEvent(eventTime, second, startTime));
                if (player.videoOutput == second) {
                    io.bidmachine.media3.common.util.l l = player.listeners;
                    l.i(26, PlayerEvents.renderedFirstFrame);
                    l.j();
                }
                break;
            }
            case 1: {
                ServiceBinding self = (ServiceBinding) second;
                String serviceAction = (String) first;
                // The timing begins with the start time and action, then ends with the binding's
                // toString.
                self.zzx().begin(startTime, serviceAction);
                self.zzx().end(self.toString());
                break;
            }
            case 2: {
                AdEventTracker self = (AdEventTracker) second;
                SessionState sessionState;
                // Nothing is logged without an event logger; the name is the ResponseDetails id
                // when the response is one, and null otherwise.
                if (self.eventLogger != null) {
                    zzdx dex = (zzdx) this.first;
                    String name;
                    if (dex instanceof ResponseDetails) {
                        ResponseDetails details = (ResponseDetails) dex;
                        name = details.id;
                    } else {
                        name = value;
                    }
                    int code = self.eventCode();
                    int stage = self.eventStage();
                    String sessionId = self.sessionId();
                    sessionState = self.sessionState;
                    self.eventLogger.logTiming("paa", "pano_ts", delay, code, stage, name, sessionState, sessionId);
                }
                break;
            }
            case 3: {
                ConfigHost host = (ConfigHost) second;
                // pendingConfig is cleared only after applyConfig returns, and the client is then
                // prepared, checked as ready and given a ClientTask, in that order.
                host.applyConfig(((ResolvedConfig) first), false, delay);
                host.pendingConfig = null;
                ServiceComponent component = (ServiceComponent) host.component;
                ServiceClient client = component.serviceClient();
                client.prepare();
                client.ensureReady();
                client.enqueue(new ClientTask(client, null));
                break;
            }
            case 4: {
                UploadScheduler uploader = (UploadScheduler) first;
                uploader.logElapsed(startTime, "fetch_sgtm_batches");
                zzno result = (zzno) second;
                // A null result counts one failed fetch, an empty batch list logs nothing, and
                // three batches log sgtm_client_fetched_batches mapped to 3.
                if (result == null) {
                    uploader.logCounts("bundles_count_scheduled_for_upload", Collections.singletonMap("sgtm_client_failed_fetch", 1));
                } else {
                    List batchList = result.c;
                    if (!batchList.isEmpty()) {
                        uploader.logCounts("bundles_count_scheduled_for_upload", Collections.singletonMap("sgtm_client_fetched_batches", batchList.size()));
                    }
                }
                break;
            }
            default: {
                // Runs the task, then schedules this runnable again after the delay in minutes.
                TaskRunnable4 runnable = (TaskRunnable4) first;
                runnable.run();
                ListeningScheduler scheduler = (ListeningScheduler) second;
                // getClass() throws NullPointerException here if the scheduler is null, before
                // anything is scheduled.
                scheduler.getClass();
                // The scheduled callable wraps this runnable itself, so each run schedules the
                // next one; if runnable.run() throws above, the chain stops because this point is
                // never reached.
                ListenableTask listenableTask = new ListenableTask(Executors.callable(this, null));
                ScheduledFuture schedule = scheduler.executor.schedule(listenableTask, startTime, TimeUnit.MINUTES);
                ScheduledTaskFuture scheduledFuture = new ScheduledTaskFuture(listenableTask, schedule);
                scheduledFuture.addListener(new FutureListenerRunnable(scheduledFuture, 29), SameThreadExecutor.INSTANCE);
                break;
            }
        }
    }
}
