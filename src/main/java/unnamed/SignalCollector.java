/*
 * Collects ad signals for a request. collectSignals either returns an immediate empty
 * SignalRequest or submits an ObjectTask on the executor. fetchSignal runs one named signal lookup
 * on the executor, optionally bounded by a flag-controlled timeout on the scheduler, and routes
 * any failure through a FailureHandler. addSignals calls fetchSignal once per map entry, passing
 * the per-signal Bundle from the request extras.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class SignalCollector implements SignalSource {

    /**
     * Returned when the request is skipped: an empty JSON array string, an empty Bundle and an
     * empty string.
     */
    public static final SignalRequest EMPTY_REQUEST =
            new SignalRequest(new JSONArray().toString(), new Bundle(), "");

    public final ListeningExecutorService executor;
    public final ScheduledExecutorService scheduler;
    public final String adFormat;
    public final SignalProvider signalProvider;
    public final Context context;
    public final RequestInfo requestInfo;
    public final SignalConfig signalConfig;
    public final BundleProvider bundleProvider;
    public final MetadataProvider metadataProvider;

    public SignalCollector(
            final ListeningExecutorService executor,
            final ScheduledExecutorService scheduler,
            final String adFormat,
            final SignalProvider signalProvider,
            final Context context,
            final RequestInfo requestInfo,
            final SignalConfig signalConfig,
            final BundleProvider bundleProvider,
            final MetadataProvider metadataProvider) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.adFormat = adFormat;
        this.signalProvider = signalProvider;
        this.context = context;
        this.requestInfo = requestInfo;
        this.signalConfig = signalConfig;
        this.bundleProvider = bundleProvider;
        this.metadataProvider = metadataProvider;
    }

    public final void addSignals(
            final ArrayList arrayList,
            final Map map
    ) {
        // Map keys are ignored, and each value is cast to SignalParams.
        final Set<Map.Entry> entrySet = map.entrySet();
        final Iterator<Map.Entry> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            final SignalParams signalParams = (SignalParams) iterator.next().getValue();
            final String name = signalParams.name;
            // When extras is null every signal gets a null bundle; otherwise each gets the bundle
            // keyed by its name, or null if no such key exists.
            final Bundle extras = this.requestInfo.parcel.zzm;
            Bundle bundle;
            if (extras != null) {
                bundle = extras.getBundle(name);
            }
            else {
                bundle = null;
            }
            // The value is wrapped in a one-element list, and futures are appended in the map's
            // iteration order.
            arrayList.add(this.fetchSignal(name, Collections.singletonList(signalParams.value),
                    bundle, signalParams.isRequired, signalParams.isOptional));
        }
    }

    public final SignalFuture fetchSignal(
            final String s, final List list, final Bundle bundle,
            final boolean isRequired, final boolean isOptional
    ) {
        final ListeningExecutorService executor = this.executor;
        // The task receives this collector and every argument and is submitted to executor.
        final SignalFuture wrap = SignalFuture.wrap(
                Futures.submit(new io.bidmachine.media3.exoplayer.i(this, s, list, bundle, isRequired, isOptional), executor));
        SignalFuture signalFuture;
        // When signalTimeoutDisabled is true the future is left unbounded; otherwise it is limited
        // to signalTimeoutMillis milliseconds, timed on scheduler.
        if ((Boolean) zzba.zzc().getValue(FeatureFlags.signalTimeoutDisabled)) {
            signalFuture = wrap;
        } else {
            signalFuture = (SignalFuture) Futures.withTimeout(wrap,
                    (Long) zzba.zzc().getValue(FeatureFlags.signalTimeoutMillis), TimeUnit.MILLISECONDS,
                    this.scheduler);
        }
        // Any Throwable, from the lookup or from the timeout, is passed to a FailureHandler built
        // with the signal name, running on executor.
        return Futures.catching(signalFuture, Throwable.class, new FailureHandler(s, 3), executor);
    }

    @Override
    public final ListenableFuture collectSignals() {
        final RequestInfo requestInfo = this.requestInfo;
        // Skips only when requestInfo.enabled is true and the value from zzv.zzb(zzv.zzc(parcel))
        // is missing from the comma-separated signalRequestAllowList flag. With the list "a,b" and
        // value "c", EMPTY_REQUEST is returned.
        if (requestInfo.enabled && !Arrays.asList(((String) zzba.zzc().getValue(FeatureFlags.signalRequestAllowList)).split(","))
                .contains(zzv.zzb(zzv.zzc(requestInfo.parcel)))) {
            return Futures.immediateFuture(SignalCollector.EMPTY_REQUEST);
        }
        // Otherwise the collection runs in an ObjectTask holding this collector, submitted to
        // executor.
        return Futures.submit(new ObjectTask(this), this.executor);
    }

    @Override
    public final int getSignalBudget() {
        // Fixed at 32, whatever the request.
        return 32;
    }
}
