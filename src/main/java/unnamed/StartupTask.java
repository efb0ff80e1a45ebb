/*
 * Runnable that performs one of several app startup jobs, chosen by the mode given to its
 * constructor. Some modes chain into others: mode 2 schedules mode 3 on the main looper after a
 * randomized delay, and mode 3 runs mode 4 on a fresh one-thread pool, which keeps deferred
 * initialisation off the main thread. Mode 0 syncs per-app locales with the platform locale
 * service and records that it has run. Mode 1 sends an ad session start request, and mode 6
 * reschedules stored notifications. Each instance holds only its mode and context, both fixed at
 * construction.
 */
package unnamed;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.util.Log;

import com.bytebrew.bytebrewlibrary.ByteBrewHandler;
import com.tiktok.appevents.TTIdentifierFactory;
import com.unity.androidnotifications.UnityNotificationManager;
import com.unity.androidnotifications.UnityNotificationRestartReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class StartupTask implements Runnable {
    // Selects which startup job run() performs.
    public final int mode;
    public final Context context;

    @Override
    public final void run() {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0: {
                LocaleListWrapper locales;
                // Locale syncing runs only on API 33 and later, and only while the metadata holder
                // component is not in state 1; setting it to state 1 at the end makes later runs
                // skip this block.
                if(Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    if(context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        // Locales come from those stored on UiDelegate or, when
                        // BuildChecks.usePlatformLocales holds, from the platform locale service
                        // reached through a live delegate's context; both paths fall back to the
                        // empty list.
                        if(!BuildChecks.usePlatformLocales()) {
                            LocaleListWrapper stored = UiDelegate.storedLocales;
                            if(stored == null) {
                                stored = LocaleListWrapper.EMPTY;
                            }
                            locales = stored;
                        } else {
                            WeakRefSet delegates = UiDelegate.activeDelegates;
                            delegates.getClass();
                            WeakRefSetIterator iterator = new WeakRefSetIterator(delegates);
                            // Only the first live delegate that has a context is asked for the locale service.
                            Object systemService = null;
                            while(iterator.hasNext()) {
                                UiDelegate delegate = (UiDelegate) ((WeakReference) iterator.next()).get();
                                if(delegate != null) {
                                    UiDelegateImpl delegateImpl = (UiDelegateImpl) delegate;
                                    Context delegateContext = delegateImpl.context;
                                    if(delegateContext != null) {
                                        systemService = delegateContext.getSystemService("locale");
                                        break;
                                    }
                                }
                            }
                            if(systemService != null) {
                                LocaleList localeList = LocaleManagerCalls.getApplicationLocales(systemService);
                                locales = new LocaleListWrapper(new PlatformLocales(localeList));
                            } else {
                                locales = LocaleListWrapper.EMPTY;
                            }
                        }
                        // When the list is empty, the tags read by AppLocaleStorage are pushed to
                        // the platform locale service, provided the context supplies one.
                        if(locales.impl.localeList.isEmpty()) {
                            String tags = AppLocaleStorage.readLocaleTags(context);
                            Object systemService = context.getSystemService("locale");
                            if(systemService != null) {
                                LocaleManagerCalls.setApplicationLocales(systemService, LocaleListFactory.fromTags(tags));
                            }
                        }
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every run of mode 0, including below API 33 and when the component was
                // already in state 1.
                UiDelegate.localesSynced = true;
            }
            break;
            case 1: {
                try {
                    final JSONObject requestBody = ByteBrewHandler.GetAdSessionRequestBody();
                    // The request is skipped when the thread has already been interrupted, and
                    // neither callback runs in that case.
                    boolean isInterrupted = Thread.currentThread().isInterrupted();
                    if(!isInterrupted) {
                        final boolean started = AdSessionClient.sendAdSessionStart(requestBody);
                        if(started) {
                            AdsInitializer.onInitialized(context);
                        } else {
                            final String TAG = "ByteBrewAdsInitializer";
                            Log.e(TAG, "ByteBrew Ads failed to initialize. Please try again.");
                            AdsInitializer.onInitFailed();
                        }
                    }
                } catch(Exception e) {
                    Log.e("ByteBrewAdsInitializer", "Inner exception while trying to send ad session start.", e);
                }
            }
            break;
            case 2: {
                // From API 28 the handler comes from AsyncHandlers.create on the main looper;
                // earlier versions use a plain Handler on the same looper.
                final Handler handler = (Build.VERSION.SDK_INT >= 28) ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // The delay is 5000 ms plus a random 0 to 999 ms, so mode 3 starts between 5000
                // and 5999 ms after this post.
                final int maxDelay = Math.max(1000, 1);
                final int randomDelay = new Random().nextInt(maxDelay);
                final int initialDelay = 5000;
                handler.postDelayed(new StartupTask(context, 3), initialDelay + randomDelay);
            }
            break;
            case 3: {
                final LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<Runnable>();
                // The pool has core size 0, at most one thread and an unbounded queue, so it
                // starts one worker for mode 4 and lets that worker end once it is idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, linkedBlockingQueue).execute(new StartupTask(context, 4));
            }
            break;
            case 4: {
                DeferredInit.execute(context, new SimpleCallback(2), DeferredInit.DEFAULT_LISTENER, false);
            }
            break;
            case 5: {
                TTIdentifierFactory.a(context);
            }
            break;
            case 6: {
                int i = UnityNotificationRestartReceiver.a;
                final UnityNotificationManager manager = UnityNotificationManager.g(context);
                final ArrayList builders = manager.k();
                final Date time = Calendar.getInstance().getTime();
                // Each stored builder is handled in its own try block, so one failing notification
                // does not stop the rest.
                for(Object next : builders) {
                    final Notification.Builder builder = (Notification.Builder) next;
                    try {
                        final BaseBundle extras = builder.getExtras();
                        final long repeatInterval = extras.getLong("repeatInterval", 0L);
                        final long fireTime = extras.getLong("fireTime", 0L);
                        final Date date = new Date(fireTime);
                        int repeating = (repeatInterval > 0L) ? 1 : 0;
                        // Past, non-repeating notifications inside the window go to manager.m with
                        // their stored id, and older ones are only logged. Future or repeating
                        // ones get a new intent and go to manager.q with their stored fire time.
                        if(!date.after(time) && repeating == 0) {
                            // A missed one-shot notification older than ten minutes counts as expired.
                            if(time.getTime() - fireTime < 600000L) {
                                manager.m(builder, extras.getInt(""));
                            } else {
                                final StringBuilder message = new StringBuilder();
                                message.append("Notification expired, not rescheduling, ID: ");
                                message.append(extras.getInt("", -1));
                                Log.d("UnityNotifications", message.toString());
                            }
                        } else {
                            final long scheduledTime = builder.getExtras().getLong("fireTime", 0L);
                            final Context managerContext = manager.a;
                            final Intent intent = new Intent(managerContext, UnityNotificationManager.class);
                            intent.setFlags(268468224);
                            manager.q(builder, intent, scheduledTime);
                        }
                    }
                    catch(Exception ex) {
                        Log.e("UnityNotifications", "Failed to reschedule notification", (Throwable)ex);
                    }
                }
            }
            break;
            default: {
                com.applovin.impl.i1.c(context);
            }
            break;
        }
    }

    public StartupTask(int mode, Context context, Object unused) {
        this.mode = mode;
        this.context = context;
    }

    public StartupTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }
}
