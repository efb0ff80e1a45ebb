/*
 * Receives one adapter's initialization outcome through a Parcel-based transaction and records it.
 * dispatchTransaction treats code 2 as success and code 3 as failure with a message string. Each
 * handler holds the shared lock while it records the elapsed time, tells the initializer's
 * listener and reporter, adds a status snapshot to the response collector and completes the result
 * future with true or false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.internal.zzt;

import java.util.Objects;

public final class AdapterInitCallbackStub extends GmsMessageBase implements AdapterInitializationCallback {

    public final Object lock;
    public final String adapterName;
    public final long startTimeMillis;
    public final AdapterStatus adapterResponse;
    public final ResultFuture resultSetter;
    public final AdapterInitializer initializer;

    public AdapterInitCallbackStub(long jStartTimeMillis, Object jLock, String jAdapterName, ResultFuture jResultSetter,
                                   AdapterInitializer jInitializer, AdapterStatus jAdapterResponse) {
        super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        lock = jLock;
        adapterName = jAdapterName;
        startTimeMillis = jStartTimeMillis;
        adapterResponse = jAdapterResponse;
        resultSetter = jResultSetter;
        initializer = Objects.requireNonNull(jInitializer);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) {
        switch (code) {
            case 2:
                onInitialized();
                break;
            case 3:
                // The failure message must be read before finishReading closes the incoming
                // parcel.
                String message = parcel.readString();
                ParcelHelper.finishReading(parcel);
                onInitializationFailed(message);
                break;
            default:
                // Unknown codes return false and leave the reply parcel untouched.
                return false;
        }
        // Only handled codes get here; the reply is marked free of exceptions and true says the
        // code was consumed.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onInitialized() {
        synchronized (lock) {
            var initializer = this.initializer;
            var adapterName = this.adapterName;
            // Elapsed time is the realtime clock minus the start time, cast to int: a start at
            // 1000 ms and a callback at 1350 ms records 350.
            initializer.recordInitResult((int) (zzt.zzk().elapsedRealtime() - startTimeMillis),
                    adapterName, "", true);
            initializer.statusListener.onSuccess(adapterName);
            initializer.statusReporter.onSuccess(adapterName);
            var collector = initializer.responseCollector;
            var r = adapterResponse;
            // The status is updated before snapshot() is taken, so the collected entry carries
            // this outcome.
            r.setInitialized(true);
            collector.add(r.snapshot());
            // The future is completed last, inside the lock, so it is set only after the listeners
            // and the collector are updated.
            resultSetter.set(true);
        }
    }

    @Override
    public final void onInitializationFailed(String str) {
        synchronized (lock) {
            var initializer = this.initializer;
            var adapterName = this.adapterName;
            initializer.recordInitResult((int) (zzt.zzk().elapsedRealtime() - startTimeMillis),
                    adapterName, str, false);
            // Listeners get the fixed reason "error"; the detailed message goes only to
            // recordInitResult and the status.
            initializer.statusListener.onFailure(adapterName, "error");
            initializer.statusReporter.onFailure(adapterName, "error");
            var collector = initializer.responseCollector;
            var r = adapterResponse;
            r.setErrorMessage(str);
            r.setInitialized(false);
            collector.add(r.snapshot());
            resultSetter.set(false);
        }
    }
}
