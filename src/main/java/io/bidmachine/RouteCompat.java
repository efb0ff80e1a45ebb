/*
 * Static wrappers around three newer platform calls, each supplying fixed arguments.
 */
package io.bidmachine;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.view.Window;

import java.util.List;


public abstract class RouteCompat {

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryBuilder(List<String> preferredFeatures) {
        // false is the builder's activeScan argument; the cast only makes the literal's type
        // explicit.
        return new RouteDiscoveryPreference.Builder(preferredFeatures, (boolean) false);
    }

    public static List getProcessExitReasons(ActivityManager manager, String packageName) {
        // pid 0 and maxNum 0 ask for exit records from every process of the package with no count
        // limit.
        return manager.getHistoricalProcessExitReasons(packageName, 0, 0);
    }

    public static void disableFitsSystemWindows(Window window) {
        // With false, the window's content is no longer fitted inside the system bar insets.
        window.setDecorFitsSystemWindows(false);
    }
}
