/*
 * Static one-call wrappers around Android platform APIs for notifications, broadcast receivers and
 * WebView settings. Each passes its arguments straight through, with no state or checks of its
 * own.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannelGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebSettings;

public abstract class PlatformApiHelper {
    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannelGroup createNotificationChannelGroup(String id, String name) {
        return new NotificationChannelGroup(id, name);
    }

    // Flag 4 registers the receiver as not exported.
    public static Intent registerReceiverNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, 4);
    }

    public static void enableColorized(Notification.Builder builder) {
        builder.setColorized(true);
    }

    /**
     * The value is passed unchanged, and the platform decides which behaviour constants it
     * accepts.
     */
    public static void setGroupAlertBehaviorValue(Notification.Builder builder, int groupAlertBehavior) {
        builder.setGroupAlertBehavior(groupAlertBehavior);
    }

    /**
     * Turns Safe Browsing off for this WebSettings instance only; other WebViews keep their own
     * settings.
     */
    public static void disableSafeBrowsing(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(false);
    }
}
