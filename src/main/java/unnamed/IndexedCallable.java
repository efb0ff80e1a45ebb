/*
 * Wraps one deferred action as a Callable. The integer type picks the branch, and the two inputs
 * are held untyped and cast only when called. Most branches forward both inputs to a static helper
 * and return its result. Two branches do their work inline. One writes a configuration container's
 * string form to an app-private file under the registry's lock. The other queues an incoming
 * messaging intent, starts the app's own messaging service and returns a status code.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.google.firebase.remoteconfig.CustomSignals;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.reyun.solar.engine.identifier.gaid.GaidAdvertUtil;
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Callable;

public final class IndexedCallable implements Callable {
    /**
     * Chooses the branch in call. Any value outside 0 to 5 runs the default branch.
     */
    public final int type;

    /**
     * first and second are cast in call to the types their branch expects, so a value that does
     * not match the type fails there with ClassCastException.
     */
    public final Object first;

    public final Object second;

    public IndexedCallable(int type, Object obj, Object second) {
        this.type = type;
        this.first = obj;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        switch (this.type) {
            case 0:
                return AndroidDiagnosticEventRepository.a((AndroidDiagnosticEventRepository) this.first, (List) this.second);
            case 1:
                final ConfigCacheClient configCacheClient = (ConfigCacheClient) this.first;
                ConfigContainer configContainer = (ConfigContainer) this.second;
                final ContextRegistry contextRegistry = configCacheClient.b;
                // Synchronizing on the registry keeps two writers from interleaving into the same
                // file. Mode 0 truncates the file, so each call replaces its whole contents with
                // UTF-8 text.
                synchronized (contextRegistry) {
                    FileOutputStream openFileOutput = contextRegistry.context.openFileOutput(contextRegistry.name, 0);
                    try {
                        openFileOutput.write(configContainer.a.toString().getBytes("UTF-8"));
                    } finally {
                        // The stream is closed even when the write throws, and that exception then
                        // leaves call.
                        openFileOutput.close();
                    }
                }
                return null;
            case 2:
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                MessagingServiceStarter serviceStarter = MessagingServiceStarter.getInstance();
                serviceStarter.getClass();
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                ((ArrayDeque) serviceStarter.messagingEvents).offer(intent);
                // This new intent, with the messaging event action and limited to this app's
                // package, is the one used to start the service.
                Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent2.setPackage(context.getPackageName());
                String str = null;
                resolve:
                {
                    synchronized (serviceStarter) {
                        // A resolved class name is cached on the starter and reused on later
                        // calls. A failed resolution caches nothing, so it is tried again next
                        // time.
                        String className = (String) serviceStarter.serviceClassName;
                        if (className != null) {
                            str = className;
                        } else {
                            ResolveInfo resolveService = context.getPackageManager().resolveService(intent2, 0);
                            if (resolveService != null) {
                                ServiceInfo serviceInfo = resolveService.serviceInfo;
                                if (serviceInfo != null) {
                                    if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                                        // A name starting with a dot is relative to the package:
                                        // package p with name .Svc becomes p.Svc.
                                        if (serviceInfo.name.startsWith(".")) {
                                            serviceStarter.serviceClassName = context.getPackageName() + serviceInfo.name;
                                        } else {
                                            serviceStarter.serviceClassName = serviceInfo.name;
                                        }
                                        str = (String) serviceStarter.serviceClassName;
                                        break resolve;
                                    }
                                    // A service from another package, or one with no name, is
                                    // logged and not cached, and the intent is sent without a
                                    // class restriction.
                                    Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                                    break resolve;
                                }
                            }
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        }
                    }
                }
                if (str != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(str));
                    }
                    intent2.setClassName(context.getPackageName(), str);
                }
                // Result codes are -1 when the service started, 404 when no component came back,
                // 401 on SecurityException, and 402 on IllegalStateException, which covers a start
                // refused while the app is in the background.
                int i = -1;
                try {
                    ComponentName componentName;
                    // With the wake-lock permission, the start goes through the wakeful helper.
                    // Without it, a plain startService is used and a debug note is logged.
                    if (serviceStarter.hasWakeLockPermission(context)) {
                        componentName = WakefulServiceHelper.startWakefulService(context, intent2);
                    } else {
                        componentName = context.startService(intent2);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }
                    if (componentName == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        i = 404;
                    }
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    i = 401;
                } catch (IllegalStateException e2) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e2);
                    i = 402;
                }
                return Integer.valueOf(i);
            case 3:
                // Like case 0, cases 3, 4, 5 and the default only pass both fields to a static
                // helper and return its result unchanged.
                return FirebaseRemoteConfig.c((FirebaseRemoteConfig) this.first, (CustomSignals) this.second);
            case 4:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) this.first, (FirebaseRemoteConfigSettings) this.second);
            case 5:
                return GaidAdvertUtil.a((GaidAdvertUtil) this.first, (Context) this.second);
            default:
                return com.vungle.ads.internal.executor.g.a((Callable) this.first, (Supplier) this.second);
        }
    }
}
