/*
 * A single Runnable that carries out one of many unrelated deferred actions, chosen by the integer
 * kind fixed at construction. run() switches on kind, casts payload and target to the types that
 * action needs, and does one short job: delivering a finished future's result, opening a popup,
 * committing a list diff, sending stats, starting animations, draining task queues, driving a
 * swipe settle, forwarding player events, or loading a script engine. Kinds 10 and 13 overwrite
 * target with the task they are running, so one instance carries its own progress across calls.
 * Kinds 10, 14 and 20 can re-post this same instance, which must stay usable between runs.
 * toString gives custom text only for kinds 0 and 13.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.zzbv;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * The meaning and type of payload and target depend on kind; each branch casts them, so building
 * an instance with objects of the wrong type fails with a ClassCastException when run, not when
 * constructed.
 */
public final class DispatchRunnable5 implements Runnable {
    /**
     * First operand of the action, fixed at construction; which object it holds depends on kind.
     */
    public final Object payload;
    /**
     * Not final because kinds 10 and 13 replace it with the task currently being run; kind 13 sets
     * it to null between tasks.
     */
    public Object target;
    /**
     * Selects the branch in run(); values 0 to 28 have their own cases and any other value falls
     * to the player-error default branch.
     */
    public final int kind;
    /**
     * Read only by kind 14 and set only by the swipe constructor; with the other constructors it
     * stays false.
     */
    public boolean dismiss;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 hands the outcome of a future that should already be complete to a
                // callback: zza receives failures and zzb receives the value.
                ResultCallback callback = (ResultCallback) this.payload;
                Future future = (ListenableTask) this.target;
                // Fast path: a future that exposes its failure directly is reported without
                // calling get(), so the callback gets the original throwable and not an
                // ExecutionException wrapper.
                if (future instanceof FailureAccess) {
                    Throwable error = ((FailureAccess) future).tryGetFailure();
                    if (error != null) {
                        callback.zza(error);
                        return;
                    }
                }

                // retries is set when get() is interrupted; the loop then calls get() again until
                // it returns, and the thread's interrupt flag is restored afterwards so the
                // interruption is not lost.
                int retries = 0;
                while (true) {
                    try {
                        if (future.isDone()) {
                            Object result;
                            while (true) {
                                try {
                                    result = future.get();
                                    break;
                                } catch (InterruptedException retry) {
                                    retries = 1;
                                } catch (Throwable t) {
                                    if (retries != 0) {
                                        Thread.currentThread().interrupt();
                                    }
                                    throw t;
                                }
                            }

                            if (retries != 0) {
                                Thread.currentThread().interrupt();
                            }

                            callback.zzb(result);
                            return;
                        } else {
                            // Callers must run this only after the future completes; if it is not
                            // done, this exception is caught below and reported to zza as a
                            // failure.
                            throw new IllegalStateException(
                                    SharedUtils.format("Future was expected to be done: %s", future));
                        }
                    } catch (ExecutionException ex) {
                        // Unwraps the future's own failure so the callback sees the cause rather
                        // than the ExecutionException.
                        callback.zza(ex.getCause());
                        return;
                    } catch (Throwable t) {
                        // The outer while loop runs once: every path either returns a value
                        // through zzb or reports a throwable through zza.
                        callback.zza(t);
                        return;
                    }
                }
            case 1:
                // Kind 1 opens an overflow popup that was posted earlier; postedOpenRunnable is
                // cleared on each exit so another open can be posted.
                PopupHelper result = (PopupHelper) this.target;
                MenuPresenter implObj = (MenuPresenter) this.payload;

                if (implObj.menu != null) {
                    // The menu's callback is told about the mode change before the popup is shown.
                    MenuCallback stateObserver = implObj.menu.callback;
                    if (stateObserver != null) {
                        stateObserver.onMenuModeChange(implObj.menu);
                    }
                }

                View menuView = (View) implObj.menuView;
                // A menu view with no window token is not attached to a window and cannot host the
                // popup, so the open is dropped.
                if (menuView == null || menuView.getWindowToken() == null) {
                    implObj.postedOpenRunnable = null;
                    return;
                }

                // An already-showing popup is only recorded; a hidden one is shown and recorded
                // only when it has an anchor view, so overflowPopup stays unchanged when there is
                // nothing to anchor to.
                if (!result.isShowing()) {
                    if (result.anchorView != null) {
                        result.showPopup(0, 0, false, false);
                        implObj.overflowPopup = result;
                    }
                } else {
                    implObj.overflowPopup = result;
                }

                implObj.postedOpenRunnable = null;
                return;
            case 2:
                // Kind 2 removes the lifecycle callbacks in payload from the application in
                // target.
                Application application = (Application) this.target;
                LifecycleCallbacks callback1 = (LifecycleCallbacks) this.payload;
                application.unregisterActivityLifecycleCallbacks(callback1);
                return;
            case 3:
                DiffTask self = (DiffTask) this.payload;
                ListDiffer observable = (ListDiffer) self.differ;
                // a newer diff has been scheduled since this one started
                if (observable.maxScheduledGeneration != self.generation) {
                    return;
                }

                List observers = (List) self.newList;
                DiffResult handler = (DiffResult) this.target;
                Runnable onAdded = (Runnable) self.commitCallback;
                // The old read-only list is captured before the swap so onCurrentListChanged can
                // receive both the previous list and the commit callback.
                List previous = observable.readOnlyList;

                // The new list is installed before updates are dispatched, so anything reacting to
                // the update callbacks reads the new contents.
                observable.list = observers;
                observable.readOnlyList = Collections.unmodifiableList(observers);

                handler.dispatchUpdatesTo(observable.updateCallback);
                observable.onCurrentListChanged(previous, onAdded);
                return;
            case 4:
                // Kind 4 posts push-notification statistics as a JSON body, using the sdk key,
                // user id and game id held by the client together with extras read from the
                // intent.
                PushStatsReporter client = (PushStatsReporter) this.payload;
                Intent intent = (Intent) this.target;

                try {
                    Log.d("ByteBrew Push", "Sending Push Stats");
                    URL url = new URL("https://push-api.bytebrew.io/push/services/logs");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("sdk-key", (String) client.sdkKey);
                    connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);

                    JSONObject json = new JSONObject();
                    json.put("user_id", (String) client.userId);
                    // log_type is the intent's pushIntent extra; session_id is added only when
                    // that extra equals OPENED.
                    json.put("log_type", intent.getStringExtra("pushIntent"));
                    json.put("game_id", (String) client.gameId);
                    json.put("sent_id", intent.getStringExtra("byte_message_sent_id"));

                    String pushIntent = intent.getStringExtra("pushIntent");
                    if (pushIntent.equals("OPENED")) {
                        json.put("session_id", intent.getStringExtra("session_id"));
                    }

                    OutputStream out = connection.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
                    // Closing the writer flushes the buffered JSON into the connection's output
                    // stream before the response is requested.
                    writer.write(json.toString());
                    writer.close();
                    out.close();

                    Log.d("ByteBrew HTTP", "Sent Push Request Stats");
                    // Reading the response code completes the request and waits for the server's
                    // reply.
                    int responseCode = connection.getResponseCode();
                } catch (Exception e) {
                    Log.d("ByteBrew HTTP", "Push Stat Update Failed " + e.getMessage());
                }

                ((ExecutorService) client.executor).shutdown();
                return;
            case 5:
                // Kinds 5, 9 and 11 share one shape: the text watcher of the end-icon delegate
                // held by the payload is removed from the text field in target.
                EndIconHolder binding = (EndIconHolder) this.payload;
                ClearTextIconDelegate editText = (ClearTextIconDelegate) binding.delegate;
                EditText target = (EditText) this.target;
                target.removeTextChangedListener(editText.textWatcher);
                return;
            case 6:
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.payload;
                // Holding worker.d makes the stopped check and the hand-off one step with respect
                // to other code that locks the same object: a stopped worker completes f with a
                // retry result, otherwise f is chained to the future in target.
                synchronized (worker.d) {
                    boolean stopped = worker.e;
                    SettableResultFuture future2 = worker.f;
                    if (stopped) {
                        future2.set(new RetryResult());
                        return;
                    }

                    ListenableFuture delegateFuture = (ListenableFuture) this.target;
                    future2.setFuture(delegateFuture);
                    return;
                }
            case 7:
                // Kind 7 starts change animations for one batch of ChangeInfo records and then
                // drops the batch from the pending list.
                ItemChangeAnimator animator = (ItemChangeAnimator) this.payload;
                ArrayList<ChangeInfo> finished = (ArrayList<ChangeInfo>) this.target;

                for (int i = 0, size = finished.size(); i < size; i++) {
                    ChangeInfo info = finished.get(i);
                    ArrayList<androidx.recyclerview.widget.s> active = animator.changeAnimations;
                    long duration = animator.changeDuration;

                    androidx.recyclerview.widget.s oldHolder = info.oldHolder;
                    View oldView = oldHolder == null ? null : oldHolder.itemView;

                    androidx.recyclerview.widget.s newHolder = info.newHolder;
                    View newView = newHolder == null ? null : newHolder.itemView;

                    // The old view moves by the difference of the recorded positions and fades
                    // out; for example fromX 10 and toX 40 give a translationX of 30. Its holder
                    // is added to changeAnimations before the animation starts.
                    if (oldView != null) {
                        ViewPropertyAnimator oldAnim = oldView.animate().setDuration(duration);
                        active.add(info.oldHolder);
                        oldAnim.translationX((float) (info.toX - info.fromX));
                        oldAnim.translationY((float) (info.toY - info.fromY));
                        oldAnim.alpha(0.0f).setListener(new ChangeAnimationListener(animator, info, oldAnim, oldView, 0)).start();
                    }

                    // The new view animates back to zero translation and full opacity over the
                    // same duration; the listener's last argument is 0 for the old view and 1 for
                    // the new one.
                    if (newView != null) {
                        ViewPropertyAnimator newAnim = newView.animate();
                        active.add(info.newHolder);
                        newAnim.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f)
                                .setListener(new ChangeAnimationListener(animator, info, newAnim, newView, 1)).start();
                    }
                }

                // The batch list is emptied and then removed from changesList so it is no longer
                // treated as pending.
                finished.clear();
                animator.changesList.remove(finished);
                return;
            case 8:
                // Kind 8 logs the work id and hands the work to the scheduler as a one-element
                // array.
                WorkDelayTracker manager = (WorkDelayTracker) this.payload;
                ScheduledWork workRequest = (ScheduledWork) this.target;
                TaggedLogger logger = TaggedLogger.get();
                String tag = WorkDelayTracker.TAG;
                logger.debug(tag, StringHelpers.concat("Scheduling work ", workRequest.id));
                manager.scheduler.schedule(new ScheduledWork[] {workRequest});
                return;
            case 9:
                EndIconHolder binding1 = (EndIconHolder) this.payload;
                DropdownIconDelegate autoListener = (DropdownIconDelegate) binding1.delegate;
                AutoCompleteTextView autoView = (AutoCompleteTextView) this.target;
                autoView.removeTextChangedListener(autoListener.textWatcher);
                return;
            case 10:
                // Kind 10 is a worker that drains a LimitedTaskDispatcher, starting with the task
                // already in target and fetching each next one from the queue.
                LimitedTaskDispatcher taskQueue = (LimitedTaskDispatcher) this.payload;
                int batchCount = 0;

                try {
                    while (true) {
                        try {
                            ((Runnable) this.target).run();
                        } catch (Throwable t) {
                            // A failing task is passed to the coroutine exception handler and does
                            // not stop the loop; later tasks still run.
                            CoroutineExceptions.handleException(EmptyContext.INSTANCE, t);
                        }

                        Runnable nextTask = taskQueue.nextTask();
                        // An empty queue ends this worker normally.
                        if (nextTask == null) {
                            return;
                        }

                        this.target = nextTask;
                        // The next task is stored in target before any yield, so a re-dispatched
                        // run starts with it and no task is skipped.
                        batchCount++;

                        // after a batch of tasks, yield back to the underlying dispatcher if it wants to
                        if (batchCount >= 16) {
                            LimitedTaskDispatcher queue = (LimitedTaskDispatcher) this.payload;
                            if (SharedUtils.isDispatchNeeded(queue.dispatcher, queue)) {
                                LimitedTaskDispatcher queue2 = (LimitedTaskDispatcher) this.payload;
                                SharedUtils.dispatch(queue2.dispatcher, queue2, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable t) {
                    // If anything escapes the loop, the running-worker count is decremented under
                    // workerLock before rethrowing, so the count keeps matching the number of live
                    // workers.
                    LimitedTaskDispatcher queue3 = (LimitedTaskDispatcher) this.payload;
                    synchronized (queue3.workerLock) {
                        LimitedTaskDispatcher.RUNNING_WORKERS.decrementAndGet(queue3);
                    }
                    throw t;
                }
            case 11:
                EndIconHolder binding2 = (EndIconHolder) this.payload;
                PasswordIconDelegate autoListener2 = (PasswordIconDelegate) binding2.delegate;
                EditText editText3 = (EditText) this.target;
                editText3.removeTextChangedListener(autoListener2.textWatcher);
                return;
            case 12:
                // Kind 12 resumes the continuation with the unit value without dispatching,
                // passing the dispatcher held in target.
                ResumableContinuation self2 = (ResumableContinuation) this.payload;
                TaskDispatcher inputBuffer = (TaskDispatcher) this.target;
                self2.resumeUndispatched(inputBuffer, UnitValue.INSTANCE);
                return;
            case 13:
                try {
                    // Kind 13 drains the OrderedExecutor queue; on an Error the state is reset to
                    // 1, which toString shows as IDLE, so a later submission can start a new
                    // worker, and the Error is rethrown.
                    runQueuedTasks();
                    return;
                } catch (Error err) {
                    synchronized (((OrderedExecutor) this.payload).queue) {
                        ((OrderedExecutor) this.payload).workerRunningState = 1;
                    }
                    throw err;
                }
            case 14:
                // Kind 14 advances a swipe settle once per animation frame.
                SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.payload;
                DragHelper viewDragHelper = behavior.a;
                // keep re-posting until the drag helper has finished settling
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    // While the drag helper is still settling, this same instance is re-posted for
                    // the next frame with its dismiss flag unchanged.
                    View dismissView = (View) this.target;
                    WeakHashMap viewAnimators = ViewAnimatorRegistry.animators;
                    dismissView.postOnAnimation(this);
                } else if (this.dismiss && behavior.listener != null) {
                    // settling has finished: a dismissing swipe now tells the listener
                    behavior.listener.onDismiss((View) this.target);
                }
                return;
            case 15:
                // Kind 15 chains the deferred future in target to the worker's foreground-info
                // future.
                SettableResultFuture deferred = (SettableResultFuture) this.target;
                ForegroundTask workerExecutor = (ForegroundTask) this.payload;
                deferred.setFuture(workerExecutor.worker.getForegroundInfoAsync());
                return;
            case 16:
                PlayerController player = (PlayerController) this.payload;
                SurfaceTexture texture = (SurfaceTexture) this.target;
                // Kinds 16 and 17 prepare the player first, then send the surface texture or video
                // size to the player's handler; if no handler exists, nothing is sent.
                PlayerController.prepare(player);

                if (PlayerController.getHandler(player) != null) {
                    Message message = PlayerController.getHandler(player).obtainMessage(111, texture);
                    message.sendToTarget();
                }
                return;
            case 17:
                PlayerController player2 = (PlayerController) this.payload;
                VideoSize size = (VideoSize) this.target;
                PlayerController.prepare(player2);

                if (PlayerController.getHandler(player2) != null) {
                    Message sizeMessage = PlayerController.getHandler(player2).obtainMessage(107, size);
                    sizeMessage.sendToTarget();
                }
                return;
            case 18:
                RequestHandle wrapper = (RequestHandle) this.target;
                // Kind 18 removes the request stored under this name from the client's request
                // map.
                String name = (String) this.payload;
                ((HsdpClient) wrapper.client).requests.remove(name);
                return;
            case 19:
                // Kind 19 sends a video-disabled analytics event built with the event time for the
                // period currently being read and carrying the payload object.
                VideoEventDispatcher holder = (VideoEventDispatcher) this.target;
                io.bidmachine.media3.exoplayer.d arg = (io.bidmachine.media3.exoplayer.d) this.payload;
                synchronized (arg) {
                }

                String top = PlatformInfo.NAME;
                PlayerListenerImpl exo = (PlayerListenerImpl) holder.listener;
                AnalyticsCollector analytics = exo.player.analyticsCollector;
                EventTime factory = analytics.generateEventTime((MediaPeriodKey) analytics.periodTracker.readingPeriod);
                analytics.sendEvent(factory, 1020, new VideoDisabledEvent(factory, arg));
                return;
            case 20:
                PlayerImpl adapter = (PlayerImpl) this.target;
                // Kind 20 checks the application thread first; when ThreadChecks asks for a
                // repost, the same instance is posted to the playback handler and runs this branch
                // again there.
                adapter.verifyApplicationThread();

                if (ThreadChecks.requiresRepost()) {
                    adapter.getPlaybackHandler().post(this);
                } else {
                    PendingAction audioFocusManager = (PendingAction) this.payload;
                    // The scheduled state is read before scheduledAtMs is cleared, and perform
                    // runs only when the action was scheduled at that point, so an unscheduled
                    // action is just reset.
                    boolean playing = audioFocusManager.isScheduled();
                    audioFocusManager.scheduledAtMs = 0L;
                    if (playing) {
                        audioFocusManager.perform();
                    }
                }
                return;
            case 21:
                ObjectHolder wrapper2 = (ObjectHolder) this.target;
                // Kind 21 hides a loading panel: the view is removed from the window manager only
                // while it has a parent.
                View loadingView = (View) this.payload;
                Log.i("HsdpLoadingPanel", "hideLoading");
                try {
                    if (loadingView.getParent() != null) {
                        WindowManager wm = (WindowManager) wrapper2.first;
                        wm.removeView(loadingView);
                    }
                } catch (RuntimeException e) {
                    Log.e("HsdpLoadingPanel", "Error removing view from WindowManager", e);
                }
                wrapper2.second = null;
                return;
            case 22:
                // Kind 22 subscribes the async source so that emitted values go into the holder's
                // atomic reference; requireNonNull fails before subscribing if the reference is
                // null.
                ReferenceHolder manager3 = (ReferenceHolder) this.target;
                AsyncSource client2 = (AsyncSource) this.payload;
                AtomicReference reference = manager3.reference;
                Objects.requireNonNull(reference);
                IndexedCallback mapper = new IndexedCallback(reference, 20);
                IndexedConsumer onError = new IndexedConsumer(11);
                client2.subscribe(mapper, onError);
                return;
            case 23:
                CancellableTask cancellable = (CancellableTask) this.target;
                // Kind 23 cancels the payload future, with interruption, only when the task in
                // target has been cancelled; otherwise it does nothing.
                if (cancellable.isCancelled()) {
                    Future<?> task = (Future<?>) this.payload;
                    task.cancel(true);
                }
                return;
            case 24:
                onServiceConnected();
                return;
            case 25:
                // Kind 25 builds a script engine backed by an ad web view, registers its message
                // handlers, starts loading the script and arms a load timeout; startTime is shared
                // by the loaded callback, the /jsLoaded handler and the timeout task.
                JsEngineLoadListener listener = (JsEngineLoadListener) this.payload;
                JsEngineRequest params = (JsEngineRequest) this.target;
                long startTime = zzt.zzk().currentTimeMillis();

                ArrayList tracking = new ArrayList<>();
                JsEngine jsEngine;

                try {
                    zze.zza("loadJavascriptEngine > Before createJavascriptEngine");
                    Context context = params.context;
                    VersionInfoParcel versionInfo = params.versionInfo;
                    jsEngine = new JsEngine();
                    zzt.zzd();
                    AdWebView js;
                    js = AdWebViewFactory.create(context, new ViewSize(0, 0, 0), "", false, false, null, null, versionInfo, null, null, new AdEventTracker(), null, null, null, null, null);
                    jsEngine.webView = js;
                    js.zzE().setWillNotDraw(true);
                    zze.zza("loadJavascriptEngine > After createJavascriptEngine");
                } catch (Throwable t) {
                    // On a creation failure the listener hears one failure call: reportFailure
                    // when the first flag is set, otherwise onLoadFailed after the exception is
                    // reported or logged depending on the second flag.
                    int category = zze.zza;
                    zzo.zzg("Error creating webview.", t);
                    Flag reportFlag = Flags.REPORT_ENGINE_CREATE_ERROR;
                    if ((Boolean) zzba.zzc().get(reportFlag)) {
                        listener.reportFailure("SdkJavascriptFactory.loadJavascriptEngine.createJavascriptEngine", t);
                        return;
                    }

                    Flag throwFlag = Flags.ALTERNATE_ERROR_REPORT;
                    if ((Boolean) zzba.zzc().get(throwFlag)) {
                        zzt.zzh().reportException("SdkJavascriptFactory.loadJavascriptEngine", t);
                    } else {
                        zzt.zzh().logException("SdkJavascriptFactory.loadJavascriptEngine", t);
                    }
                    listener.onLoadFailed();
                    return;
                }

                zze.zza("loadJavascriptEngine > Before setting new engine loaded listener");
                EngineLoadedCallback loadHandler = new EngineLoadedCallback(params, tracking, startTime, listener, jsEngine);
                AdWebView engine = jsEngine.webView;
                // The loaded callback is attached only when the engine has a web view.
                if (engine != null) {
                    engine.zzP().loadedListener = new IndexedCallback(loadHandler, 21);
                }

                zze.zza("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
                JsLoadedHandler gmsgHandler = new JsLoadedHandler(params, startTime, listener, jsEngine);
                jsEngine.registerHandler("/jsLoaded", gmsgHandler);

                // The reload handler is handed to the helper before it is registered for
                // /requestReload.
                zzbv helper = new zzbv();
                ReloadRequestHandler reloadHandler = new ReloadRequestHandler(params, jsEngine, helper);
                helper.zzb(reloadHandler);

                zze.zza("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
                // when restricted, the reload handler is only registered inside the GMS package
                if (((Boolean) ReloadFlags.RESTRICT_RELOAD_HANDLER.get()).booleanValue()) {
                    String packageName = params.context.getPackageName();
                    if (TextUtils.equals(packageName, "com.google.android.gms")) {
                        jsEngine.registerHandler("/requestReload", reloadHandler);
                    }
                } else {
                    jsEngine.registerHandler("/requestReload", reloadHandler);
                }

                String assetPath = params.javascriptPath;
                zze.zza("loadJavascriptEngine > javascriptPath: " + assetPath);

                // The path picks the load route: a name ending in .js is wrapped in a minimal HTML
                // page with a script tag, so engine.js becomes a page whose script src is
                // engine.js; text starting with <html> is loaded directly; anything else goes
                // through the wrapper loader with mode 1. Each load runs on the UI thread.
                if (assetPath.endsWith(".js")) {
                    zze.zza("loadJavascriptEngine > Before newEngine.loadJavascript");
                    zze.zza("loadJavascript on adWebView from path: " + assetPath);
                    String html = "<!DOCTYPE html><html><head><script src=\"" + assetPath
                            + "\"></script></head><body></body></html>";
                    EngineLoadTask jsLoader = new EngineLoadTask(jsEngine, html, 0);
                    JsEngine.runOnUiThread(jsLoader);
                    zze.zza("loadJavascriptEngine > After newEngine.loadJavascript");
                } else if (assetPath.startsWith("<html>")) {
                    zze.zza("loadJavascriptEngine > Before newEngine.loadHtml");
                    zze.zza("loadHtml on adWebView from html");
                    HtmlLoadTask htmlLoader = new HtmlLoadTask(jsEngine, assetPath, 0);
                    JsEngine.runOnUiThread(htmlLoader);
                    zze.zza("loadJavascriptEngine > After newEngine.loadHtml");
                } else {
                    zze.zza("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
                    zze.zza("loadHtmlWrapper on adWebView from path: " + assetPath);
                    EngineLoadTask htmlWrapper = new EngineLoadTask(jsEngine, assetPath, 1);
                    JsEngine.runOnUiThread(htmlWrapper);
                    zze.zza("loadJavascriptEngine > After newEngine.loadHtmlWrapper");
                }

                zze.zza("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
                Handler uiHandler = zzs.zza;
                LoadTimeoutTask timeout = new LoadTimeoutTask(params, listener, jsEngine, tracking, startTime, 0);
                Flag timeoutFlag = Flags.ENGINE_LOAD_TIMEOUT_MS;
                int timeoutMs = ((Integer) zzba.zzc().get(timeoutFlag)).intValue();
                // Every successful creation reaches this point, so each loading route gets a
                // timeout posted on the UI handler after the number of milliseconds read from the
                // flag.
                uiHandler.postDelayed(timeout, (long) timeoutMs);
                return;
            case 26:
                // Kind 26 passes the message to zzc on the zzu object, with null as its second
                // argument.
                zzu zzuVar = (zzu) this.target;
                String message = (String) this.payload;
                zzuVar.zzc(message, null);
                return;
            case 27:
                encodeBitmapPng();
                return;
            case 28:
                // Kind 28 looks up the audio service and stores it in the static
                // AudioState.audioManager before calling onReady, so the callback can read it.
                Context context = (Context) this.target;
                AudioInitCallback callback2 = (AudioInitCallback) this.payload;
                AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                AudioState.audioManager = audioManager;
                callback2.onReady();
                return;
            default:
                // Every kind without its own case lands here: the error text is forwarded as an
                // error event with what and extra pairs, but only if a listener is set.
                PlayerAdapter playerAdapter = (PlayerAdapter) this.target;
                String errorText = (String) this.payload;
                PlayerEventListener playerListener = playerAdapter.listener;
                if (playerListener != null) {
                    playerListener.dispatchEvent("error", "what", "ExoPlayerAdapter error", "extra", errorText);
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Only kinds 0 and 13 get custom text; every other kind uses the default object
        // description.
        switch (this.kind) {
            case 0:
                ResultCallback source = (ResultCallback) this.payload;
                // Kind 0 seeds a holder with this class's simple name and links one new entry
                // holding the callback after the current one; the holder's own toString gives the
                // result.
                ObjectHolder wrapper = new ObjectHolder(DispatchRunnable5.class.getSimpleName(), 16);
                LinkedEntry currentHolder = (LinkedEntry) wrapper.second;
                LinkedEntry newHolder = new LinkedEntry(0x14, false);
                currentHolder.next = newHolder;
                wrapper.second = newHolder;
                newHolder.value = source;
                String result = wrapper.toString();
                return result;
            case 13:
                OrderedExecutor executor = (OrderedExecutor) this.payload;
                Runnable current = (Runnable) this.target;
                String stateString;
                // With no task in target the worker is idle between tasks, so its state is shown:
                // 1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING, anything else null; while a task runs,
                // that task is shown.
                if (current == null) {
                    StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = executor.workerRunningState;
                    stateString = "null";
                    switch (state) {
                        case 1:
                            stateString = "IDLE";
                            break;
                        case 2:
                            stateString = "QUEUING";
                            break;
                        case 3:
                            stateString = "QUEUED";
                            break;
                        case 4:
                            stateString = "RUNNING";
                            break;
                        default:
                            stateString = "null";
                            break;
                    }
                    stateString = builder.append(stateString).append("}").toString();
                    return stateString;
                }

                stateString = "SequentialExecutorWorker{running=" + current + "}";
                return stateString;
            default:
                return super.toString();
        }
    }

    /**
     * Compresses the bitmap as PNG into a byte output; PNG is lossless, so the quality argument of
     * 0 is ignored by Bitmap.compress.
     */
    private final void encodeBitmapPng() {
        ImageReportBuilder imageProcessor = (ImageReportBuilder) this.target;
        Bitmap bitmap = (Bitmap) this.payload;

        EmptyByteSequence listener = ByteSequence.EMPTY;
        ByteSequenceOutput outputStream = new ByteSequenceOutput();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);

        // Only the message building runs under the processor's lock: an image message with the PNG
        // bytes, mime type and type 2 is built, then added to the shared report builder;
        // copyOnWrite is called before each change to a builder's instance.
        synchronized (imageProcessor.lock) {
            MessageBuilder externalBuilder = imageProcessor.reportBuilder;
            MessageBuilder internalBuilder = ImageMessage.newBuilder();
            ByteSequence bytes = outputStream.toByteSequence();
            internalBuilder.copyOnWrite();
            ((ImageMessage) internalBuilder.instance).setData(bytes);
            internalBuilder.copyOnWrite();
            ((ImageMessage) internalBuilder.instance).setMimeType("image/png");
            internalBuilder.copyOnWrite();
            ((ImageMessage) internalBuilder.instance).setType(2);
            ImageMessage built = (ImageMessage) internalBuilder.build();
            externalBuilder.copyOnWrite();
            ((ReportMessage) externalBuilder.instance).addImage(built);
        }
    }

    /**
     * Handles a service connection: the binder becomes the service interface, listeners are told,
     * a death recipient is linked, and tasks queued during connecting are run.
     */
    private final void onServiceConnected() {
        ServiceConnectionCallback binding = (ServiceConnectionCallback) this.target;
        ServiceConnectionManager manager = (ServiceConnectionManager) binding.manager;
        IBinder binder = (IBinder) this.payload;
        InterfaceFactory factory = (InterfaceFactory) manager.interfaceFactory;

        // The service is stored on the manager first because the death-link step below reads it
        // back from there.
        IInterface service = (IInterface) factory.asInterface(binder);
        manager.service = service;

        Log.i("ServiceConnMgrImpl", "notifyOnConnected");
        CopyOnWriteArrayList<HsdpClient> listeners = (CopyOnWriteArrayList<HsdpClient>) manager.listeners;
        for (HsdpClient listener : listeners) {
            listener.getClass();
            Log.i("HsdpClientImpl", "HSDP bound service connected");
        }

        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            Log.i("ServiceConnMgrImpl", "linkToDeath");
        }

        // A failed death link is only logged; the connecting flag is still cleared and pending
        // tasks still run.
        try {
            IInterface currentService = (IInterface) manager.service;
            if (currentService == null) {
                throw null;
            }
            IBinder serviceBinder = currentService.asBinder();
            DeathRecipientImpl deathRecipient = (DeathRecipientImpl) manager.deathRecipient;
            serviceBinder.linkToDeath(deathRecipient, 0);
        } catch (RemoteException ex) {
            Log.e("ServiceConnMgrImpl", "linkToDeath failed", ex);
        }

        manager.connecting = false;
        ArrayList<Runnable> pending = (ArrayList<Runnable>) manager.pendingTasks;
        // Pending tasks run in insertion order while the list's lock is held, then the list is
        // cleared, so each queued task runs once.
        synchronized (pending) {
            for (int i = 0, size = pending.size(); i < size; i++) {
                Runnable task = pending.get(i);
                task.run();
            }

            ((ArrayList) manager.pendingTasks).clear();
        }
    }

    /**
     * The boolean argument is not stored, so dismiss stays false for instances built this way.
     */
    public DispatchRunnable5(Object payload, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Used only for kind 14; dismiss decides whether the listener's onDismiss is called once
     * settling ends.
     */
    public DispatchRunnable5(SwipeDismissBehavior behavior, View anchor, boolean dismiss) {
        this.kind = 14;
        this.payload = behavior;
        this.target = anchor;
        this.dismiss = dismiss;
    }

    /**
     * Kind 13 worker; target stays null until the worker polls its first task.
     */
    public DispatchRunnable5(OrderedExecutor executor) {
        this.kind = 13;
        this.payload = executor;
    }

    /**
     * Takes target before payload, the reverse order of the four-argument constructor.
     */
    public DispatchRunnable5(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Drains the executor queue one task at a time; run() for kind 13 calls this and resets the
     * state if an Error escapes.
     */
    public void runQueuedTasks() {
        boolean interrupted = false;

        try {
            int startedQueue = 0;

            ArrayDeque queue;
            while (true) {
                queue = ((OrderedExecutor) this.payload).queue;

                synchronized (queue) {
                    // On the first pass under the queue lock the worker claims the queue: if the
                    // state is already 4 another worker is draining it and this one returns;
                    // otherwise the run count is increased and the state set to 4.
                    if (startedQueue == 0) {
                        OrderedExecutor executor = (OrderedExecutor) this.payload;
                        // state 4 means another worker is already running the queue
                        if (executor.workerRunningState != 4) {
                            executor.workerRunCount += 1L;
                            executor.workerRunningState = 4;
                            startedQueue = 1;
                        } else {
                            return;
                        }
                    }

                    // Each task is polled under the lock but run outside it, so callers adding to
                    // the queue are not blocked while a task runs.
                    this.target = (Runnable) ((OrderedExecutor) this.payload).queue.poll();
                    if (this.target == null) {
                        // queue drained: back to idle
                        ((OrderedExecutor) this.payload).workerRunningState = 1;
                        return;
                    }
                }

                // Thread.interrupted clears the flag before each task, so one task's interrupt
                // does not reach the next; the accumulated value restores the flag in the finally
                // block.
                interrupted |= Thread.interrupted();

                try {
                    ((Runnable) this.target).run();
                } catch (Exception ex) {
                    Level level = Level.SEVERE;
                    Logger logger = OrderedExecutor.LOGGER.get();
                    logger.log(level, "Exception while executing runnable " + ((Runnable) this.target), ex);
                } finally {
                    // target is reset after each task, so toString reports the state again between
                    // tasks.
                    this.target = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
