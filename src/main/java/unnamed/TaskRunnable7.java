/*
 * Runs one of many small deferred tasks, picked by the integer kind, so that a single Runnable
 * type can be posted to executors, handlers or the UI thread. Each constructor stores a kind plus
 * two untyped slots, target and argument. run() casts both slots to whatever types that kind
 * expects, so a caller must pair each kind with matching objects or get a ClassCastException. Kind
 * 12 is the worker of a sequential executor: it drains that executor's queue and uses target for
 * the task currently running, which toString() reports. The other kinds deliver future results,
 * post JSON over HTTP, read media track metadata, bind a service, stop an activity reflectively,
 * and more.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;

import androidx.work.ListenableWorker;

import com.bytebrew.bytebrewlibrary.ByteBrewHandler;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.zzbyy;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.logging.Level;

import org.json.JSONObject;

public final class TaskRunnable7 implements Runnable {
    /**
     * Picks the branch in run() and toString(). Every value from 0 to 28 has its own case in
     * run(); any other value falls to the default branch, which reports a player exception.
     */
    public final int kind;
    /**
     * Not final because kind 12 overwrites it with each runnable it polls and clears it after that
     * runnable finishes; toString() reads it to show what is running.
     */
    public Object target;
    public final Object argument;

    /**
     * Same as the three-argument constructor below except for parameter order; the boolean has no
     * effect on any field.
     */
    public TaskRunnable7(final Object argument, final Object target, final int kind, final boolean b) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    public TaskRunnable7(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds the queue worker for a sequential executor: kind 12, the executor in argument, and
     * target left null until drainQueue() polls a task.
     */
    public TaskRunnable7(final SequentialExecutor2 executor) {
        this.kind = 12;
        this.argument = executor;
    }

    /**
     * Runs the script string in argument on the web view in target. Support for evaluateJavascript
     * is probed once per process with an empty function, and the answer is cached in a shared
     * Boolean. If the probe throws IllegalStateException, every later script on any view takes the
     * javascript: URL path instead.
     */
    private final void runJavascript() {
        final WebView target = (AdWebView)this.target;
        final String s = (String)this.argument;
        boolean supported;
        // The class lock keeps two threads from probing at the same time and makes the cached
        // answer visible to all callers.
        synchronized (AwaitKt.class) {
            if (AwaitKt.javascriptEvaluationSupported == null) {
                try {
                    target.evaluateJavascript("(function(){})()", null);
                    AwaitKt.javascriptEvaluationSupported = Boolean.TRUE;
                }
                catch (final IllegalStateException ex) {
                    AwaitKt.javascriptEvaluationSupported = Boolean.FALSE;
                }
            }
            supported = AwaitKt.javascriptEvaluationSupported;
        }
        if (supported) {
            target.evaluateJavascript(s, null);
        }
        else {
            // Prefixing the script with javascript: makes loadUrl run it. As with the null
            // callback above, no result comes back.
            target.loadUrl("javascript:".concat(s));
        }
    }

    /**
     * Runs the queued tasks of the executor in argument one at a time until poll() returns null.
     * On the first pass it returns at once if the executor is already in state 4 (RUNNING);
     * otherwise it bumps runCount and claims state 4. An empty queue sets state 1 (IDLE) under the
     * same lock, so the idle check and the state change happen together. Each task runs outside
     * the lock, so other threads can still enqueue work while it runs.
     */
    public void drainQueue() {
        // n records that this call has already claimed the RUNNING state, so the claim is checked
        // only once per drain. b remembers whether any task left the thread interrupted.
        int n = 0;
        boolean b = false;
        try {
            while (true) {
                final ArrayDeque queue = ((SequentialExecutor2)this.argument).queue;
                synchronized (queue) {
                    if (n == 0) {
                        final SequentialExecutor2 sequentialExecutor = (SequentialExecutor2)this.argument;
                        if (sequentialExecutor.state == 4) {
                            return;
                        }
                        ++sequentialExecutor.runCount;
                        sequentialExecutor.state = 4;
                        n = 1;
                    }
                    this.target = (Runnable)((SequentialExecutor2)this.argument).queue.poll();
                    if (this.target == null) {
                        ((SequentialExecutor2)this.argument).state = 1;
                        break;
                    }
                }
                // Clearing the interrupt flag before each task stops one task's interrupt from
                // leaking into the next. The flags are ORed together and restored once, after
                // draining ends.
                b |= Thread.interrupted();
                try {
                    ((Runnable)this.target).run();
                }
                catch (final RuntimeException ex) {
                    SequentialExecutor2.LOGGER.log(Level.SEVERE, "Exception while executing runnable " + (Runnable)this.target, (Throwable)ex);
                }
                finally {
                    // Clearing target between tasks makes toString() report the executor state
                    // instead of a finished task.
                    this.target = null;
                }
            }
        }
        finally {
            // Re-asserts the interrupt that any task raised, so the calling thread's owner still
            // sees it.
            if (b) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * For kind 12, returns either the running task or the executor's state name. For kind 0,
     * builds a helper string headed by this class's simple name with the callback as its entry.
     * Any other kind uses Object's default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 12: {
                final Runnable target = (Runnable)this.target;
                String s;
                if (target != null) {
                    s = "SequentialExecutorWorker{running=" + target + "}";
                }
                else {
                    final int state = ((SequentialExecutor2)this.argument).state;
                    // States 1 to 4 map to IDLE, QUEUING, QUEUED and RUNNING, and any other value
                    // prints as null. Example: state 3 gives
                    // SequentialExecutorWorker{state=QUEUED}.
                    s = "SequentialExecutorWorker{state=" + (state != 1
                            ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE") + "}";
                }
                return s;
            }
            case 0: {
                final ToStringHelper toStringHelper = new ToStringHelper(TaskRunnable7.class.getSimpleName());
                final ResultCallback2 argument = (ResultCallback2)this.argument;
                // Appends a node holding the callback by linking it after the helper's current
                // tail and then moving tail to it.
                final MultiHandler multiHandler = new MultiHandler(4, false);
                ((MultiHandler)toStringHelper.tail).secondary = multiHandler;
                toStringHelper.tail = multiHandler;
                multiHandler.primary = argument;
                return toStringHelper.toString();
            }
        }
    }

    /**
     * Snapshots content from the view in target, using the settings of the task in argument, and
     * passes the snapshot to the task's fetcher when it carries something. The view is skipped if
     * three things hold: a context is available, the task has a non-empty expected tag, and the
     * view's tag under the id resource named by a feature flag equals that tag. Exceptions are
     * logged and reported rather than thrown.
     */
    private final void fetchContentOnUiThread() {
        final ContentFetchTask contentFetchTask = (ContentFetchTask)this.argument;
        final View view = (View)this.target;
        contentFetchTask.getClass();
        try {
            final ContentSnapshot contentSnapshot = new ContentSnapshot(contentFetchTask.adRequest, contentFetchTask.adSize, contentFetchTask.startTime, contentFetchTask.flags, contentFetchTask.width, contentFetchTask.height, contentFetchTask.density, contentFetchTask.extras);
            final AdUtilsHolder zzg = zzt.zzg();
            Context context;
            // The context is read under the holder's lock and may be null. When it is null, the
            // tag check is skipped and content is always collected.
            synchronized (zzg.lock) {
                final ContextHolder instance = zzg.instance;
                if (instance != null) {
                    context = instance.context;
                }
                else {
                    context = null;
                }
            }
            if (context != null) {
                final String expectedTag = contentFetchTask.expectedTag;
                if (!TextUtils.isEmpty((CharSequence)expectedTag)) {
                    final String s = (String)view.getTag(context.getResources().getIdentifier((String)zzba.zzc().a(FeatureFlags.CONTENT_TAG_KEY), "id", context.getPackageName()));
                    // A matching tag marks this view to be left alone, so nothing is collected or
                    // scheduled.
                    if (s != null && s.equals(expectedTag)) {
                        return;
                    }
                }
            }
            final ContentResult collectContent = contentFetchTask.collectContent(view, contentSnapshot);
            contentSnapshot.finish();
            // Nothing is scheduled when status and code are both 0. Otherwise a nonzero code
            // always schedules. Code 0 schedules only if the snapshot's flags are nonzero and the
            // fetcher's pending list holds no equal snapshot. Example: status 1, code 0, flags 0
            // schedules nothing.
            if (collectContent.status != 0 || collectContent.code != 0) {
                final int code = collectContent.code;
                if (code != 0 || contentSnapshot.flags != 0) {
                    if (code == 0) {
                        final ContentFetcher fetcher = contentFetchTask.fetcher;
                        synchronized (fetcher.lock) {
                            // LinkedList.contains compares with equals, so a snapshot equal to one
                            // already pending is dropped rather than queued twice.
                            if (((LinkedList)fetcher.pending).contains(contentSnapshot)) {
                                return;
                            }
                        }
                    }
                    contentFetchTask.fetcher.schedule(contentSnapshot);
                }
            }
        }
        catch (final Exception ex) {
            final int zza = zze.zza;
            zzo.zzg("Exception in fetchContentOnUIThread", (Throwable)ex);
            zzt.zzh().d("ContentFetchTask.fetchContent", (Throwable)ex);
        }
    }

    /**
     * Casts target and argument as the kind requires and does that kind's work on the calling
     * thread. Each case comment below says which objects that kind expects in which slot.
     */
    @Override
    public final void run() {
        final int kind = this.kind;
        switch (kind) {
            // Reads the track info of the media player in target and, when the feature flag is on
            // and a listener exists, sends the video and audio details found as one
            // onMetadataEvent map. After that, the holder's surface callback handler is flushed
            // even when the flag, the listener or the track info is missing.
            case 28: {
                final PlayerHolder playerHolder = (PlayerHolder)this.argument;
                final MediaPlayer mediaPlayer = (MediaPlayer)this.target;
                final MetadataListener listener = playerHolder.listener;
                Label_report: {
                    if ((Boolean)zzba.zzc().a(FeatureFlags.REPORT_PLAYER_METADATA) && listener != null && mediaPlayer != null) {
                        MediaPlayer.TrackInfo[] trackInfo;
                        try {
                            // getTrackInfo can throw if the player is in the wrong state. The
                            // error is reported and metadata is skipped, but the flush below still
                            // runs.
                            trackInfo = mediaPlayer.getTrackInfo();
                            if (trackInfo == null) {
                                break Label_report;
                            }
                        }
                        catch (final RuntimeException ex5) {
                            zzt.zzh().d("AdMediaPlayerView.reportMetadata", ex5);
                            break Label_report;
                        }
                        final HashMap<String, String> hashMap = new HashMap<String, String>();
                        for (int i = 0; i < trackInfo.length; ++i) {
                            final MediaPlayer.TrackInfo trackInfo2 = trackInfo[i];
                            if (trackInfo2 != null) {
                                final int trackType = trackInfo2.getTrackType();
                                // In MediaPlayer.TrackInfo, type 1 is a video track and type 2 an
                                // audio track; other types are ignored. Later tracks of the same
                                // type overwrite earlier keys in the map.
                                if (trackType == 1) {
                                    final MediaFormat format = trackInfo2.getFormat();
                                    if (format != null) {
                                        if (format.containsKey("frame-rate")) {
                                            // frame-rate may be stored as a float or as an
                                            // integer. Reading a float first and falling back to
                                            // getInteger on ClassCastException covers both.
                                            try {
                                                hashMap.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                            }
                                            catch (final ClassCastException ex7) {
                                                hashMap.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                            }
                                        }
                                        if (format.containsKey("bitrate")) {
                                            // The bit rate is also cached on the holder as the map
                                            // entry is written.
                                            hashMap.put("bitRate", String.valueOf(playerHolder.bitRate = Integer.valueOf(format.getInteger("bitrate"))));
                                        }
                                        if (format.containsKey("width") && format.containsKey("height")) {
                                            final int integer = format.getInteger("width");
                                            final int integer2 = format.getInteger("height");
                                            // The text is width, an x, then height; for example,
                                            // 1920 and 1080 give 1920x1080. The builder's capacity
                                            // is sized from the lengths of both numbers.
                                            hashMap.put("resolution", new StringBuilder(NumberUtils.lengthOf(integer, 1) + String.valueOf(integer2).length()).append(integer).append("x").append(integer2).toString());
                                        }
                                        if (format.containsKey("mime")) {
                                            hashMap.put("videoMime", format.getString("mime"));
                                        }
                                        // The codecs-string key is only read on API 30 and higher,
                                        // for video here and for audio below.
                                        if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                            hashMap.put("videoCodec", format.getString("codecs-string"));
                                        }
                                        continue;
                                    }
                                    continue;
                                }
                                else {
                                    if (trackType != 2) {
                                        continue;
                                    }
                                    final MediaFormat format2 = trackInfo2.getFormat();
                                    if (format2 == null) {
                                        continue;
                                    }
                                    if (format2.containsKey("mime")) {
                                        hashMap.put("audioMime", format2.getString("mime"));
                                    }
                                    if (Build.VERSION.SDK_INT < 30) {
                                        continue;
                                    }
                                    if (!format2.containsKey("codecs-string")) {
                                        continue;
                                    }
                                    hashMap.put("audioCodec", format2.getString("codecs-string"));
                                }
                            }
                        }
                        // An empty map, for example when no track had a format, sends no event.
                        if (!hashMap.isEmpty()) {
                            listener.onEvent("onMetadataEvent", hashMap);
                        }
                    }
                }
                final SurfaceCallbackHandler handler = playerHolder.handler;
                if (handler != null) {
                    handler.flush();
                }
                return;
            }
            case 27: {
                // Writes the byte array in argument to the pipe stream in target as a 4-byte
                // big-endian length followed by the bytes, so the reader knows how many bytes to
                // expect. IO errors are logged and reported.
                final byte[] array = (byte[])this.argument;
                final ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = (ParcelFileDescriptor.AutoCloseOutputStream)this.target;
                DataOutputStream dataOutputStream = null;
                try {
                    dataOutputStream = new DataOutputStream((OutputStream)autoCloseOutputStream);
                    dataOutputStream.writeInt(array.length);
                    dataOutputStream.write(array);
                }
                catch (final IOException ex) {
                    final int zza = zze.zza;
                    zzo.zzg("Error transporting the ad response", (Throwable)ex);
                    zzt.zzh().d("LargeParcelTeleporter.pipeData.1", (Throwable)ex);
                }
                finally {
                    // Closing the DataOutputStream closes the pipe stream beneath it. If the
                    // wrapper was never created, the pipe stream is closed directly, so the write
                    // end is closed whether or not writing succeeded.
                    if (dataOutputStream == null) {
                        IOUtils.closeQuietly(autoCloseOutputStream);
                    }
                    else {
                        IOUtils.closeQuietly(dataOutputStream);
                    }
                }
                return;
            }
            case 26: {
                // Passes the overlay parcel in target, and field a of the holder in argument, to
                // the overlay launcher with true as the third argument.
                zzt.zzb();
                zzn.zza(((zzbyy)this.argument).a, (AdOverlayInfoParcel)this.target, true, null);
                return;
            }
            case 25: {
                // Kind 25 runs the script in argument on the web view in target; see
                // runJavascript().
                this.runJavascript();
                return;
            }
            case 24: {
                // When the flag is on, loads the logger class by name through the loader and
                // initializes it with a wrapper around the context in argument. Only after that
                // succeeds is c set on the holder in target. A load failure, RemoteException or
                // NullPointerException is logged and leaves c unset; if init throws, d keeps the
                // loaded logger while c stays unset.
                final boolean enabled = (Boolean)zzba.zzc().a(FeatureFlags.DYNAMITE_CLEARCUT_ENABLED);
                final Context context = (Context)this.argument;
                final io.bidmachine.iab.vast.activity.m holder = (io.bidmachine.iab.vast.activity.m)this.target;
                if (enabled) {
                    try {
                        holder.d = (ClearcutLogger)zzs.zza(context, "com.google.android.gms.ads.clearcut.DynamiteClearcutLogger", ClearcutLoaderHolder.LOADER);
                        ((ClearcutApi)(ClearcutLogger)holder.d).init(new ViewWrapperImpl(context));
                        holder.c = true;
                    }
                    catch (final zzr | RemoteException | NullPointerException ex4) {
                        zzo.zzd("Cannot dynamite load clearcut");
                    }
                }
                return;
            }
            case 23: {
                // Kind 23 collects content from the view in target for the task in argument; see
                // fetchContentOnUiThread().
                this.fetchContentOnUiThread();
                return;
            }
            case 22: {
                // Runs the task in argument against the connection manager in target, binding
                // first if needed. With no service and no bind in progress, the task is queued and
                // a bind starts. While a bind is in progress, the task is only queued. With the
                // service present and no bind pending, the task runs at once on this thread.
                final ServiceConnectionManager manager = (ServiceConnectionManager)this.target;
                final Runnable task = (Runnable)this.argument;
                if ((IInterface)manager.service == null && !manager.binding) {
                    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        Log.i("ServiceConnMgrImpl", "Initiate binding to the service.");
                    }
                    final ArrayList pendingTasks = (ArrayList)manager.pendingTasks;
                    synchronized (pendingTasks) {
                        pendingTasks.add(task);
                    }
                    final ServiceConnectionCallback connection = new ServiceConnectionCallback(manager, 0);
                    manager.connection = connection;
                    // binding is set before bindService is called, so later calls see a bind in
                    // progress and only queue their tasks.
                    manager.binding = true;
                    // Flag 65 is Context.BIND_AUTO_CREATE (1) plus BIND_IMPORTANT (64). If binding
                    // fails, the flag is reset and every queued task, this one included, is
                    // discarded without running.
                    if (!manager.context.bindService((Intent)manager.bindIntent, connection, 65)) {
                        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                            Log.i("ServiceConnMgrImpl", "Failed to bind to the service.");
                        }
                        manager.binding = false;
                        final ArrayList pending = (ArrayList)manager.pendingTasks;
                        synchronized (pending) {
                            pending.clear();
                        }
                    }
                }
                else if (manager.binding) {
                    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        Log.i("ServiceConnMgrImpl", "Waiting to bind to the service.");
                    }
                    final ArrayList pendingTasks = (ArrayList)manager.pendingTasks;
                    synchronized (pendingTasks) {
                        pendingTasks.add(task);
                    }
                }
                else {
                    task.run();
                }
                return;
            }
            case 21: {
                // Puts the request in target onto the queue in argument. put can block while
                // waiting; an interrupt during that wait drops the request and restores the
                // thread's interrupt flag.
                try {
                    ((RequestQueue)this.argument).queue.put((QueuedRequest)this.target);
                }
                catch (final InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
                return;
            }
            case 20: {
                // Forwards the bid event in argument to the core dispatcher of the session held as
                // the sink of the dispatcher in target.
                final Dispatcher2 dispatcher = (Dispatcher2)this.target;
                final BidEvent bidEvent = (BidEvent)this.argument;
                dispatcher.getClass();
                final String tag = Tags.TAG;
                final BidSession bidSession = (BidSession)dispatcher.sink;
                bidSession.core.dispatcher.dispatch(bidEvent);
                return;
            }
            case 19: {
                // Wraps the token event in argument and passes it to i on the session's listener
                // set, then calls j on the same set.
                final Dispatcher2 dispatcher = (Dispatcher2)this.target;
                final TokenEvent tokenEvent = (TokenEvent)this.argument;
                final String tag2 = Tags.TAG;
                final BidSession bidSession = (BidSession)dispatcher.sink;
                bidSession.getClass();
                final QueuedEvent queuedEvent = new QueuedEvent(tokenEvent, 4);
                final io.bidmachine.media3.common.util.l listeners = bidSession.core.listeners;
                listeners.i(25, queuedEvent);
                listeners.j();
                return;
            }
            case 18: {
                ((SessionStore)((SessionHolder)this.target).store).map.remove((String)this.argument);
                return;
            }
            case 17: {
                // Resolves the service version when the component is enabled, by parsing the JSON
                // string the service returns. When the component is disabled, or the call or the
                // parsing throws, it falls back to a default ServiceVersion built with false. The
                // result is stored on the component before the callback in target is posted, so
                // the callback can read it.
                final AuthenticationComponent authenticationComponent = (AuthenticationComponent)this.argument;
                ServiceVersion result;
                Label_resolve: {
                    if (authenticationComponent.isEnabled()) {
                        try {
                            final String version = authenticationComponent.service.version();
                            result = ResultKt.parse(new JSONObject(version));
                            break Label_resolve;
                        }
                        catch (final Exception ex) {
                            ErrorReporter.report(ErrorCode.ONE_DT_GENERAL_ERROR, ex);
                            DebugLog.log("%s: resolveIgniteServiceVersion : unable to resolve version : %s", new Object[] { "IgniteAuthenticationComponent", ex.toString() });
                        }
                    }
                    result = new ServiceVersion(false, "");
                }
                authenticationComponent.result = result;
                ServiceHandlerHolder.handler.post((VersionCallback)this.target);
                return;
            }
            case 16: {
                // Initializes the host's surface. Then, if the host has a handler, sends it
                // message 110 carrying the surface holder in target.
                final SurfaceHandlerHost surfaceHandlerHost = (SurfaceHandlerHost)this.argument;
                SurfaceHandlerHost.initSurface(surfaceHandlerHost);
                if (SurfaceHandlerHost.handler(surfaceHandlerHost) != null) {
                    SurfaceHandlerHost.handler(surfaceHandlerHost).obtainMessage(110, (SurfaceHolder)this.target).sendToTarget();
                }
                return;
            }
            case 15: {
                // Finishes the foreground step for the worker task in argument. It waits in get()
                // for the foreground info future in target, marks the worker to run in the
                // foreground, and queues a notification update whose future is set on the task's
                // future. A null result raises IllegalStateException; that or any failure from
                // get() is put into the task's future instead of being thrown.
                final WorkerTask workerTask = (WorkerTask)this.argument;
                final ResultFuture future = workerTask.future;
                final ListenableWorker worker = workerTask.worker;
                final WorkSpecInfo info = workerTask.info;
                try {
                    final ForegroundData foregroundData = (ForegroundData)((ResultFuture)this.target).get();
                    if (foregroundData == null) {
                        throw new IllegalStateException("Worker was marked important (" + info.id + ") but did not provide ForegroundInfo");
                    }
                    Logger2.get().debug(WorkerTask.TAG, "Updating notification for " + info.id);
                    worker.setRunInForeground(true);
                    final NotificationUpdater updater = workerTask.updater;
                    final Context context = workerTask.context;
                    final UUID id = worker.getId();
                    updater.getClass();
                    final ResultFuture resultFuture = new ResultFuture();
                    ((TaskExecutorImpl)updater.taskExecutor).execute(new NotificationRunnable(updater, resultFuture, id, foregroundData, context, 0));
                    future.set(resultFuture);
                }
                catch (final Throwable t) {
                    future.setException(t);
                }
                return;
            }
            case 14: {
                // Runs the runnable in target and then releases the guard in argument, even if the
                // runnable throws.
                final ReleaseGuard releaseGuard = (ReleaseGuard)this.argument;
                try {
                    ((Runnable)this.target).run();
                    return;
                }
                finally {
                    releaseGuard.release();
                }
            }
            case 13: {
                // Same as kind 14 with the slots swapped: the runnable is in argument and the
                // handle to release is in target.
                final ReleaseHandle releaseHandle = (ReleaseHandle)this.target;
                try {
                    ((Runnable)this.argument).run();
                    return;
                }
                finally {
                    releaseHandle.release();
                }
            }
            case 12: {
                // An Error escaping a task resets the executor to state 1 (IDLE) under the queue
                // lock before it is rethrown, so the executor does not stay marked RUNNING.
                try {
                    this.drainQueue();
                    return;
                }
                catch (final Error error) {
                    synchronized (((SequentialExecutor2)this.argument).queue) {
                        ((SequentialExecutor2)this.argument).state = 1;
                    }
                    throw error;
                }
            }
            case 11: {
                ((ValueConsumer)this.target).accept(this.argument);
                return;
            }
            case 10: {
                // Resumes the continuation in argument with the result of the future in target,
                // blocking in get() until that future is done. A failure is unwrapped to its cause
                // when it has one. A CancellationException cancels the continuation; anything else
                // resumes it with a failure result. Example: an ExecutionException wrapping an
                // IOException resumes with a failure carrying the IOException.
                final AbstractContinuation abstractContinuation = (AbstractContinuation)this.argument;
                try {
                    abstractContinuation.resumeWith(((ListenableFuture)this.target).get());
                }
                catch (final Throwable t2) {
                    final Throwable cause = t2.getCause();
                    Throwable t3 = t2;
                    if (cause != null) {
                        t3 = cause;
                    }
                    if (t2 instanceof CancellationException) {
                        abstractContinuation.cancel(t3);
                    }
                    else {
                        abstractContinuation.resumeWith(new FailureResult(t3));
                    }
                }
                return;
            }
            case 9: {
                ((AdListener)this.target).onError((Ad)this.argument, new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network folder is inside of assets folder."));
                return;
            }
            case 8: {
                // Copies whether the auto-complete view's popup is showing into the popup state,
                // both through setShowing and by writing the showing field directly.
                final boolean popupShowing = ((AutoCompleteTextView)this.target).isPopupShowing();
                final PopupState state = (PopupState)((Holder2)this.argument).binder;
                state.setShowing(popupShowing);
                state.showing = popupShowing;
                return;
            }
            case 7: {
                // For each item in the list in target, stores the source's current value on the
                // item and calls apply with the item's key and that value; the value is re-read
                // for every item. The size is taken once, so items added during the loop are not
                // visited.
                final ArrayList list = (ArrayList)this.target;
                final int size = list.size();
                int n2 = 0;
                while (n2 < size) {
                    final Object o = list.get(n2);
                    ++n2;
                    final Item item = (Item)o;
                    final Object value = item.value = ((Source)this.argument).value;
                    item.apply(item.key, value);
                }
                return;
            }
            case 6: {
                // Delivers the typeface in argument to the request's callback and does nothing
                // when the callback is null.
                final TypefaceRequest typefaceRequest = (TypefaceRequest)this.target;
                final Typeface typeface = (Typeface)this.argument;
                final TypefaceCallback callback = (TypefaceCallback)typefaceRequest.callback;
                if (callback != null) {
                    callback.apply(typeface);
                }
                return;
            }
            case 5: {
                // Posts a JSON body with the user id, the token string in target and the game id
                // to the push-token endpoint, sending the SDK key as a header. getResponseCode()
                // completes the exchange but its value is not used, and any exception is only
                // printed. The context's executor is then shut down whether or not the request
                // worked, so that executor takes no further tasks.
                final PushContext pushContext = (PushContext)this.argument;
                final String s = (String)this.target;
                try {
                    Log.d("ByteBrew Push", "Sending Push Request");
                    final HttpURLConnection httpURLConnection = (HttpURLConnection)new URL("https://push-api.bytebrew.io/push/services/token").openConnection();
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("sdk-key", (String)pushContext.sdkKey);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    httpURLConnection.setRequestProperty("Accept", "application/json");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.connect();
                    final JSONObject json = new JSONObject();
                    json.put("user", (String)pushContext.userId);
                    json.put("token", s);
                    json.put("gameID", (String)pushContext.gameId);
                    final OutputStream outputStream = httpURLConnection.getOutputStream();
                    final BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                    bufferedWriter.write(json.toString());
                    // Closing the writer flushes the buffered JSON into the connection before the
                    // response is read.
                    bufferedWriter.close();
                    outputStream.close();
                    Log.d("ByteBrew HTTP", "Sent Push Request Connect");
                    httpURLConnection.getResponseCode();
                }
                catch (final Exception ex) {
                    ex.printStackTrace();
                }
                ((ExecutorService)pushContext.executor).shutdown();
                return;
            }
            case 4: {
                // Posts the JSON object in target to the user-data update endpoint with the SDK
                // key header. On HTTP 200, a session_key response header, if present, is stored
                // through the handler. Other codes and any exception are only logged.
                final MessageWriter messageWriter = (MessageWriter)this.argument;
                final JSONObject jsonObject = (JSONObject)this.target;
                try {
                    final HttpURLConnection httpURLConnection2 = (HttpURLConnection)new URL("https://api.bytebrew.io/api/game/userdata/update").openConnection();
                    httpURLConnection2.setRequestMethod("POST");
                    httpURLConnection2.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                    httpURLConnection2.setRequestProperty("Accept", "application/json");
                    httpURLConnection2.setRequestProperty("sdk-key", (String)messageWriter.sdkKey);
                    httpURLConnection2.setDoOutput(true);
                    httpURLConnection2.setDoInput(true);
                    final OutputStream outputStream2 = httpURLConnection2.getOutputStream();
                    final BufferedWriter bufferedWriter2 = new BufferedWriter(new OutputStreamWriter(outputStream2, "UTF-8"));
                    bufferedWriter2.write(jsonObject.toString());
                    bufferedWriter2.close();
                    outputStream2.close();
                    if (httpURLConnection2.getResponseCode() == 200) {
                        if (httpURLConnection2.getHeaderField("session_key") != null) {
                            ByteBrewHandler.SetSessionKey(httpURLConnection2.getHeaderField("session_key"));
                        }
                        Log.i("ByteBrew", "Custom Data Attributed");
                        return;
                    }
                    Log.i("ByteBrew Exception", ": " + httpURLConnection2.getResponseMessage() + " : " + httpURLConnection2.getResponseCode());
                    return;
                }
                catch (final Exception ex2) {
                    Log.i("ByteBrew Exception", "Couldn't send data: " + ex2.getMessage());
                    return;
                }
            }
            case 3: {
                ((View)this.target).setLayoutParams((ViewGroup.LayoutParams)this.argument);
                return;
            }
            case 2: {
                // Stops the activity in target by reflection, passing argument and false. It uses
                // the cached method that also takes a reason string when one was found, and
                // otherwise the legacy method. A RuntimeException of exactly that class whose
                // message starts with Unable to stop is rethrown. Other runtime exceptions,
                // including a NullPointerException when the legacy method is missing, are
                // swallowed, and any other throwable is logged.
                final Object argument2 = this.argument;
                final Object target = this.target;
                try {
                    final Method stopWithReason = ActivityRecreatorMethods.stopWithReason;
                    if (stopWithReason != null) {
                        stopWithReason.invoke(target, argument2, false, "AppCompat recreation");
                        return;
                    }
                    ActivityRecreatorMethods.stopLegacy.invoke(target, argument2, false);
                    return;
                }
                catch (final RuntimeException ex) {
                    if (ex.getClass() == RuntimeException.class && ex.getMessage() != null && ex.getMessage().startsWith("Unable to stop")) {
                        throw ex;
                    }
                    return;
                }
                catch (final Throwable t4) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t4);
                    return;
                }
            }
            case 1: {
                ((Holder)this.target).value = this.argument;
                return;
            }
            case 0: {
                // Delivers the finished future in target to the callback in argument. A future
                // that can expose its failure directly is checked first, and that failure is
                // reported without unwrapping. Otherwise getDone supplies the value. An
                // ExecutionException is reported as its cause, and any other throwable getDone
                // raises is reported as it is.
                final ResultCallback2 resultCallback2 = (ResultCallback2)this.argument;
                final ListenableFuture listenableFuture = (ListenableFuture)this.target;
                if (listenableFuture instanceof FailureAccessFuture) {
                    final Throwable failure = ((FailureAccessFuture)listenableFuture).tryGetFailure();
                    if (failure != null) {
                        resultCallback2.onFailure(failure);
                        return;
                    }
                }
                Object value;
                try {
                    value = FutureUtils.getDone(listenableFuture);
                }
                catch (final ExecutionException ex3) {
                    resultCallback2.onFailure(ex3.getCause());
                    return;
                }
                catch (final Throwable t) {
                    resultCallback2.onFailure(t);
                    return;
                }
                resultCallback2.onSuccess(value);
                return;
            }
            default: {
                // Kinds with no case of their own, for example a negative value or 29, report an
                // exception event to the adapter's callback handler if one is set, with the string
                // in argument as the extra detail.
                final PlayerAdapter playerAdapter = (PlayerAdapter)this.target;
                final String s2 = (String)this.argument;
                final SurfaceCallbackHandler callbacks = playerAdapter.callbacks;
                if (callbacks != null) {
                    callbacks.report("exception", "what", "ExoPlayerAdapter exception", "extra", s2);
                }
                return;
            }
        }
    }
}
