/*
 * Runs one of many unrelated small jobs from a single Runnable: the int kind chosen at
 * construction selects a case in run, and payload holds the object that case casts and acts on.
 * Each convenience constructor fixes a kind for its payload type, while the (Object, int)
 * constructor lets the caller pick any kind. Kinds with no case fall to the default, which treats
 * payload as a finished future. Kinds 9 and the default post further instances of this class
 * (kinds 10 and 28), case 16 clears payload after use, and kind 24 runs the private initialize
 * sequence.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.common.util.concurrent.ListenableFuture;

import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable5 implements Runnable {
    /**
     * Selects the switch case in run; being final, one instance always performs the same job
     * however often it runs.
     */
    public final int kind;
    /**
     * Left mutable because case 16 sets it to null, so a second run of that instance stops at its
     * null check.
     */
    public Object payload;

    /**
     * Kind 17 makes run call processQueue on the runner's controller.
     */
    public TaskRunnable5(UploadRunner instance, boolean hint) {
        this.kind = 17;
        this.payload = instance;
    }

    /**
     * Any kind is accepted; the payload must be the type the chosen case casts to, or run throws
     * ClassCastException, and a kind above 28 needs a ListenableFuture for the default case.
     */
    public TaskRunnable5(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Stores the WebView read from the holder now, so a later change to holder.webView does not
     * change what kind 5 destroys.
     */
    public TaskRunnable5(WebViewHolder holder) {
        this.kind = 5;
        this.payload = holder.webView;
    }

    /**
     * A null owner fails here at construction; the owner's task is read only when run executes.
     */
    public TaskRunnable5(ChainedTaskHolder owner) {
        this.kind = 6;
        Objects.requireNonNull(owner);
        this.payload = owner;
    }

    /**
     * Kind 24 runs initialize against host, which becomes the payload.
     */
    public TaskRunnable5(UploadController host, UploadParams request) {
        this.kind = 24;
        this.payload = host;
    }

    /**
     * Kind 20 sends an analytics event through the controller's collector.
     */
    public TaskRunnable5(PlayerController binder, int delay) {
        this.kind = 20;
        this.payload = binder;
    }

    @Override
    public final void run() {
        // Becomes non-null only in case 0, when the task's future is still mapped in the
        // scheduler.
        ScheduledTask nextTask = null;

        switch (this.kind) {
            case 0:
                {
                    ScheduledTask pending = (ScheduledTask) this.payload;
                    TaskScheduler owner = pending.scheduler;
                    // Removing the mapping under the scheduler lock decides whether this firing
                    // still owns the task: if the future was already removed, for example by the
                    // rescheduling in case 1, remove returns null and the runnable is skipped.
                    synchronized (owner) {
                        ScheduledFuture scheduled = pending.future;
                        if (scheduled != null) {
                            nextTask = (ScheduledTask) owner.tasks.remove(scheduled);
                        }
                    }

                    if (nextTask != null) {
                        TaskScheduler sched = pending.scheduler;
                        Runnable runCode = pending.runnable;
                        // The runnable is handed to the executor after the lock is released, so
                        // the scheduler lock is not held while it is submitted.
                        sched.executor.execute(runCode);
                    }
                    return;
                }
            case 1:
                {
                    TaskScheduler queue = (TaskScheduler) this.payload;
                    synchronized (queue) {
                        HashMap map = queue.tasks;
                        // The keys are copied first because the loop removes entries; removing
                        // from the map while iterating its key set directly would throw
                        // ConcurrentModificationException.
                        ArrayList keys = new ArrayList<>(map.keySet());
                        int len = keys.size();

                        // Reschedules every pending task with the time it still has left.
                        for (int idx = 0; idx < len; ++idx) {
                            ScheduledFuture future2 = (ScheduledFuture) keys.get(idx);
                            ScheduledTask active = (ScheduledTask) map.get(future2);
                            // Null entries and futures that are already done are skipped and stay
                            // in the map.
                            if (active != null && future2 != null && !future2.isDone()) {
                                // Passing false lets a task that has already started finish
                                // without interruption.
                                future2.cancel(false);
                                map.remove(future2);
                                long now = zzt.zzk().currentTimeMillis();
                                // Example: deadline 5000 and now 3000 give 2000 ms left; a
                                // deadline already passed gives a negative value that the next
                                // line raises to 0, so the task is scheduled to run at once.
                                long left = active.deadline - now;
                                left = Math.max(0L, left);
                                queue.schedule(active.runnable, left);
                            }
                        }
                    }
                    return;
                }
            case 2:
                try {
                    // The returned user agent is discarded, and any Throwable from the call is
                    // caught and ignored.
                    WebSettings.getDefaultUserAgent((Context) this.payload);
                } catch (Throwable err) {}
                return;
            case 3:
                ((TrackSelectionArray) this.payload).update();
                return;
            case 4:
                {
                    VolumeMonitor monitor = (VolumeMonitor) this.payload;
                    AtomicBoolean atom = monitor.pending;
                    AudioManager audio = monitor.audioManager;
                    // Both reads use the same stream type, so the ratio relates the current level
                    // to that stream's own maximum.
                    int vol = audio.getStreamVolume(3);
                    int maxVol = audio.getStreamMaxVolume(3);
                    float ratio = 0.0f;

                    // Example: volume 7 of maximum 15 gives about 0.467; a zero volume or zero
                    // maximum leaves 0.0, and a volume above the maximum is clamped to 1.0.
                    if (maxVol > 0 && vol > 0) {
                        ratio = (float) vol / maxVol;
                        if (ratio > 1.0f) {
                            ratio = 1.0f;
                        }
                    }

                    // The pending flag is cleared on every run, whether or not the level changed.
                    atom.set(false);
                    Float f = Float.valueOf(ratio);
                    // getAndSet stores the new ratio and returns the previous one, which must
                    // already be a Float; the callback is posted only when they differ, so 0.4
                    // followed by 0.4 posts nothing.
                    if (((Float) monitor.lastVolume.getAndSet(f)).floatValue() != ratio) {
                        io.bidmachine.internal.q0 callback = new io.bidmachine.internal.q0(this, ratio, 1);
                        monitor.handler.post(callback);
                    }
                    return;
                }
            case 5:
                ((WebView) this.payload).destroy();
                return;
            case 6:
                {
                    ChainedTask chain = ((ChainedTaskHolder) this.payload).task;
                    Objects.requireNonNull(chain);

                    // The new async task wraps the chain and is given the chain's serial executor
                    // before being queued on it.
                    ImgOrderContainer launcher = new ChainedAsyncTask(chain);
                    SerialExecutor wrapped = (SerialExecutor) chain.delegate;

                    launcher.executor = wrapped;
                    ArrayDeque terrqueue = (ArrayDeque) wrapped.queue;
                    terrqueue.add(launcher);

                    // Starts the next queued task when nothing is running.
                    if ((ImgOrderContainer) wrapped.active == null) {
                        // poll takes the head of the queue, which is the earliest waiting task and
                        // not necessarily the one just added.
                        AsyncTask terr = (ImgOrderContainer) terrqueue.poll();
                        wrapped.active = terr;
                        if (terr != null) {
                            // While active stays non-null, later additions only wait in the queue.
                            terr.executeOnExecutor((ThreadPoolExecutor) wrapped.threadPool);
                        }
                    }
                    return;
                }
            case 7:
                {
                    BackgroundEvent event = (BackgroundEvent) this.payload;
                    LifecycleCallbacks callbacks = event.callbacks;
                    long tsMs = event.timestampMillis;
                    long eventTime = event.eventTime;
                    // Every step below assumes the worker thread, so that is checked before
                    // anything else.
                    callbacks.checkOnWorkerThread();

                    MeasurementRuntime host = (MeasurementRuntime) callbacks.runtime;
                    MeasurementLogger logger = host.logger;
                    Context context = host.context;
                    // Each logger is passed to requireReady before it is used.
                    MeasurementRuntime.requireReady(logger);
                    logger.info.log("Application going to the background");

                    SessionTracker holder = host.sessionTracker;
                    MeasurementRuntime.requireInitialized(holder);
                    holder.checkOnWorkerThread();
                    // The background flag is set even when the config is paused.
                    holder.inBackground = true;

                    RuntimeConfig config = host.config;
                    // A paused config skips both the engagement record and the timer cancel.
                    if (!config.isPaused()) {
                        MeasurementRuntime.requireInitialized(holder);
                        EngagementTracker querier = holder.engagement;
                        // Records the event time with both boolean arguments false, then cancels
                        // the engagement timer.
                        querier.record(eventTime, false, false);
                        MeasurementRuntime.requireInitialized(holder);
                        querier.timer.cancel();
                    }

                    MeasurementLogger info = host.logger;
                    MeasurementRuntime.requireReady(info);
                    info.debug.log(tsMs, "Application backgrounded at: timestamp_millis");

                    ServiceConnector underlying = host.connector;
                    MeasurementRuntime.requireInitialized(underlying);
                    underlying.checkOnWorkerThread();
                    underlying.ensureInitialized();
                    MeasurementRuntime uniqueAppCtx = (MeasurementRuntime) underlying.runtime;
                    // The service client is obtained and initialized before the labeled block
                    // decides whether to send a request.
                    ServiceClient util = uniqueAppCtx.getServiceClient();
                    util.checkOnWorkerThread();
                    util.ensureInitialized();

                    // Remote services older than this version get no request.
                    serviceCheck: {
                        if (util.isRemoteService()) {
                            MeasurementUtils res = ((MeasurementRuntime) util.runtime).utils;
                            MeasurementRuntime.requireAvailable(res);
                            if (res.getServiceVersion() < 242600) {
                                // Breaking out skips building and posting the request; a client
                                // that is not a remote service always gets one.
                                break serviceCheck;
                            }
                        }
                        ServiceClient requestClient = uniqueAppCtx.getServiceClient();
                        requestClient.checkOnWorkerThread();
                        requestClient.ensureInitialized();
                        // The request is built with true and posted as a ServiceTask with kind 1.
                        com.google.android.gms.measurement.internal.zzt data = requestClient.createRequest(true);
                        requestClient.post(new ServiceTask(requestClient, data, 1));
                    }

                    UploadEligibility state = host.getUploadManager().getEligibility();
                    UploadEligibility eligible = UploadEligibility.CLIENT_UPLOAD_ELIGIBLE;

                    // Upload scheduling happens only when the manager reports client upload
                    // eligibility; otherwise the case ends here.
                    if (state == eligible) {
                        MeasurementUtils srv4 = host.utils;
                        MeasurementRuntime.requireAvailable(srv4);
                        long t1;
                        // Example: when immediate upload applies to this package the delay is
                        // 10000 ms; otherwise it is the upload-delay flag value for the package.
                        if (srv4.hasImmediateUpload(context.getPackageName(), config.appSettings)) {
                            t1 = 10000L;
                        } else {
                            t1 = config.getLong(context.getPackageName(), MeasurementFlags.uploadDelay);
                        }

                        UploadManager manager = host.getUploadManager();
                        MeasurementRuntime host3 = (MeasurementRuntime) manager.runtime;
                        manager.ensureInitialized();
                        manager.checkOnWorkerThread();

                        // Eligibility is read again after the manager's own initialization and
                        // thread checks; if it changed since the first read, only a verbose log is
                        // written and no job is scheduled.
                        UploadEligibility current = manager.getEligibility();
                        if (current != eligible) {
                            MeasurementLogger logr2 = host3.logger;
                            MeasurementRuntime.requireReady(logr2);
                            logr2.verbose.log(current.name(), "[sgtm] Not eligible for Scion upload");
                        } else {
                            JobScheduler sched2 = manager.jobScheduler;
                            // The job id is always getJobId() + 1; an existing pending job with
                            // that id is only logged, because JobScheduler.schedule replaces a job
                            // that has the same id.
                            if (sched2 != null && sched2.getPendingJob(manager.getJobId() + 1) != null) {
                                MeasurementLogger obj2 = host3.logger;
                                MeasurementRuntime.requireReady(obj2);
                                obj2.verbose.log("[sgtm] There's a pending background upload job, override it.");
                            }
                            MeasurementLogger scheduleLog = host3.logger;
                            MeasurementRuntime.requireReady(scheduleLog);
                            scheduleLog.verbose.log(t1, manager.getJobId() + 1,
                                    "[sgtm] Scheduling background upload: delay millis, jobId");

                            PersistableBundle bs3 = new PersistableBundle();
                            ((BaseBundle) bs3).putString("action", "com.google.android.gms.measurement.SCION_UPLOAD");
                            // The job needs network type 1, waits at least t1 ms, carries the
                            // upload action in its extras and targets the job service component in
                            // the runtime's context.
                            JobInfo jobInfo = new JobInfo.Builder(manager.getJobId() + 1,
                                    new ComponentName(host3.context,
                                    "com.google.android.gms.measurement.AppMeasurementJobService"))
                                    .setRequiredNetworkType(1).setMinimumLatency(t1).setExtras(bs3).build();
                            // checkNotNull throws here if the manager's job scheduler is null.
                            int b2 = Preconditions.checkNotNull(manager.jobScheduler).schedule(jobInfo);

                            MeasurementLogger idx22 = host3.logger;
                            MeasurementRuntime.requireReady(idx22);
                            // A result of 1 is logged as SUCCESS, any other value as FAILURE.
                            idx22.verbose.log(b2 == 1 ? "SUCCESS" : "FAILURE",
                                    "[sgtm] Background upload job scheduled with result");
                        }
                    }
                    return;
                }
            case 8:
                ((HttpURLConnection) this.payload).disconnect();
                return;
            case 9:
                {
                    DelayedCall call = (DelayedCall) this.payload;
                    // The DAO comes from the provider on every run.
                    MotionSettingsDao dao = (MotionSettingsDao) call.provider.get();
                    long delay = call.delay;
                    if (delay > 0L) {
                        // A positive delay posts a kind-10 runnable on the DAO's scheduler; zero
                        // or a negative delay runs perform at once on the current thread.
                        dao.scheduler.postDelayed(new TaskRunnable5(dao, 10), delay);
                    } else {
                        dao.perform();
                    }
                    return;
                }
            case 10:
                ((MotionSettingsDao) this.payload).perform();
                return;
            case 11:
                {
                    NetworkMonitor monitor = (NetworkMonitor) this.payload;
                    DefaultNetworkCallback callback = new DefaultNetworkCallback(monitor, 5);
                    try {
                        // A null service is thrown as a NullPointerException, and any failure from
                        // registration is caught too, so the task then ends silently with no
                        // callback registered.
                        Object systemService = monitor.context.getSystemService("connectivity");
                        if (systemService == null) {
                            throw null;
                        }
                        ((ConnectivityManager) systemService).registerDefaultNetworkCallback(callback);
                    } catch (Throwable err) {}
                    return;
                }
            case 12:
                {
                    AppOpsWatcher watcher = (AppOpsWatcher) this.payload;
                    ActiveOpListener listener = new ActiveOpListener(watcher, 1);
                    try {
                        // Like case 11, a missing service or a failing call ends silently; on
                        // success the listener watches the ops in AppOpsWatcher.OPS and is called
                        // on the watcher's executor.
                        Object systemService = watcher.context.getSystemService("appops");
                        if (systemService == null) {
                            throw null;
                        }
                        ((AppOpsManager) systemService).startWatchingActive(AppOpsWatcher.OPS, watcher.executor, listener);
                    } catch (Throwable err) {}
                    return;
                }
            case 13:
                {
                    // The death recipient is unlinked through the service's binder before service
                    // is cleared, since the binder is reached through that field.
                    ServiceBinding binding = (ServiceBinding) ((BindingConnection) this.payload).binding;
                    ((BindingLogger) binding.logger).log("unlinkToDeath");
                    RemoteService service = (RemoteService) binding.service;
                    ((RemoteProxy) service).asBinder().unlinkToDeath((DeathMonitor) binding.deathRecipient, 0);
                    binding.service = null;
                    binding.bound = false;
                    return;
                }
            case 14:
                {
                    ServiceBinding binding = (ServiceBinding) this.payload;
                    // Nothing happens, and pending calls are kept, when no service is set.
                    if ((RemoteService) binding.service != null) {
                        ((BindingLogger) binding.logger).log("Unbind from service.");
                        Context text = (Context) binding.context;
                        BindingConnection connection = (BindingConnection) binding.connection;
                        Objects.requireNonNull(connection);
                        // requireNonNull throws before unbinding if the connection is null while a
                        // service is still set.
                        text.unbindService(connection);
                        binding.bound = false;
                        binding.service = null;
                        binding.connection = null;
                        ArrayList msds2 = (ArrayList) binding.pendingCalls;
                        // The pending calls are cleared while holding the list's own lock.
                        synchronized (msds2) {
                            msds2.clear();
                        }
                    }
                    return;
                }
            case 15:
                ((UploadManager) ((DelayedUploadTask) this.payload).manager).getLogger().verbose
                        .log("[sgtm] Finished client uploading job from DelayedRunnable.");
                return;
            case 16:
                {
                    TimeoutFuture timeoutFuture = (TimeoutFuture) this.payload;
                    // A null payload, as left by the no-argument constructor or by an earlier run,
                    // makes this case do nothing.
                    if (timeoutFuture != null) {
                        ListenableFuture delegate = timeoutFuture.delegate;
                        if (delegate != null) {
                            // Cleared before acting, so running the same instance again returns at
                            // the null check.
                            this.payload = null;
                            if (delegate.isDone()) {
                                // A delegate that has already finished has its result copied with
                                // setFuture, and no timeout message is built.
                                timeoutFuture.setFuture(delegate);
                            } else {
                                // Fails the future with a timeout message, then cancels the delegate.
                                try {
                                    Delayed timer = timeoutFuture.timer;
                                    timeoutFuture.timer = null;
                                    String message = "Timed out";
                                    String fullMessage;
                                    try {
                                        if (timer != null) {
                                            // getDelay turns negative once the scheduled time has
                                            // passed, so its absolute value is the lateness: -25
                                            // gives 25, which exceeds 10 and selects the longer
                                            // message, while 7 keeps plain "Timed out".
                                            long overrun = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                                            if (overrun > 10L) {
                                                // 55 is the length of the fixed text on both sides
                                                // of the number; the capacity only sizes the
                                                // builder.
                                                int capacity = String.valueOf(overrun).length() + 55;
                                                message = new StringBuilder(capacity).append("Timed out (timeout delayed by ")
                                                        .append(overrun).append(" ms after scheduled time)").toString();
                                            }
                                        }
                                        // Example: a 25 ms lateness yields "Timed out (timeout
                                        // delayed by 25 ms after scheduled time): " followed by
                                        // the delegate's text.
                                        String delegateText = delegate.toString();
                                        int capacity = message.length() + 2 + delegateText.length();
                                        fullMessage = new StringBuilder(capacity).append(message).append(": ")
                                                .append(delegateText).toString();
                                    } catch (Throwable e) {
                                        // If building the full text throws, as when
                                        // delegate.toString fails, the future still fails with the
                                        // shorter message before the error is rethrown.
                                        timeoutFuture.setException(new TimeoutError(message, 1));
                                        throw e;
                                    }
                                    timeoutFuture.setException(new TimeoutError(fullMessage, 1));
                                } finally {
                                    // The delegate is cancelled with interruption allowed on every
                                    // path, including when building the message throws.
                                    delegate.cancel(true);
                                }
                            }
                        }
                    }
                    return;
                }
            case 17:
                ((UploadRunner) this.payload).controller.processQueue();
                return;
            case 18:
                {
                    Context context = ((AppSetIdStore) this.payload).context;
                    // The default -1 marks a time that was never recorded, and it keeps the ID
                    // from being cleared.
                    long lastUsed = AppSetIdStore.getPreferences(context).getLong("app_set_id_last_used_time", -1L);
                    long expiry;
                    // An app set ID unused for 390 days is cleared.
                    if (lastUsed != -1L) {
                        // Example: last used at 1,000,000,000,000 ms gives an expiry of
                        // 1,033,696,000,000 ms, since 390 days are 33,696,000,000 ms.
                        expiry = lastUsed + 33696000000L;
                    } else {
                        expiry = -1L;
                    }
                    // The ID is cleared only when the clock is strictly past the expiry.
                    if (expiry != -1L && DefaultClock.getInstance().currentTimeMillis() > expiry) {
                        // commit writes synchronously and returns whether it succeeded; a failure
                        // is only logged, and the second removal is still attempted.
                        if (!AppSetIdStore.getPreferences(context).edit().remove("app_set_id").commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet",
                                    packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName)
                                    : new String("Failed to clear app set ID generated for App "));
                        }
                        // The last-used time is removed through the app_set_id_storage preferences
                        // opened directly, not through getPreferences.
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                                .remove("app_set_id_last_used_time").commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet",
                                    packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName)
                                    : new String("Failed to clear app set ID last used time for App "));
                        }
                    }
                    return;
                }
            case 19:
                {
                    PlayerImpl player = (PlayerImpl) this.payload;
                    String name = PlayerInfo.NAME;
                    // A result of -1 is replaced by 0 before it is compared or stored.
                    int sessionId = AudioUtils.getAudioManager(player.context).generateAudioSessionId();
                    if (sessionId == -1) {
                        sessionId = 0;
                    }
                    SessionIdState state = player.audioSessionState;
                    HandlerWrapper owner = (HandlerWrapper) state.ownerHandler;
                    Looper looper = Looper.myLooper();
                    Object current;
                    // Which copy is read depends on the calling looper; any looper other than the
                    // owner's or the background handler's fails checkState.
                    if (looper == owner.handler.getLooper()) {
                        current = state.ownerValue;
                    } else {
                        Checks.checkState(looper == ((HandlerWrapper) state.backgroundHandler).handler.getLooper());
                        current = state.value;
                    }
                    // An unchanged session id ends the case with nothing posted or sent.
                    if (((Integer) current).intValue() != sessionId) {
                        // The new id is stored in state.value, not in ownerValue, and the boxed
                        // value travels with the update.
                        Integer boxed = (Integer) (state.value = sessionId);
                        StateUpdate update = new StateUpdate(4, state, boxed);
                        HandlerWrapper ownerHandler = (HandlerWrapper) state.ownerHandler;
                        // The update is posted only while the owner thread is alive, but the
                        // internal player's message is sent either way.
                        if (ownerHandler.handler.getLooper().getThread().isAlive()) {
                            ownerHandler.post(update);
                        }
                        HandlerWrapper playerHandler = player.internalPlayer.handler;
                        Handler handler = playerHandler.handler;
                        MessageHolder holder = HandlerWrapper.obtainMessage();
                        // The message carries what 40, the session id as arg1 and 0 as arg2.
                        holder.message = handler.obtainMessage(40, sessionId, 0);
                        playerHandler.sendMessage(holder);
                    }
                    return;
                }
            case 20:
                {
                    AnalyticsCollector analytics = ((PlayerController) this.payload).analytics;
                    // The event time is created at the moment of sending.
                    analytics.sendEvent(analytics.createEventTime(), 1034, new ListenerEvent(21));
                    return;
                }
            case 21:
                {
                    PlayerMessage message = (PlayerMessage) this.payload;
                    try {
                        if (false) {
                            throw (PlaybackError) null;
                        }
                        synchronized (message) {}
                        try {
                            // markAsProcessed(true) runs in the finally block, so the message is
                            // marked processed whether handleMessage returns or throws.
                            message.target.handleMessage(message.type, message.content);
                        } finally {
                            message.markAsProcessed(true);
                        }
                    } catch (PlaybackError error) {
                        // A PlaybackError is logged and then passed to propagate; other exceptions
                        // leave run directly, after the message is marked processed.
                        LogUtil.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                        ErrorUtils.propagate(error);
                    }
                    return;
                }
            case 22:
                {
                    ServiceClient client = ((ServiceConnectionHandler) this.payload).client;
                    // The disconnection is reported for the measurement service component, built
                    // from the runtime's context.
                    client.handleServiceDisconnected(new ComponentName(((MeasurementRuntime) client.runtime).context,
                            "com.google.android.gms.measurement.AppMeasurementService"));
                    return;
                }
            case 23:
                {
                    ServiceClient client = ((ServiceConnectionHandler) ((ServiceCallback) this.payload).connection).client;
                    TaskQueue queue = ((MeasurementRuntime) client.runtime).scheduler;
                    MeasurementRuntime.requireReady(queue);
                    // The scheduler passes requireReady before a kind-0 ClientTask is enqueued.
                    queue.enqueue(new ClientTask(client, 0));
                    return;
                }
            case 24:
                initialize();
                return;
            case 25:
                {
                    AnalyticsCollector collector = (AnalyticsCollector) this.payload;
                    collector.sendEvent(collector.createEventTime(), 1028, new ListenerAction(28));
                    // The listeners are flushed only after the event has been sent.
                    collector.listeners.flush();
                    return;
                }
            case 26:
                {
                    ServiceConnector connector = ((MeasurementRuntime) this.payload).connector;
                    MeasurementRuntime.requireInitialized(connector);
                    // The connector must pass requireInitialized before the fixed event name is
                    // logged.
                    connector.logEvent("legacy_log_event");
                    return;
                }
            case 27:
                ((PendingOperation) this.payload).execute();
                return;
            case 28:
                // The cause is wrapped rather than the ExecutionException itself, and since
                // RuntimeException is unchecked, run can throw it on whichever thread runs this
                // instance, here the main thread.
                throw new RuntimeException(((ExecutionException) this.payload).getCause());
            default:
                {
                    // Reached for every kind above 28, since kinds 0 through 28 all have cases;
                    // payload must be a ListenableFuture.
                    ListenableFuture future = (ListenableFuture) this.payload;
                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // Only ExecutionException is caught; any other exception from getDone
                        // leaves run directly.
                        FutureChecks.getDone(future);
                    } catch (ExecutionException e) {
                        // Rethrows the failure on the main thread.
                        TaskRunnable5 wrapper = new TaskRunnable5(e, 28);
                        // The new kind-28 instance keeps the exception as its payload and throws
                        // its cause when the main handler runs it.
                        MainThread.getHandler().post(wrapper);
                    }
                    return;
                }
        }
    }

    /**
     * Must run on the worker thread: it builds the controller's upload components in a fixed
     * order, then does cache, store and timestamp housekeeping, and ends by processing the queue.
     */
    private final void initialize() {
        UploadController controller = (UploadController) this.payload;
        controller.getWorker().checkOnWorkerThread();

        controller.session = new UploadSession(controller);

        // Each component calls initializeComponent before it is stored on the controller; the
        // session and the runner are stored without that call.
        MeasurementStore trggr3 = new MeasurementStore(controller);
        trggr3.initializeComponent();
        controller.store = trggr3;

        MetadataStore proxy3 = controller.metadataStore;
        // checkNotNull throws if the controller has no metadata store, before preferences,
        // scheduler, client and validator are created.
        controller.getSettings().metadataStore = Preconditions.checkNotNull(proxy3);

        UploadPreferences vdtrd = new UploadPreferences(controller);
        vdtrd.initializeComponent();
        controller.preferences = vdtrd;

        UploadScheduler nodebasekey2 = new UploadScheduler(controller);
        nodebasekey2.initializeComponent();
        controller.scheduler = nodebasekey2;

        UploadClient zk61 = new UploadClient(controller, 1);
        zk61.initializeComponent();
        controller.client = zk61;

        UploadValidator validator = new UploadValidator(controller);
        validator.initializeComponent();
        controller.validator = validator;

        controller.runner = new UploadRunner(controller);

        // A mismatch between initialized and expected components is only warned about; the
        // initialized flag is still set to true.
        if (controller.initializedCount != controller.componentCount) {
            controller.getLogger().warn.log(controller.initializedCount, controller.componentCount,
                    "Not all upload components initialized");
        }
        controller.initialized.set(true);
        controller.getLogger().verbose.log("UploadController is now fully initialized");

        controller.getWorker().checkOnWorkerThread();

        // The maximum cache size is read with a null package argument; a value of 0 or less leaves
        // the cache unchanged.
        int tsm2 = controller.getSettings().getInt(null, MeasurementFlags.maxCacheSize);

        if (tsm2 > 0) {
            MetadataStore nddom3 = controller.metadataStore;
            UploadController.checkComponent(nddom3);
            Preconditions.checkArgument(true);

            nddom3.checkOnWorkerThread();

            SizedCache client5 = nddom3.cache;
            if (tsm2 <= 0) {
                ArgumentErrors.raise("maxSize <= 0");
                return;
            }
            synchronized (client5.lock) {
                // The new maximum is set under the cache's lock, and trimToSize runs after the
                // lock is released with the same size.
                client5.maxSize = tsm2;
            }

            client5.trimToSize(tsm2);
        }

        MeasurementStore etern = controller.store;
        UploadController.checkComponent(etern);
        // The store is prepared before the database checks that follow.
        etern.prepare();

        MeasurementStore rdbs = controller.store;
        UploadController.checkComponent(rdbs);
        rdbs.checkOnWorkerThread();
        rdbs.checkInitialized();

        // Deletes trigger URIs whose timestamp lies outside the retention window.
        if (rdbs.hasDatabase()) {
            Flag tsm = MeasurementFlags.triggerUriRetention;

            // A retention of 0 turns the deletion off.
            if (((Long) tsm.get(null)).longValue() != 0L) {
                SQLiteDatabase dbUtil = rdbs.getDatabase();
                String[] indices = new String[2];
                MeasurementRuntime runtime = (MeasurementRuntime) rdbs.runtime;
                indices[0] = String.valueOf(runtime.clock.currentTimeMillis());
                indices[1] = String.valueOf(tsm.get(null));
                // Example: now 1,000,000 and retention 100,000 delete a row stamped 850,000
                // (difference 150,000); because of abs, a row stamped 1,150,001 is deleted too.
                int cc8 = dbUtil.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", indices);

                if (cc8 > 0) {
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.requireReady(logger);
                    logger.verbose.log(cc8, "Deleted stale trigger uris. rowsDeleted");
                }
            }
        }

        // The init time is recorded only when it is still 0, so a value set earlier is kept.
        if (controller.preferences.initTime.get() == 0L) {
            controller.preferences.initTime.set(controller.getClock().currentTimeMillis());
        }

        // The queue is processed last, after every component is in place.
        controller.processQueue();
    }

    /**
     * Leaves payload null, so run with kind 16 does nothing until payload is assigned.
     */
    public TaskRunnable5() {
        this.kind = 16;
    }
}
