/*
 * Static pass-throughs to newer Android framework methods on accessibility nodes, velocity
 * trackers, view configuration and activity options. Each method takes the target object as its
 * first argument and adds no logic of its own. These framework methods are absent on older Android
 * releases, so callers need to check the API level before calling them.
 */
package unnamed;

import android.app.ActivityOptions;
import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class PlatformCompat {
    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        AccessibilityNodeInfo.AccessibilityAction accessibilityAction;
        accessibilityAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
        return accessibilityAction;
    }

    public static float getAxisVelocity(VelocityTracker velocityTracker, int axis) {
        return velocityTracker.getAxisVelocity(axis);
    }

    /**
     * Fills the caller's rect in place rather than returning a new one.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    /**
     * Takes the input device id, motion axis and input source, so the fling threshold can differ
     * per device and axis. The minimum variant below takes the same arguments.
     */
    public static int getScaledMaximumFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
    }

    public static int getScaledMinimumFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    /**
     * state is passed through as is. Valid values are the ActivityOptions
     * MODE_BACKGROUND_ACTIVITY_START constants.
     */
    public static void setPendingIntentBackgroundActivityStartMode(ActivityOptions activityOptions, int state) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(state);
    }

    /**
     * Always passes false, so every call turns identity sharing off.
     */
    public static void setShareIdentityEnabled(ActivityOptions activityOptions) {
        activityOptions.setShareIdentityEnabled(false);
    }
}
