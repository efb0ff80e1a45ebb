/*
 * Supplies an object picked by a kind code: an empty set, one of four newly built Firebase-named
 * executors, a FirebaseMessaging static result, or null. Kinds 1 to 3 wrap a thread pool in a
 * DelegatingExecutor together with the scheduled executor from ExecutorsRegistrar.d, while kind 4
 * returns its own single-thread scheduler. Each get call for kinds 1 to 4 creates a new pool, so a
 * caller that needs one shared executor must keep the first result.
 */
package unnamed;

import android.os.Build;
import android.os.StrictMode;

import com.google.android.gms.common.util.Clock;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider implements Provider {
    public final int kind;

    public ExecutorProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Collections.EMPTY_SET;
            case 1:
                Lazy lazy = ExecutorsRegistrar.a;
                // Threads in the background pool get a StrictMode policy that logs network use and
                // resource mismatches, plus the API 26 checks on newer devices.
                StrictMode.ThreadPolicy.Builder detectNetwork = new StrictMode.ThreadPolicy.Builder().detectNetwork();
                detectNetwork.detectResourceMismatches();
                if (Build.VERSION.SDK_INT >= 26) {
                    StrictModeCompat.enableApi26Checks(detectNetwork);
                }
                StrictMode.ThreadPolicy build = detectNetwork.penaltyLog().build();
                // Four fixed threads, named from "Firebase Background", each running under the
                // policy built above.
                DelegatingExecutor backgroundExecutor = new DelegatingExecutor(Executors.newFixedThreadPool(4, new NamedThreadFactory("Firebase Background", 10, build)), (ScheduledExecutorService) ExecutorsRegistrar.d.get());
                return backgroundExecutor;
            case 2:
                Lazy lazy2 = ExecutorsRegistrar.a;
                // The lite pool has one thread per available processor but never fewer than two,
                // e.g. 2 on a single-core device and 8 on an eight-core one.
                int max = Math.max(2, Runtime.getRuntime().availableProcessors());
                StrictMode.ThreadPolicy build2 = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
                DelegatingExecutor liteExecutor = new DelegatingExecutor(Executors.newFixedThreadPool(max, new NamedThreadFactory("Firebase Lite", 0, build2)), (ScheduledExecutorService) ExecutorsRegistrar.d.get());
                return liteExecutor;
            case 3:
                Lazy lazy3 = ExecutorsRegistrar.a;
                // A cached pool grows threads on demand; its factory gets null in place of a
                // StrictMode policy.
                DelegatingExecutor blockingExecutor = new DelegatingExecutor(Executors.newCachedThreadPool(new NamedThreadFactory("Firebase Blocking", 11, null)), (ScheduledExecutorService) ExecutorsRegistrar.d.get());
                return blockingExecutor;
            case 4:
                Lazy lazy4 = ExecutorsRegistrar.a;
                ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Firebase Scheduler", 0, null));
                return newSingleThreadScheduledExecutor;
            case 5:
                return FirebaseMessaging.l();
            case 6:
                return FirebaseMessaging.f();
            case 7:
                return null;
            default:
                Clock clock = ClockHolder.clock;
                return null;
        }
    }
}
