/*
 * One class stands in for many small adapters: kind picks the role, and delegate holds the object
 * that role works on. Role methods cast delegate to the type they need without checking, so
 * calling one that belongs to another role fails. Constructors set kind and usually build
 * delegate: the Context form uses the shared MultiHandler, and the int form makes a header HashMap
 * (7), a bare Object (12), nothing (27) or an asynchronous main-looper Handler. The header methods
 * share one map keyed by lower-cased names. handleError, handleRender, handleResult and toString
 * branch on kind.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.common.util.Assertions;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.common.util.Predicate;
import com.google.android.gms.internal.ads.zzcch;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiRoleWrapper implements MenuCallback, ItemHoverListener, SuccessContinuation, CodecEventListener, ChildBoundsCallback, RequestResolver, InputBufferEnqueuer, TimedEventSink, Predicate, SignalCallbacks, ListenerAction, ResultCallback, OnCompleteListener, EventWrapperFactory {
    public static MultiRoleWrapper fallbackInstance = null;
    /**
     * The process-wide kind 0 wrapper, built lazily by getInstance under the class lock.
     */
    public static MultiRoleWrapper instance = null;
    /**
     * handleError ignores 24 and 25, handleRender singles out 22, handleResult singles out 24 and
     * 25, and toString formats only 7; every other value takes the default branch.
     */
    public final int kind;
    /**
     * Must match the role the caller uses, because methods cast it unchecked. It stays null for
     * kind 27.
     */
    public Object delegate;

    /**
     * Kind 24 role, whose handleResult sends this map to a JsBridge. The owner is only checked for
     * null, after the map is stored, and is not kept.
     */
    public MultiRoleWrapper(BridgeOwner bridgeOwner, Map map) {
        this.kind = 24;
        this.delegate = map;
        Objects.requireNonNull(bridgeOwner);
    }

    private final void ignoreFailure(Throwable th) {
    }

    private final void ignoreThrowable(Throwable th) {
    }

    public MultiRoleWrapper(int kind, Object obj, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public MultiRoleWrapper(Object obj, int kind) {
        this.kind = kind;
        this.delegate = obj;
    }

    /**
     * delegate becomes the shared MultiHandler, created from this context on first use.
     * getInstance calls this constructor inside its class lock.
     */
    public MultiRoleWrapper(Context context) {
        this.kind = 0;
        if (MultiHandler.sInstance == null) {
            MultiHandler.sInstance = new MultiHandler(context);
        }
        this.delegate = MultiHandler.sInstance;
    }

    /**
     * Kinds not listed below fall to the default branch and get an asynchronous Handler on the
     * main looper.
     */
    public MultiRoleWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.delegate = new HashMap();
                return;
            case 12:
                this.delegate = new Object();
                new Handler(Looper.getMainLooper(), new MainLooperCallback(this, 0));
                return;
            // delegate stays null, so any method that dereferences it throws NullPointerException.
            case 27:
                return;
            default:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the public factory builds the asynchronous handler. Earlier releases
                // reach the three-argument constructor by reflection, passing TRUE as the async
                // flag.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerApi28.createAsync(mainLooper);
                } else {
                    try {
                        handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the constructor cannot be found or called, a warning is logged and a
                        // plain non-async Handler is used, so construction still succeeds.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // A failure thrown inside the constructor is unwrapped. Runtime exceptions
                        // and errors are rethrown as they are, and any checked cause goes to
                        // ErrorUtils.propagate.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        ErrorUtils.propagate(cause);
                        throw null;
                    }
                }
                this.delegate = handler;
                return;
        }
    }

    /**
     * The whole check-and-create runs under the class lock, so concurrent first calls get the same
     * object. The context is used only by the call that creates the instance.
     */
    public static final MultiRoleWrapper getInstance(Context context) {
        MultiRoleWrapper multiRoleWrapper;
        synchronized (MultiRoleWrapper.class) {
            if (instance == null) {
                instance = new MultiRoleWrapper(context);
            }
            multiRoleWrapper = instance;
        }
        return multiRoleWrapper;
    }

    /**
     * Lowercases with Locale.US, as addHeader does, so the case of name does not matter. A missing
     * name gives null. A present name joins its non-null values with commas, with no empty slots:
     * ["a", null, "b"] gives "a,b", and a list holding only nulls gives an empty string.
     */
    public String getHeaderValue(String name) {
        HashMap hashMap = (HashMap) this.delegate;
        if (!hashMap.containsKey(name.toLowerCase(Locale.US))) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        Iterator it = ((List) hashMap.get(name.toLowerCase(Locale.US))).iterator();
        boolean first = true;
        while (it.hasNext()) {
            String value = (String) it.next();
            if (value != null) {
                if (!first) {
                    sb.append(",");
                }
                sb.append(value);
                first = false;
            }
        }
        return sb.toString();
    }

    /**
     * Returns the kind 8 reader's backing array to the shared ByteArrayPool. The size check and
     * the totalSize update run under the pool's lock, so concurrent returns see a consistent
     * total. An array that would take the pool to PoolLimits.MAX_SIZE or beyond is not added.
     */
    public void recycleBuffer() {
        PooledInputReader reader = (PooledInputReader) this.delegate;
        reader.getClass();
        ByteArrayPool pool = ByteArrayPool.INSTANCE;
        byte[] array = reader.buffer.array();
        array.getClass();
        synchronized (pool) {
            int length = array.length;
            int total = pool.totalSize;
            if (length + total < PoolLimits.MAX_SIZE) {
                pool.totalSize = total + (array.length / 2);
                pool.arrays.addLast(array);
            }
        }
    }

    /**
     * Returns the list object stored in the map, so changes to it show through the map. A missing
     * name yields EmptyImmutableList.EMPTY rather than null.
     */
    public List getHeaderValues(String name) {
        List values = (List) ((HashMap) this.delegate).get(name.toLowerCase(Locale.US));
        if (values == null) {
            ReadOnlyListIterator emptyIterator = ListConstants.EMPTY_ITERATOR;
            values = EmptyImmutableList.EMPTY;
        }
        return values;
    }

    /**
     * Creates the list on first use, so a repeated name keeps all its values in call order. Adding
     * "Accept"="a" and then "ACCEPT"="b" stores accept -> [a, b], which getHeaderValue returns as
     * "a,b".
     */
    public void addHeader(String name, String value) {
        HashMap hashMap = (HashMap) this.delegate;
        // An empty name is reported through Logger2.reportError, and nothing is stored.
        if (name.isEmpty()) {
            Logger2.reportError();
            return;
        }
        // A null value throws NullPointerException here, before the map is touched.
        value.getClass();
        String lowerCase = name.toLowerCase(Locale.US);
        if (!hashMap.containsKey(lowerCase)) {
            hashMap.put(lowerCase, new ArrayList());
        }
        ((List) hashMap.get(lowerCase)).add(value);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void shutdown() {
    }

    /**
     * The offset is fixed at 0, so the data must start at the beginning of the codec's input
     * buffer.
     */
    @Override
    public final void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.delegate).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Like queueInputBuffer, but with the MediaCodec.CryptoInfo carried by the holder; the offset
     * is again 0.
     */
    @Override
    public final void queueSecureInputBuffer(int index, CryptoInfoHolder cryptoInfoHolder, long presentationTimeUs, int flags) {
        ((MediaCodec) this.delegate).queueSecureInputBuffer(index, 0, cryptoInfoHolder.cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public final void setParameters(Bundle bundle) {
        ((MediaCodec) this.delegate).setParameters(bundle);
    }

    /**
     * Null settings only log a warning. Otherwise the CrashlyticsController in ControllerHolder is
     * passed to CrashlyticsController.a, then its fields m and r are called in that order. Both
     * paths return a task already completed with null.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        ControllerHolder controllerHolder = (ControllerHolder) this.delegate;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        CrashlyticsController crashlyticsController = (CrashlyticsController) controllerHolder.controller;
        CrashlyticsController.a(crashlyticsController);
        crashlyticsController.m.r(null, crashlyticsController.e.a);
        crashlyticsController.r.trySetResult(null);
        return Tasks.forResult(null);
    }

    /**
     * True only for a ReferenceNode whose referent equals the delegate ConfigNode. The comparison
     * uses equals, not identity, and any other node type gives false.
     */
    @Override // com.google.android.gms.common.util.Predicate
    public final boolean apply(Object obj) {
        ConfigNode node = (ConfigNode) obj;
        if (node instanceof ReferenceNode) {
            ConfigNode target = (ConfigNode) this.delegate;
            if (((ReferenceNode) node).referent.equals(target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A RemoteException from the proxy goes to zzo.zzg with an empty message and is not rethrown,
     * so this callback never passes it on.
     */
    @Override // com.google.android.gms.ads.mediation.rtb.SignalCallbacks
    public final void onSuccess(String str) {
        try {
            ((SignalCallbackProxy) this.delegate).reportSignal(str);
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    /**
     * The click is offered first to toolbar.I.a. Only if that returns false does it go to the
     * window callback reached through toolbar.K, with 0 as its first argument. The result is true
     * only when one of them handles it; a null field C on the ActionMenuView, or neither handling
     * it, gives false.
     */
    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        MenuItemClickListener listener = ((ActionMenuView) this.delegate).C;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarClickForwarder) listener).payload;
            boolean handled;
            if (toolbar.I.a(menuItem)) {
                handled = true;
            } else {
                MenuItemClickCallback callback = toolbar.K;
                handled = callback != null ? ((WindowCallbackHolder) ((EventWrapper) callback).target).callback.onMenuItemSelected(0, menuItem) : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPrepared() {
    }

    /**
     * checkStateNotNull throws when there is no display surface. The event carries the
     * elapsedRealtime of this call, not of the later post. With no handler nothing is posted, but
     * renderedFirstFrame is set either way.
     */
    @Override
    public final void notifyFirstFrame() {
        VideoCodecRenderer renderer = (VideoCodecRenderer) this.delegate;
        Assertions.checkStateNotNull(renderer.displaySurface);
        ObjectHolder objectHolder = renderer.eventDispatcher;
        Surface surface = renderer.displaySurface;
        Handler handler = (Handler) objectHolder.source;
        if (handler != null) {
            handler.post(new SurfaceRenderedTask(objectHolder, surface, SystemClock.elapsedRealtime(), 2));
        }
        renderer.renderedFirstFrame = true;
    }

    @Override
    public final void onFrameDropped() {
        ((VideoCodecRenderer) this.delegate).updateDroppedBufferCounters(0, 1);
    }

    /**
     * When field x of the ActionMenuView is null, the mode change is dropped.
     */
    @Override
    public final void onMenuModeChange(MenuModel menu) {
        MenuCallback callback = ((ActionMenuView) this.delegate).x;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    /**
     * Decorated bottom plus bottom margin: a decorated bottom of 400 with a margin of 16 gives
     * 416.
     */
    @Override
    public final int getChildBottomWithMargin(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (androidx.recyclerview.widget.k) view.getLayoutParams();
        return ((androidx.recyclerview.widget.j) this.delegate).getDecoratedBottom(view) + marginLayoutParams.bottomMargin;
    }

    /**
     * Mirrors the bottom by subtracting the margin: a decorated top of 100 with a margin of 8
     * gives 92.
     */
    @Override
    public final int getChildTopWithMargin(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (androidx.recyclerview.widget.k) view.getLayoutParams();
        return ((androidx.recyclerview.widget.j) this.delegate).getDecoratedTop(view) - marginLayoutParams.topMargin;
    }

    /**
     * The y coordinate where the bottom padding begins; top padding is not subtracted. A height of
     * 800 with bottom padding 24 gives 776.
     */
    @Override
    public final int getVisibleHeight() {
        androidx.recyclerview.widget.j layoutManager = (androidx.recyclerview.widget.j) this.delegate;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    /**
     * Cancels only the hover tasks posted with this menu as their token, which is how
     * scheduleUpdate posts them. Tasks for other menus stay queued.
     */
    @Override
    public final void removeMenuCallbacks(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) this.delegate).subMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override // com.google.android.gms.ads.mediation.rtb.SignalCallbacks
    public final void onFailure(AdError adError) {
        try {
            ((SignalCallbackProxy) this.delegate).reportFailure(adError.zza());
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    /**
     * Counts the latch down once for each completed task, whether it succeeded, failed or was
     * cancelled.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final View getChildAtIndex(int i) {
        return ((androidx.recyclerview.widget.j) this.delegate).getChildAt(i);
    }

    @Override
    public final int getPaddingTopValue() {
        return ((androidx.recyclerview.widget.j) this.delegate).getPaddingTop();
    }

    /**
     * When the method check fails, an error is reported and null is returned, so callers must
     * handle a null result.
     */
    public UploadCall createUploadRequest(String url, MultiRoleWrapper multiRoleWrapper, UploadBody body, UploadListener listener) {
        UploadConfig config = (UploadConfig) this.delegate;
        if (!TextMatch.matches("put", "POST") && !TextMatch.matches("post", "POST")) {
            Logger2.reportError();
            return null;
        } else if (body.getSize() == -1 || body.getSize() >= 0) {
            return new UploadRequest(url, "POST", multiRoleWrapper, body, "", config, listener, false);
        } else {
            return new ChunkedUploadRequest(url, multiRoleWrapper, body, config, listener);
        }
    }

    /**
     * Builds two renderers from the RendererFactoryConfig's context and returns them primary
     * first. The sink builder is marked built before its missing parts are filled in.
     */
    public PlaybackRenderer[] createRenderers(Handler handler, RendererListener listener, RendererListener primaryListener) {
        RendererFactoryConfig config = (RendererFactoryConfig) this.delegate;
        CodecSelector codecSelector = CodecSelector.DEFAULT;
        Context context = config.context;
        SinkBuilder sinkBuilder = new SinkBuilder(context, 2);
        Checks.checkState(!sinkBuilder.built);
        sinkBuilder.built = true;
        // Each part not supplied gets a default: an empty processor chain here, then the holder,
        // SinkParams.DEFAULT and an OutputProvider over a new chain.
        if (((ProcessorChain) sinkBuilder.processorChain) == null) {
            ProcessorStage[] stages = new ProcessorStage[0];
            sinkBuilder.processorChain = new ProcessorChain(stages);
        }
        OutputProvider outputProvider = (OutputProvider) sinkBuilder.outputProvider;
        ActionHolder actionHolder = (ActionHolder) sinkBuilder.holder;
        if (outputProvider == null) {
            if (actionHolder == null) {
                sinkBuilder.holder = new ActionHolder(context, 18);
            }
            if (((SinkParams) sinkBuilder.sinkParams) == null) {
                sinkBuilder.sinkParams = SinkParams.DEFAULT;
            }
            ProcessorChain chain = new ProcessorChain(context);
            // Fallback capabilities are taken only when context is null, and they are set only on
            // a chain that has no context of its own.
            Capabilities capabilities = context != null ? null : (Capabilities) sinkBuilder.fallbackCapabilities;
            Context chainContext = (Context) chain.context;
            if (chainContext == null) {
                chain.capabilities = capabilities;
            }
            chain.holder = (ActionHolder) sinkBuilder.holder;
            // The chain gets the builder's holder, or a new one over the chain's own context when
            // that is null.
            if (chain.holder == null) {
                chain.holder = new ActionHolder(chainContext, 18);
            }
            sinkBuilder.outputProvider = new OutputProvider(chain);
        } else {
            // A supplied OutputProvider cannot be combined with a custom holder or custom
            // SinkParams; either one being set makes checkState throw.
            Checks.checkState(actionHolder == null);
            Checks.checkState(((SinkParams) sinkBuilder.sinkParams) == null);
        }
        ConfiguredSink sink = new ConfiguredSink(sinkBuilder);
        DecoderFactory decoderFactory = new DecoderFactory(context);
        PrimaryRenderer primaryRenderer = new PrimaryRenderer(context, decoderFactory, handler, primaryListener, sink);
        io.bidmachine.media3.exoplayer.source.p builder = new io.bidmachine.media3.exoplayer.source.p(context);
        builder.c = codecSelector;
        builder.e = handler;
        builder.f = listener;
        Checks.checkState(!builder.a);
        Handler builderHandler = (Handler) builder.e;
        // The handler and listener must be both set or both null. The builder is marked used only
        // after this check passes.
        Checks.checkState((builderHandler == null && ((RendererListener) builder.f) == null) || (builderHandler != null && ((RendererListener) builder.f) != null));
        builder.a = true;
        return new PlaybackRenderer[]{primaryRenderer, new SecondaryRenderer(builder)};
    }

    public MultiRoleWrapper(boolean z) {
        this.kind = 2;
        this.delegate = new AtomicBoolean(z);
    }

    /**
     * Kind 8: recycleBuffer later returns this reader's array to the shared pool.
     */
    public MultiRoleWrapper(InputStream inputStream) {
        this.kind = 8;
        this.delegate = new PooledInputReader(inputStream, ReaderOptions.DEFAULT);
    }

    /**
     * Holds the same class lock as getInstance. Turning the option off also removes the four
     * related stored values; turning it on leaves them as they are.
     */
    public void setPaidV2Option(boolean z) {
        synchronized (MultiRoleWrapper.class) {
            MultiHandler multiHandler = (MultiHandler) this.delegate;
            multiHandler.storeValue(z, "paidv2_publisher_option");
            if (!z) {
                multiHandler.removeValue("paidv2_creation_time");
                multiHandler.removeValue("paidv2_id");
                multiHandler.removeValue("vendor_scoped_gpid_v2_id");
                multiHandler.removeValue("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Prints the map as {key=value, key=value}, with entries ordered by the IntFactory(14)
            // comparator; an empty map prints {}.
            case 7: {
                ArrayList entries = new ArrayList(((HashMap) this.delegate).entrySet());
                Collections.sort(entries, new IntFactory(14));
                StringBuilder appendTo = new StringBuilder("{");
                String separator = String.valueOf('=');
                separator.getClass();
                Iterator it = entries.iterator();
                try {
                    if (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        ((Appendable) appendTo).append(StringConversions.toCharSequence(entry.getKey()));
                        ((Appendable) appendTo).append(separator);
                        ((Appendable) appendTo).append(StringConversions.toCharSequence(entry.getValue()));
                        while (it.hasNext()) {
                            ((Appendable) appendTo).append(", ");
                            Map.Entry entry2 = (Map.Entry) it.next();
                            ((Appendable) appendTo).append(StringConversions.toCharSequence(entry2.getKey()));
                            ((Appendable) appendTo).append(separator);
                            ((Appendable) appendTo).append(StringConversions.toCharSequence(entry2.getValue()));
                        }
                    }
                } catch (IOException e) {
                    // StringBuilder never throws IOException. This handler exists only because the
                    // writes go through Appendable, which declares it.
                    ErrorUtils.wrapIoException(e);
                    return null;
                }
                return appendTo.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Kinds 24 and 25 drop the error silently. Other kinds log it with a fixed prefix, and
     * String.valueOf turns a null message into "null".
     */
    @Override
    public final void handleError(Throwable th) {
        switch (this.kind) {
            case 24:
            case 25:
                return;
            default:
                String message = String.valueOf(th.getMessage());
                int i = zze.zza;
                zzo.zzf("Failed to get offline signal database: ".concat(message));
                return;
        }
    }

    /**
     * Kind 22 hands its AdConfig delegate to an AdLoadListener. Every other kind hands its zzcch
     * delegate to an AdEventListener, so the listener type must match the kind.
     */
    @Override
    public final void handleRender(Object obj) {
        switch (this.kind) {
            case 22:
                ((AdLoadListener) obj).applyConfig((AdConfig) this.delegate);
                return;
            default:
                ((AdEventListener) obj).handleInfo((zzcch) this.delegate);
                return;
        }
    }

    /**
     * Kind 24 sends the map to the JsBridge. Kind 25 forwards the event only while the
     * NATIVE_EVENT_FORWARDING flag reads true. Every other kind runs its DatabaseTask on the given
     * database.
     */
    @Override
    public final void handleResult(Object obj) {
        switch (this.kind) {
            case 24:
                ((JsBridge) obj).sendMessage("sendMessageToNativeJs", (Map) this.delegate);
                return;
            case 25:
                NativeAdEvent event = (NativeAdEvent) obj;
                FlagKey flagKey = FeatureFlags.NATIVE_EVENT_FORWARDING;
                if (((Boolean) zzba.zzc().a(flagKey)).booleanValue()) {
                    ((AdController) this.delegate).eventHandler.onNativeEvent(event);
                    return;
                }
                return;
            default:
                try {
                    ((DatabaseTask) this.delegate).execute((SQLiteDatabase) obj);
                    return;
                } catch (Exception e) {
                    // Any exception from the task is logged with its message and swallowed, so a
                    // failed database step never reaches the caller.
                    String message = String.valueOf(e.getMessage());
                    int i = zze.zza;
                    zzo.zzf("Error executing function on offline signal database: ".concat(message));
                    return;
                }
        }
    }

    /**
     * Each call builds a new EventWrapper over the source held inside the WrapperSource delegate.
     */
    @Override
    public final Object createEventWrapper() {
        WrapperSource wrapperSource = (WrapperSource) this.delegate;
        return new EventWrapper((WrapperSource) wrapperSource.source, 16);
    }

    @Override
    public final void dispatchEvent(long timeUs, TimedEvent event) {
        FlowRunner.emit(timeUs, event, ((EventSource) this.delegate).listeners);
    }

    @Override
    public final PendingResult resolveRequest(ResolveRequest request) {
        return ((RequestHandler) this.delegate).resolve(request);
    }

    /**
     * The failure is stored in pendingException as a renderer exception; this callback does not
     * throw it.
     */
    @Override
    public final void onMediaChunk(CodecFailure failure) {
        VideoCodecRenderer renderer = (VideoCodecRenderer) this.delegate;
        renderer.pendingException = renderer.createRendererException(failure, failure.format, false, 7001);
    }

    /**
     * Posts a hover task 200 ms from now, with the menu as its token so removeMenuCallbacks can
     * cancel it. The task gets the menu shown after this one, or null if this one is last: with
     * [M0, M1, M2] showing, M1 gets M2 and M2 gets null. A menu that is not showing posts nothing.
     */
    @Override
    public final void scheduleUpdate(MenuModel menu, MenuEntry item) {
        CascadingPopup popup = (CascadingPopup) this.delegate;
        Handler handler = popup.subMenuHoverHandler;
        // A null token removes every pending callback and message, not only this menu's, so at
        // most one hover task is pending afterwards.
        handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.showingMenus;
        int size = showingMenus.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((ShownMenuInfo) showingMenus.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            int next = i + 1;
            handler.postAtTime(new HoverEnterTask(this, next < showingMenus.size() ? (ShownMenuInfo) showingMenus.get(next) : null, item, menu, 0), menu, SystemClock.uptimeMillis() + 200);
        }
    }
}
