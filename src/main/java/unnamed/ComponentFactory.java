/*
 * Builds one of six component objects through get(), choosing which by a kind code that each
 * constructor fixes. Every constructor fills the same ten provider fields. The concrete provider
 * type behind each field, and its role, differ by kind, so get() and the create methods cast each
 * field back to the type its constructor accepted. Kinds 0, 3 and 4 go to createCoordinator,
 * createLoader and createRenderer, while kinds 1, 2 and 5 are assembled inline in get(). Each call
 * to get() resolves the providers again and constructs a new component object.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zza;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentFactory implements ValueSupplier {

    /**
     * Selects what get() builds: 0 coordinator, 1 request, 2 listener, 3 loader, 4 renderer,
     * anything else keyed. Each constructor sets a fixed value from 0 to 5.
     */
    public final int kind;
    /**
     * The ten source fields are shared by every kind. What each one holds, and the type it is cast
     * to, depend on which constructor stored it.
     */
    public final ValueProvider sourceD;
    public final ValueProvider sourceC;
    public final ValueProvider sourceB;
    public final ValueProvider sourceJ;
    public final ValueProvider sourceK;
    public final ValueProvider sourceG;
    public final ValueProvider sourceH;
    public final ValueProvider sourceI;
    public final ValueProvider sourceE;
    public final ValueProvider sourceF;

    /**
     * Kind 2, the listener component. Every argument is a ValueFactory; get() casts B, D, G, H and
     * K back to ValueFactory and resolves the rest through the plain ValueProvider get().
     */
    public ComponentFactory(ValueFactory sourceB, ValueFactory sourceD, ValueFactory sourceC, ValueFactory sourceG, ValueFactory sourceE, ValueFactory sourceH, ValueFactory sourceF, ValueFactory sourceI, ValueFactory sourceJ, ValueFactory sourceK) {
        this.kind = 2;
        this.sourceB = sourceB;
        this.sourceD = sourceD;
        this.sourceC = sourceC;
        this.sourceG = sourceG;
        this.sourceE = sourceE;
        this.sourceH = sourceH;
        this.sourceF = sourceF;
        this.sourceI = sourceI;
        this.sourceJ = sourceJ;
        this.sourceK = sourceK;
    }

    /**
     * Kind 3, used by createLoader. createLoader casts sourceE to ContextProvider and sourceF to
     * VersionInfoProvider, so callers must pass those types even though the parameters are
     * declared as ValueProvider, or the cast throws ClassCastException.
     */
    public ComponentFactory(ValueProvider sourceC, ValueProvider sourceE, ValueProvider sourceF, AppInfoProvider sourceD, ValueSupplier sourceG, ValueFactory sourceB, ValueFactory sourceH, ValueProvider sourceI, ValueProvider sourceJ, ListenerSetProvider sourceK) {
        this.kind = 3;
        this.sourceC = sourceC;
        this.sourceE = sourceE;
        this.sourceF = sourceF;
        this.sourceD = sourceD;
        this.sourceG = sourceG;
        this.sourceB = sourceB;
        this.sourceH = sourceH;
        this.sourceI = sourceI;
        this.sourceJ = sourceJ;
        this.sourceK = sourceK;
    }

    /**
     * Kind 4, used by createRenderer. sourceI must be an ObjectHolder whose value is a
     * ContainerHolder, since createRenderer casts through both to reach the container.
     */
    public ComponentFactory(ValueProvider sourceC, ConfigurationHolder sourceD, LayoutHolder sourceE, AssetHolder sourceF, ObjectHolder sourceG, TrackerModuleHolder sourceH, ObjectHolder sourceI, ValueFactory sourceB, ValueFactory sourceJ, ValueFactory sourceK) {
        this.kind = 4;
        this.sourceC = sourceC;
        this.sourceD = sourceD;
        this.sourceE = sourceE;
        this.sourceF = sourceF;
        this.sourceG = sourceG;
        this.sourceH = sourceH;
        this.sourceI = sourceI;
        this.sourceB = sourceB;
        this.sourceJ = sourceJ;
        this.sourceK = sourceK;
    }

    /**
     * Kind 5, the only constructor that reaches the default branch of get(). The three ProviderRef
     * arguments end up in sourceI, sourceJ and sourceB.
     */
    public ComponentFactory(ValueFactory sourceC, ValueFactory sourceE, ValueFactory sourceF, InstanceProvider sourceD, InstanceProvider sourceG, InstanceProvider sourceH, ProviderRef sourceI, ProviderRef sourceJ, ProviderRef sourceB, ValueFactory sourceK) {
        this.kind = 5;
        this.sourceC = sourceC;
        this.sourceE = sourceE;
        this.sourceF = sourceF;
        this.sourceD = sourceD;
        this.sourceG = sourceG;
        this.sourceH = sourceH;
        this.sourceI = sourceI;
        this.sourceJ = sourceJ;
        this.sourceB = sourceB;
        this.sourceK = sourceK;
    }

    /**
     * Gathers the kind 0 dependencies. sourceD, sourceG to sourceJ and sourceE are read through
     * their holder types, and sourceB, sourceC and sourceF are resolved with get(). settings, view
     * and session each go through NullChecks.checkNotNull before the component is built.
     */
    public CoordinatorComponent createCoordinator() {
        io.bidmachine.rendering.internal.meanbackground.l meanBackground = ((MeanBackgroundProvider) this.sourceD).getMeanBackground();
        Context context = (Context) this.sourceC.get();
        AdSettings settings = (AdSettings) ((ModuleHolder) this.sourceG).module.settings;
        NullChecks.checkNotNull(settings);
        View view = (View) ((ModuleHolder) this.sourceH).module.view;
        NullChecks.checkNotNull(view);
        EventHub eventHub = (EventHub) ((ModuleHolder) this.sourceI).module.eventHub;
        ViewState viewState = (ViewState) ((ModuleHolder) this.sourceJ).module.viewState;
        SessionTracker session = (SessionTracker) ((SessionModuleHolder) this.sourceE).module.session;
        NullChecks.checkNotNull(session);
        AdMonitor monitor = (AdMonitor) ((ValueFactory) this.sourceB).get();
        // Unlike the other sources, sourceK is handed to ValueFactory.lazy instead of being
        // resolved with get().
        LazyValue lazyValue = ValueFactory.lazy((LazySource) this.sourceK);
        Executor executor = (Executor) this.sourceF.get();
        return new CoordinatorComponent(meanBackground, context, settings, view, eventHub, viewState, session, monitor, lazyValue, executor);
    }

    /**
     * Assembles the kind 3 loader. Shared state, scheduler and event tracker come straight from
     * their providers; context, version info and app info come from typed accessors; the name
     * comes from sourceG's get(). The time source is the fixed TimeSources.DEFAULT, not a field.
     */
    public LoaderComponent createLoader() {
        SharedState sharedState = (SharedState) this.sourceC.get();
        Context context = ((ContextProvider) this.sourceE).getContext();
        VersionInfoParcel versionInfo = ((VersionInfoProvider) this.sourceF).getVersionInfo();
        AppInfo appInfo = ((AppInfoProvider) this.sourceD).getAppInfo();
        TimeSource timeSource = TimeSources.DEFAULT;
        NullChecks.checkNotNull(timeSource);
        String name = (String) ((ValueSupplier) this.sourceG).get();
        SignalStore signalStore = (SignalStore) ((ValueFactory) this.sourceB).get();
        CacheManager cacheManager = (CacheManager) ((ValueFactory) this.sourceH).get();
        // A new token with the constant 23 is built on every call.
        TypedToken token = new TypedToken(23);
        ScheduledExecutorService scheduler = (ScheduledExecutorService) this.sourceI.get();
        EventTracker eventTracker = (EventTracker) this.sourceJ.get();
        // The listener set is read from the provider's listeners supplier and wrapped in a new
        // ListenerGroup for each loader.
        Set set = ((ListenerSetProvider) this.sourceK).listeners.get();
        ListenerGroup listenerGroup = new ListenerGroup(set);
        return new LoaderComponent(sharedState, context, versionInfo, appInfo, timeSource, name, signalStore, cacheManager, token, scheduler, eventTracker, listenerGroup);
    }

    /**
     * Assembles the kind 4 renderer. sourceD to sourceI are holders whose contents are read
     * directly, with sourceD read through a configuration call. Only sourceC, sourceB, sourceJ and
     * sourceK are resolved with get().
     */
    public RendererComponent createRenderer() {
        SharedState sharedState = (SharedState) this.sourceC.get();
        RenderConfig config = ((ConfigurationHolder) this.sourceD).source.getConfiguration();
        LayoutSpec layout = ((LayoutHolder) this.sourceE).layout;
        AssetBundle assets = ((AssetHolder) this.sourceF).assets;
        ViewBinder binder = (ViewBinder) ((ObjectHolder) this.sourceG).value;
        ImpressionTracker tracker = (ImpressionTracker) ((TrackerModuleHolder) this.sourceH).module.tracker;
        ViewGroup container = (ViewGroup) ((ContainerHolder) ((ObjectHolder) this.sourceI).value).container;
        AdEventEmitter emitter = (AdEventEmitter) ((ValueFactory) this.sourceB).get();
        OverlayManager overlayManager = (OverlayManager) ((ValueFactory) this.sourceJ).get();
        DisplayController displayController = (DisplayController) ((ValueFactory) this.sourceK).get();
        return new RendererComponent(sharedState, config, layout, assets, binder, tracker, container, emitter, overlayManager, displayController);
    }

    /**
     * Dispatches on kind. Every field is first copied into a local of the same name, and each
     * branch casts those locals to the types stored by the matching constructor.
     */
    @Override
    public final Object get() {
        int kind;
        ValueProvider sourceB;
        ValueProvider sourceJ;
        ValueProvider sourceI;
        ValueProvider sourceK;
        ValueProvider sourceH;
        ValueProvider sourceG;
        ValueProvider sourceD;
        ValueProvider sourceF;
        ValueProvider sourceE;
        ValueProvider sourceC;
        kind = this.kind;
        sourceB = this.sourceB;
        sourceJ = this.sourceJ;
        sourceI = this.sourceI;
        sourceK = this.sourceK;
        sourceH = this.sourceH;
        sourceG = this.sourceG;
        sourceD = this.sourceD;
        sourceF = this.sourceF;
        sourceE = this.sourceE;
        sourceC = this.sourceC;
        // Constructors only set values 0 to 5, so the default branch is the kind 5 path. Any kind
        // other than 0 to 4 would also land there.
        switch (kind) {
            case 0: 
                return this.createCoordinator();
            case 1: {
                // Kind 1 builds a RequestComponent. sourceD and sourceF are read through typed
                // accessors, sourceC through plain get(), and the rest are ValueFactory instances
                // resolved with get().
                Context context = ((ContextProvider) sourceD).getContext();
                Executor executor = (Executor) ((ValueFactory) sourceB).get();
                RequestClient requestClient = (RequestClient) ((ValueFactory) sourceE).get();
                VersionInfoParcel versionInfo = ((VersionInfoProvider) sourceF).getVersionInfo();
                // The internal ads object comes from the static InternalAdsProvider.provide() on
                // every call, not from a stored field.
                zza internalAds = InternalAdsProvider.provide();
                SignalCollector signalCollector = (SignalCollector) ((ValueFactory) sourceG).get();
                EventTracker eventTracker = (EventTracker) ((ValueFactory) sourceH).get();
                FeatureFlags featureFlags = (FeatureFlags) ((ValueFactory) sourceI).get();
                PolicyStore policyStore = (PolicyStore) ((ValueFactory) sourceJ).get();
                ConsentStore consentStore = (ConsentStore) ((ValueFactory) sourceK).get();
                QueryBuilder queryBuilder = (QueryBuilder) sourceC.get();
                return new RequestComponent(context, executor, requestClient, versionInfo, internalAds, signalCollector, eventTracker, featureFlags, policyStore, consentStore, queryBuilder);
            }
            case 2: {
                // Kind 2 builds a ListenerComponent from ten handlers and services, one per field.
                ClickHandler clickHandler = (ClickHandler) ((ValueFactory) sourceB).get();
                ImpressionHandler impressionHandler = (ImpressionHandler) ((ValueFactory) sourceD).get();
                CloseHandler closeHandler = (CloseHandler) sourceC.get();
                LoadHandler loadHandler = (LoadHandler) ((ValueFactory) sourceG).get();
                RewardHandler rewardHandler = (RewardHandler) sourceE.get();
                VisibilityHandler visibilityHandler = (VisibilityHandler) ((ValueFactory) sourceH).get();
                FeatureFlags featureFlags = (FeatureFlags) sourceF.get();
                EventTracker eventTracker = (EventTracker) sourceI.get();
                SignalCollector signalCollector = (SignalCollector) sourceJ.get();
                ErrorHandler errorHandler = (ErrorHandler) ((ValueFactory) sourceK).get();
                return new ListenerComponent(clickHandler, impressionHandler, closeHandler, loadHandler, rewardHandler, visibilityHandler, featureFlags, eventTracker, signalCollector, errorHandler);
            }
            case 3: {
                return this.createLoader();
            }
            case 4: {
                return this.createRenderer();
            }
            default: {
                WorkScheduler scheduler = (WorkScheduler) sourceC.get();
                LocationSource locationSource = (LocationSource) sourceE.get();
                StorageClient storageClient = (StorageClient) sourceF.get();
                // These InstanceProvider sources expose their value as the instance field, which
                // is read directly rather than through get().
                SessionHandle sessionHandle = (SessionHandle) ((InstanceProvider) sourceD).instance;
                String name = (String) ((InstanceProvider) sourceG).instance;
                VersionKey versionKey = (VersionKey) ((InstanceProvider) sourceH).instance;
                GatewayClient gatewayClient = (GatewayClient) sourceK.get();
                // The three ProviderRef sources are passed to KeyedComponent as the provider
                // objects themselves, not resolved here.
                ProviderRef firstRef = (ProviderRef) sourceI;
                ProviderRef secondRef = (ProviderRef) sourceJ;
                ProviderRef thirdRef = (ProviderRef) sourceB;
                return new KeyedComponent(scheduler, locationSource, storageClient, sessionHandle, name, versionKey, firstRef, secondRef, thirdRef, gatewayClient);
            }
        }
    }

    /**
     * Kind 0, used by createCoordinator. sourceK is a LazySource that createCoordinator wraps
     * rather than resolves.
     */
    public ComponentFactory(MeanBackgroundProvider sourceD, ValueFactory sourceC, ModuleHolder sourceG, ModuleHolder sourceH, ModuleHolder sourceI, ModuleHolder sourceJ, SessionModuleHolder sourceE, ValueFactory sourceB, LazySource sourceK, ValueFactory sourceF) {
        this.kind = 0;
        this.sourceD = sourceD;
        this.sourceC = sourceC;
        this.sourceG = sourceG;
        this.sourceH = sourceH;
        this.sourceI = sourceI;
        this.sourceJ = sourceJ;
        this.sourceE = sourceE;
        this.sourceB = sourceB;
        this.sourceK = sourceK;
        this.sourceF = sourceF;
    }

    /**
     * Kind 1. The internalAds argument is not stored; get() obtains that value from
     * InternalAdsProvider.provide() instead.
     */
    public ComponentFactory(ContextProvider sourceD, ValueFactory sourceB, ValueFactory sourceE, VersionInfoProvider sourceF, InternalAdsProvider internalAds, ValueFactory sourceG, ValueFactory sourceH, ValueFactory sourceI, ValueFactory sourceJ, ValueFactory sourceK, ValueProvider sourceC) {
        this.kind = 1;
        this.sourceD = sourceD;
        this.sourceB = sourceB;
        this.sourceE = sourceE;
        this.sourceF = sourceF;
        this.sourceG = sourceG;
        this.sourceH = sourceH;
        this.sourceI = sourceI;
        this.sourceJ = sourceJ;
        this.sourceK = sourceK;
        this.sourceC = sourceC;
    }
}
