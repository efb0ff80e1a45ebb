/*
 * One class serves three unrelated roles, chosen by constructor, and stores different types in the
 * same Object fields. The no-argument constructor wires the mean-background parts: a coroutine
 * context, a MeanBackgroundConfig, SynchronizedLazy holders from ComponentProvider and
 * ComponentFactory, and the sampling configs used by createRenderer and createMeanColor. The
 * seven-argument constructor prepares loadAd, which picks an adapter, applies a timeout and
 * optional tracing, then reports through the notifier and a callback on the executor. The
 * eleven-argument constructor only stores listeners. Each method casts fields to the types its own
 * constructor stored, so using another role's instance throws ClassCastException.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderer;
import io.bidmachine.rendering.internal.RenderingExecutors;
import unnamed.AdEventListener;
import unnamed.AdLoadListener;
import unnamed.AdRequest;
import unnamed.AdapterLoader;
import unnamed.AdapterRegistry;
import unnamed.AppEventListener;
import unnamed.CallbackExecutor;
import unnamed.ClickListener;
import unnamed.ConfigProvider;
import unnamed.CoroutineContext;
import unnamed.CoroutineContexts;
import unnamed.FeatureFlags;
import unnamed.FutureUtils;
import unnamed.ImpressionListener;
import unnamed.JobFactory;
import unnamed.ListenerRunnable;
import unnamed.LoadCallback;
import unnamed.LoadException;
import unnamed.LoadNotifier;
import unnamed.LoadState;
import unnamed.LoadTracker;
import unnamed.MetricsCollector;
import unnamed.RequestContext;
import unnamed.RequestTrace;
import unnamed.ResponseParser;
import unnamed.RewardListener;
import unnamed.SamplingStrategy;
import unnamed.SynchronizedLazy;
import unnamed.TraceHelper;
import unnamed.TraceReporter;

public final class MeanBackgroundRegistry {
    /**
     * The fields are typed Object because each constructor stores a different kind of value here;
     * the casts inside each method decide what is expected.
     */
    public final Object config;
    public final Object executor;
    public final Object notifier;
    public final Object tracker;
    public final Object samplerLazy;
    public final Object scope;
    public final Object scheduler;
    public final Object resolver;
    public final Object parameters;
    /**
     * eventConfigHolder and strategy are not final. The no-argument and eleven-argument
     * constructors set them, and the seven-argument constructor leaves them null.
     */
    public Object eventConfigHolder;
    public Object strategy;

    public MeanBackgroundRegistry() {
        // Combines a new job from JobFactory with the shared rendering dispatcher; the result is
        // stored as scope.
        CoroutineContext context = CoroutineContexts.combine(JobFactory.create(), RenderingExecutors.shared.dispatcher());
        MeanBackgroundConfig config = new MeanBackgroundConfig();
        // Null check on the combined context before it is stored.
        context.getClass();
        this.scope = context;
        this.config = config;
        // ComponentProvider reads registry fields only when invoked, so config, scope and the
        // other holders must be assigned before any lazy value is requested. This holder yields a
        // CoroutineTaskManager on scope.
        ComponentProvider componentSampler = new ComponentProvider(this, 2);
        this.executor = new SynchronizedLazy(componentSampler);
        ComponentFactory componentTaskHandler = ComponentFactory.TASK_HANDLER_FACTORY;
        this.scheduler = new SynchronizedLazy(componentTaskHandler);
        ComponentFactory componentFactory = ComponentFactory.RENDERER_FACTORY;
        this.resolver = new SynchronizedLazy(componentFactory);
        // The notifier holder yields a SamplerState built from the resolver's RenderLogger, so
        // resolving it also resolves resolver.
        ComponentProvider componentEventDispatcher = new ComponentProvider(this, 0);
        this.notifier = new SynchronizedLazy(componentEventDispatcher);
        ComponentFactory componentDefault = ComponentFactory.DEFAULT_FACTORY;
        this.tracker = new SynchronizedLazy(componentDefault);
        // samplerLazy yields a BitmapCapturer that reads config and the scheduler's task handler
        // on first request.
        ComponentProvider componentRenderer = new ComponentProvider(this, 1);
        this.samplerLazy = new SynchronizedLazy(componentRenderer);
        this.parameters = new BitmapStrategy(3);
        // dimensionsRange.last, which is 512 with the default config.
        int scalingFactor = ((MeanBackgroundConfig) config).dimensionsRange.last;
        SamplingStrategy samplingStrategy = new SamplingStrategy(scalingFactor, 4);
        OffsetSamplingConfig offsetSamplingConfig = new OffsetSamplingConfig(((MeanBackgroundConfig) this.config).maxOffsetPx, ((MeanBackgroundConfig) this.config).maxSampleSizePx, samplingStrategy);
        this.eventConfigHolder = new io.bidmachine.media3.exoplayer.hls.c(offsetSamplingConfig, 22);
        // This is a second SamplingStrategy built with the same arguments. SamplingConfig and
        // OffsetSamplingConfig compare strategies by identity, so these two instances do not count
        // as the same strategy.
        SamplingStrategy scalingFactor1 = new SamplingStrategy(scalingFactor, 4);
        this.strategy = new SamplingConfig(scalingFactor1);
    }

    /**
     * Builds an AdaptiveRenderer on scope with the shared SamplingConfig and BitmapStrategy, plus
     * a detector config whose background color is num (possibly null) and whose thresholds come
     * from config.
     */
    public final AdaptiveRenderer createRenderer(Integer num) {
        return new AdaptiveRenderer((CoroutineContext) this.scope, (SamplingConfig) this.strategy, new io.bidmachine.media3.exoplayer.hls.c(new ColorDetectorConfig(num, ((MeanBackgroundConfig) this.config).detectorAlphaThreshold, ((MeanBackgroundConfig) this.config).detectorTolerance, ((MeanBackgroundConfig) this.config).detectorBrightnessThreshold), 23), (BitmapStrategy) this.parameters);
    }

    /**
     * num must be non-null because intValue unboxes it; with the defaults, the sample config gets
     * maxDimensionPx 512 and steps from 1 to 8.
     */
    public final MeanColor createMeanColor(Integer num) {
        return new MeanColor(new ColorSampleConfig(num.intValue(), ((MeanBackgroundConfig) this.config).dimensionsRange.last, ((MeanBackgroundConfig) this.config).sampleStepRange.first, ((MeanBackgroundConfig) this.config).sampleStepRange.last), (BitmapStrategy) this.parameters);
    }

    /**
     * Expects the seven-argument constructor, where resolver is the AdapterRegistry, scheduler the
     * timeout executor, notifier the LoadNotifier and executor the callback executor.
     */
    public final void loadAd(AdRequest request) {
        Object obj;
        ListenableFuture listenableFuture;
        // Adapter selection and future setup run under the instance lock; the notification and
        // listener registration below run after the lock is released.
        synchronized (this) {
            // Pick the first adapter that accepts the request
            Iterator it = request.adapterNames.iterator();
            // Walks adapter names in order and skips any name with no registered loader or whose
            // loader refuses the request; for example, names [a, b] where a refuses and b accepts
            // select b.
            while (true) {
                if (it.hasNext()) {
                    String placement = (String) it.next();
                    AdapterLoader loader = ((AdapterRegistry) this.resolver).find(request.adFormat, placement);
                    if (loader != null) {
                        if (loader.canLoad((RequestContext) this.strategy, request)) {
                            obj = loader;
                            break;
                        }
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            AdapterLoader selectedLoader = (AdapterLoader) obj;
            // When no adapter accepts, the method does not throw; it builds an already-failed
            // future with LoadException(3), so the notifier and the callback still run.
            if (selectedLoader == null) {
                listenableFuture = FutureUtils.immediateFailed(new LoadException(3));
            } else {
                ListenableFuture b2 = selectedLoader.load((RequestContext) this.strategy, request);
                int i = request.timeoutMs;
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.scheduler;
                // Wraps the load future with a limit of request.timeoutMs milliseconds, driven by
                // scheduler; the wrapped future is the one returned and listened to.
                ListenableFuture Q = FutureUtils.withTimeout(b2, (long) i, TimeUnit.MILLISECONDS, scheduledExecutorService);
                // Tracing runs only when the traceEnabled flag is on, and it tracks the
                // timeout-wrapped future rather than the raw load.
                if (((Boolean) zzba.zzc().get(FeatureFlags.traceEnabled)).booleanValue()) {
                    // In this role, scope holds the Context and config holds the TraceReporter.
                    RequestTrace m = RequestTrace.create((Context) this.scope, 12);
                    m.setRequestId(request.requestId);
                    m.start();
                    TraceHelper.track(Q, (TraceReporter) this.config, m, false);
                }
                listenableFuture = Q;
            }
        }
        LoadNotifier loadNotifier = (LoadNotifier) this.notifier;
        RequestContext requestContext = (RequestContext) this.strategy;
        LoadTracker loadTracker = (LoadTracker) this.tracker;
        // Start is reported with the final future, whether it will succeed or has already failed.
        loadNotifier.notifyLoadStarted(requestContext, request, listenableFuture, loadTracker);
        LoadCallback loadCallback = new LoadCallback(this, request, 2, false);
        Executor executor = (Executor) this.executor;
        // ListenerRunnable hands the completed future to loadCallback, running on executor once
        // the future finishes.
        listenableFuture.addListener(new ListenerRunnable(0, listenableFuture, loadCallback), executor);
    }

    public MeanBackgroundRegistry(Context context, TraceReporter traceReporter, CallbackExecutor callbackExecutor, ScheduledExecutorService scheduledExecutorService, AdapterRegistry adapterRegistry, LoadNotifier loadNotifier, LoadTracker loadTracker) {
        // samplerLazy and parameters get fresh state objects, while eventConfigHolder and strategy
        // stay null in this role.
        this.samplerLazy = new LoadState();
        this.parameters = new AtomicBoolean();
        this.scope = context;
        this.config = traceReporter;
        this.executor = callbackExecutor;
        this.scheduler = scheduledExecutorService;
        this.resolver = adapterRegistry;
        this.notifier = loadNotifier;
        this.tracker = loadTracker;
    }

    public MeanBackgroundRegistry(RequestContext requestContext, AdRequest request, AdEventListener adEventListener, ImpressionListener impressionListener, ResponseParser responseParser, ClickListener clickListener, MetricsCollector metricsCollector, AppEventListener appEventListener, RewardListener rewardListener, AdLoadListener adLoadListener, ConfigProvider configProvider) {
        // Only stores the context, request and listeners; the fields keep their mean-background
        // names but hold unrelated types here.
        this.scope = requestContext;
        this.config = request;
        this.executor = adEventListener;
        this.scheduler = impressionListener;
        this.resolver = responseParser;
        this.notifier = clickListener;
        this.tracker = metricsCollector;
        this.samplerLazy = appEventListener;
        this.parameters = rewardListener;
        this.eventConfigHolder = adLoadListener;
        this.strategy = configProvider;
    }
}
