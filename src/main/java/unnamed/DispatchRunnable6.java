/*
 * Packs two object arguments, a boolean and a variant number into one Runnable that can be handed
 * off and run later. run switches on kind, casts primary and secondary to the types that branch
 * expects, and makes one call. Variants 1 to 5 only forward the values to a library method.
 * Variant 0 does its own work: it checks the calling uid, saves a preference flag, then sets or
 * clears the notification delegate, and it completes the task however that work ends.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.tiktok.appevents.TTAppEventLogger;

import io.appmetrica.analytics.locationapi.internal.LocationControllerObserver;

import java.util.List;

public final class DispatchRunnable6 implements Runnable {
    /**
     * Chooses the branch in run; each constructor sets it once from its variant argument.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    /**
     * In variant 0 this picks between setting and clearing the delegate; in the other variants it
     * is passed on as the call's boolean argument.
     */
    public final boolean enabled;

    /**
     * The three constructors differ only in parameter order and store the same four values.
     */
    public DispatchRunnable6(Object primary, Object secondary, boolean enabled, int variant) {
        this.kind = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Context context = (Context) primary;
                TaskCompletionSource tcs = (TaskCompletionSource) secondary;

                // The finally block resolves tcs with null even when the uid check, the preference
                // write or a delegate call throws, so anything waiting on the task is released
                // either way.
                try {
                    // Binder.getCallingUid gives the uid of the process behind the incoming binder
                    // call being handled, or this process's own uid when no such call is in
                    // progress.
                    int uid = Binder.getCallingUid();
                    // Only the app's own uid may configure the notification delegate.
                    int myUid = context.getApplicationInfo().uid;
                    // On a mismatch the error is only logged: neither the preference nor the
                    // delegate changes, but the task is still completed.
                    boolean mustDrop = uid != myUid;
                    if (mustDrop) {
                        Log.e(
                                "FirebaseMessaging",
                                "error configuring notification delegate for package " + context.getPackageName());
                    } else {
                        // The flag is written before the delegate is touched, and apply saves it
                        // asynchronously without waiting for the disk write.
                        SharedPreferences prefs = PrefsProvider.preferences(context);
                        SharedPreferences.Editor edit = prefs.edit();
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();

                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        boolean mustEnable = enabled;
                        if (mustEnable) {
                            NotificationDelegates.setGmsDelegate(notificationManager);
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            NotificationDelegates.clearDelegate(notificationManager);
                        }
                    }
                } finally {
                    tcs.trySetResult(null);
                }
                return;
            }
            // From here on each branch just unpacks the fields and passes them, with enabled as
            // the boolean argument, to one static method of the library class.
            case 1: {
                TTAppEventLogger loggerImpl = (TTAppEventLogger) primary;
                List log = (List) secondary;
                boolean realtime = enabled;
                TTAppEventLogger.l(loggerImpl, log, realtime);
                return;
            }
            case 2: {
                com.applovin.impl.i0 appLovinSdkImpl = (com.applovin.impl.i0) primary;
                boolean useExtraWorkerThread = enabled;
                Runnable whenReadyRunnable = (Runnable) secondary;
                com.applovin.impl.i0.a(
                        appLovinSdkImpl,
                        useExtraWorkerThread,
                        whenReadyRunnable);
                return;
            }
            case 3: {
                io.appmetrica.analytics.impl.jc controller = (io.appmetrica.analytics.impl.jc) primary;
                LocationControllerObserver observer = (LocationControllerObserver) secondary;
                io.appmetrica.analytics.impl.jc.a(controller, observer, enabled);
                return;
            }
            case 4: {
                com.inmobi.media.l70 controller = (com.inmobi.media.l70) primary;
                com.inmobi.media.e80 config = (com.inmobi.media.e80) secondary;
                com.inmobi.media.k70.a(
                        controller,
                        config,
                        enabled);
                return;
            }
            case 5: {
                boolean isRepeatAd = enabled;
                MaxAdRevenueListener listener = (MaxAdRevenueListener) primary;
                MaxAd ad = (MaxAd) secondary;
                com.applovin.impl.x2.r(isRepeatAd, listener, ad);
                return;
            }
            // Reached for 6 and for any number not matched above; the casts then expect a
            // MaxAdRequestListener and a String.
            default: {
                boolean isRepeatAd = enabled;
                MaxAdRequestListener listener = (MaxAdRequestListener) primary;
                String asyncRequestActivityShowing = (String) secondary;
                com.applovin.impl.x2.l(isRepeatAd, listener, asyncRequestActivityShowing);
                return;
            }
        }
    }

    public DispatchRunnable6(Object primary, boolean enabled, Object secondary, int variant) {
        this.kind = variant;
        this.primary = primary;
        this.enabled = enabled;
        this.secondary = secondary;
    }

    public DispatchRunnable6(boolean enabled, Object primary, Object secondary, int variant) {
        this.kind = variant;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
    }
}
