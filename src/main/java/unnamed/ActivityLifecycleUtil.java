/*
 * Attaches lifecycle observers to an activity and installs a tagged DispatchFragment on the
 * activity's fragment manager.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class ActivityLifecycleUtil {
    public static void addLifecycleObserver(Activity activity, LifecycleHook hook) {
        // getClass() serves as a null check on hook. The observer is only added when the activity
        // is a LifecycleHolder whose lifecycle is an androidx.lifecycle.a; in any other case the
        // call does nothing.
        hook.getClass();
        if (activity instanceof LifecycleHolder) {
            ComponentLifecycle lifecycle = ((LifecycleHolder) activity).getLifecycle();
            if (lifecycle instanceof androidx.lifecycle.a) {
                ((androidx.lifecycle.a) lifecycle).c(hook);
            }
        }
    }

    public static void installLifecycleDispatcher(Activity activity) {
        // From API 29 the activity also gets lifecycle callbacks registered directly, but the
        // fragment below is added at every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            DispatchFragment.ActivityCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new DispatchFragment.ActivityCallbacks());
        }
        android.app.FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup stops repeated calls from adding a second fragment.
        // executePendingTransactions attaches the new fragment immediately rather than leaving the
        // commit for later.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new DispatchFragment(0), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }
}
