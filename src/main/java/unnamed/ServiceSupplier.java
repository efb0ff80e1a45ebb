/*
 * Supplier that builds a new ad object on each get() from injected providers, in one of two modes
 * fixed by the constructor used. The same seven fields carry different types in each mode. Mode 0
 * reads a Context, a Clock, an AppPackageInfo and an EventRecorder to build an AdEventTracker.
 * Mode 1 reads a ContextProvider, an AdService, a String and a RequestConfig to build an
 * AdRequestFactory. Both modes also take ad settings, an ad response and a content state.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

public final class ServiceSupplier implements ValueSupplier {

    public final int mode;

    public final ValueProvider jySupplier;

    public final ValueProvider contextSource;

    public final AdModule adResponseSupplier;

    public final ValueSupplier tagSupplier;

    public final AdModule adConfigSupplier;

    public final ValueProvider clockSource;

    public final ValueProvider cacheSupplier;

    /**
     * Mode 0 constructor. packageNameSupplier is stored in tagSupplier, clockSource must yield a
     * Clock and jySupplier an EventRecorder.
     */
    public ServiceSupplier(ValueFactory contextSource,
                                AdModule adResponseSupplier,
                                ValueSupplier packageNameSupplier,
                                AdModule adConfigSupplier,
                                ValueFactory clockSource,
                                ValueFactory cacheSupplier,
                                ValueProvider jySupplier) {
        this.mode = 0;
        this.contextSource = contextSource;
        this.adResponseSupplier = adResponseSupplier;
        this.tagSupplier = packageNameSupplier;
        this.adConfigSupplier = adConfigSupplier;
        this.clockSource = clockSource;
        this.cacheSupplier = cacheSupplier;
        this.jySupplier = jySupplier;
    }

    /**
     * Mode 1 constructor, with a parameter order that differs from the mode 0 one. contextSource
     * must be a ContextProvider, clockSource must yield an AdService, jySupplier a RequestConfig
     * and tagSupplier a String.
     */
    public ServiceSupplier(ContextProvider contextSource,
                                ValueFactory clockSource,
                                ValueFactory cacheSupplier,
                                AdModule adConfigSupplier,
                                AdModule adResponseSupplier,
                                ValueFactory jySupplier,
                                ValueSupplier tagSupplier) {
        this.mode = 1;
        this.contextSource = contextSource;
        this.clockSource = clockSource;
        this.cacheSupplier = cacheSupplier;
        this.adConfigSupplier = adConfigSupplier;
        this.adResponseSupplier = adResponseSupplier;
        this.jySupplier = jySupplier;
        this.tagSupplier = tagSupplier;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            default:
                // The default branch serves mode 1. contextSource is cast to ContextProvider
                // rather than called through get(), so a plain provider fails here with
                // ClassCastException.
                Context context = ((ContextProvider) this.contextSource).getContext();
                AdService service = (AdService) this.clockSource.get();
                ContentState contentState = (ContentState) this.cacheSupplier.get();
                AdSettings scope = this.adConfigSupplier.provideAdSettings();
                AdResponse config = this.adResponseSupplier.provideAdResponse();
                RequestConfig requestConfig = (RequestConfig) this.jySupplier.get();
                String modelName = (String) this.tagSupplier.get();
                return new AdRequestFactory(context, service, contentState, scope, config, requestConfig, modelName);
            // Each provider is called once per get(), in this order, and nothing is cached, so two
            // calls build two separate trackers. A provider that returns the wrong type fails with
            // ClassCastException here.
            case 0:
                Context context2 = (Context) this.contextSource.get();
                AdResponse config2 = this.adResponseSupplier.provideAdResponse();
                AppPackageInfo packageName = (AppPackageInfo) this.tagSupplier.get();
                AdSettings scope2 = this.adConfigSupplier.provideAdSettings();
                Clock clock = (Clock) this.clockSource.get();
                ContentState contentState2 = (ContentState) this.cacheSupplier.get();
                EventRecorder recorder = (EventRecorder) this.jySupplier.get();
                return new AdEventTracker(context2, config2, packageName, scope2, clock, contentState2, recorder);
        }
    }
}
