/*
 * Tracks the app's current activity. Each starting or resuming activity is stored in
 * PrefsHelper.activityRef as a weak reference. Resume and pause also post a LifecycleRunnable to
 * CoreDispatcher, with codes 2 and 3. The other callbacks are empty, and every non-empty handler
 * swallows any Throwable, so a failure never propagates back into the framework's callback
 * dispatch.
 */
package io.bidmachine;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.bidmachine.core.CoreDispatcher;
import io.bidmachine.util.PrefsHelper;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityStarted(Activity activity) {
        try {
            // The weak reference lets a finished activity be garbage-collected even though the
            // static field still holds the reference object.
            PrefsHelper.activityRef = new WeakReference<>(activity);
        } catch (Throwable t) {
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            PrefsHelper.activityRef = new WeakReference<>(activity);
            CoreDispatcher.post(new LifecycleRunnable(2));
        } catch (Throwable t) {
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        try {
            CoreDispatcher.post(new LifecycleRunnable(3));
        } catch (Throwable t) {
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
