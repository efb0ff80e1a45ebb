/*
 * Builds one of two component types from five injected sources, chosen by which constructor ran.
 * The two constructors take the same types in a different order and set mode to 0 or 1. zzb reads
 * every source at call time: mode 0 builds a MapBackedComponent with a Map taken from auxProvider,
 * and any other mode builds a ViewBackedComponent with a View from auxProvider. InstanceHolder
 * sources are read through their instance field and the others through zzb, and each zzb call
 * returns a new component.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

import java.util.Map;

public final class ProviderFactory
        implements ObjectFactory {

    public final int mode;

    public final InstanceHolder baseProvider;

    public final ObjectProvider helperProvider;

    public final CachedProvider metricsProvider;

    public final InstanceHolder auxProvider;

    public final ObjectProvider reporterProvider;

    /**
     * Overload resolution picks this constructor when an InstanceHolder comes third and a
     * CachedProvider fourth, which selects mode 0, so auxProvider must then hold a Map.
     */
    public ProviderFactory(InstanceHolder baseProvider, CachedProvider helperProvider, InstanceHolder auxProvider, CachedProvider metricsProvider, CachedProvider reporterProvider) {
        this.mode = 0;
        this.baseProvider = baseProvider;
        this.helperProvider = helperProvider;
        this.auxProvider = auxProvider;
        this.metricsProvider = metricsProvider;
        this.reporterProvider = reporterProvider;
    }

    /**
     * This is the mirror order, a CachedProvider third and an InstanceHolder fourth, which selects
     * mode 1, so auxProvider must then hold a View.
     */
    public ProviderFactory(InstanceHolder baseProvider, CachedProvider helperProvider, CachedProvider metricsProvider, InstanceHolder auxProvider, CachedProvider reporterProvider) {
        this.mode = 1;
        this.baseProvider = baseProvider;
        this.helperProvider = helperProvider;
        this.metricsProvider = metricsProvider;
        this.auxProvider = auxProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public final Object zzb() {
        int mode = this.mode;
        ObjectProvider reporterProvider = this.reporterProvider;
        InstanceHolder auxProvider = this.auxProvider;
        CachedProvider metricsProvider = this.metricsProvider;
        ObjectProvider helperProvider = this.helperProvider;
        InstanceHolder baseProvider = this.baseProvider;
        // Only 0 and 1 are ever set, and everything other than 0 takes the default branch. Every
        // value is cast to the type the component needs, so a source holding another type throws
        // ClassCastException here.
        switch (mode) {
            case 0:
                BaseComponent base = (BaseComponent) baseProvider.instance;
                ComponentHelper helper = (ComponentHelper) helperProvider.zzb();
                Map map = (Map) auxProvider.instance;
                DisplayMetrics metrics = (DisplayMetrics) metricsProvider.zzb();
                EventReporter reporter = (EventReporter) reporterProvider.zzb();
                return new MapBackedComponent(base, helper, map, metrics, reporter);
            default:
                BaseComponent base2 = (BaseComponent) baseProvider.instance;
                ComponentHelper helper2 = (ComponentHelper) helperProvider.zzb();
                DisplayMetrics metrics2 = (DisplayMetrics) metricsProvider.zzb();
                View view = (View) auxProvider.instance;
                EventReporter reporter2 = (EventReporter) reporterProvider.zzb();
                return new ViewBackedComponent(base2, helper2, metrics2, view, reporter2);
        }
    }
}
