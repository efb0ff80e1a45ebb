/*
 * Undoes an AdView expansion. It puts the view back into its saved parent slot, resets the saved
 * placement, flips the expanded state on the view and its host, and passes an OnCollapse event to
 * the controller's listeners. The host and controller work runs only if the view's own state
 * really changed from expanded, or if the force flag is set. So a repeat collapse without force
 * only restores the placement.
 */
package io.bidmachine.rendering.ad.view;

import android.view.ViewGroup;

import io.bidmachine.AnalyticsConfigMapper;
import io.bidmachine.rendering.internal.AdEventListener;
import io.bidmachine.rendering.internal.AdFormListener;
import io.bidmachine.rendering.internal.RenderListener;
import io.bidmachine.rendering.internal.RenderTask;
import io.bidmachine.rendering.internal.controller.ActionRunnable;
import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.rendering.internal.controller.AdHost;
import io.bidmachine.rendering.internal.state.AdState;
import io.bidmachine.rendering.model.EventType;
import io.bidmachine.rendering.utils.MainThreadRunner;
import io.bidmachine.util.PrefsHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Supplier;
import unnamed.ViewPlacement;

public final class CollapseTask implements RenderTask {

    public final AdView adView;
    public final boolean force;
    public final Supplier onComplete;

    public CollapseTask(AdView adView, boolean force, Supplier supplier) {
        this.adView = adView;
        this.force = force;
        this.onComplete = supplier;
    }

    @Override
    public final void execute() {
        AdView adView = this.adView;
        boolean z = this.force;
        Supplier supplier = this.onComplete;
        ViewPlacement placement = adView.placement;
        // Put the view back into the parent it was taken from
        WeakReference weakReference = (WeakReference) placement.parentRef;
        // Both the reference and its target are checked, since the parent may already have been
        // collected; the view then goes back at its recorded index with its recorded layout
        // params.
        if (weakReference != null) {
            ViewGroup viewGroup = (ViewGroup) weakReference.get();
            if (viewGroup != null) {
                PrefsHelper.addView(placement.index, adView, (ViewGroup.LayoutParams) placement.layoutParams, viewGroup);
            }
        }
        // The reference is cleared even when the reattach was skipped, so no stale parent is kept.
        WeakReference weakReference2 = (WeakReference) placement.parentRef;
        if (weakReference2 != null) {
            weakReference2.clear();
        }
        placement.parentRef = null;
        placement.layoutParams = null;
        // Index -1, together with the nulled fields, leaves no saved slot behind.
        placement.index = -1;
        AdState adState = adView.adState;
        // compareAndSet makes the notification fire at most once, because only the call that sees
        // true flips the flag.
        boolean collapsed = adState.expanded.compareAndSet(true, false);
        if (collapsed) {
            adState.notifyChange(15);
        }
        // With force set, this block still runs when the view was already collapsed; for example,
        // collapsed=false with force=true.
        if (collapsed || z) {
            AdHost adHost = adView.adHost;
            AnalyticsConfigMapper.log(adHost.logTag, "onCollapsed", false);
            AdState hostState = adHost.adState;
            // The host has its own AdState, which is flipped and notified separately with the same
            // at-most-once check.
            if (hostState.expanded.compareAndSet(true, false)) {
                hostState.notifyChange(15);
            }
            AdController adController = adHost.adController;
            if (adController != null) {
                AnalyticsConfigMapper.log(adController.logTag, "AdPhase - onCollapsed", false);
                // The root form processes OnCollapse before any listener action is queued.
                adController.getRootAdForm().eventProcessor.process(EventType.OnCollapse, null, null);
                // Each listener group gets its own action code (17, 18, 19, and 20 for the root
                // form), posted to the main thread rather than called inline.
                for (AdEventListener adEventListener : (CopyOnWriteArrayList<AdEventListener>) adController.fullscreenListeners) {
                    Object listener = null;
                    try {
                        listener = AdEventListener.class.cast(adEventListener);
                    } catch (Throwable ignored) {
                    }
                    if (listener != null) {
                        MainThreadRunner.runOnMainThread(new ActionRunnable(listener, 17));
                    }
                }
                for (AdEventListener adEventListener2 : (CopyOnWriteArrayList<AdEventListener>) adController.overlayListeners) {
                    Object listener = null;
                    try {
                        listener = AdEventListener.class.cast(adEventListener2);
                    } catch (Throwable ignored) {
                    }
                    if (listener != null) {
                        MainThreadRunner.runOnMainThread(new ActionRunnable(listener, 18));
                    }
                }
                for (RenderListener renderListener : (CopyOnWriteArrayList<RenderListener>) adController.renderListeners) {
                    Object listener = null;
                    try {
                        // A render listener that is not also an AdEventListener fails the cast,
                        // stays null and is skipped.
                        listener = AdEventListener.class.cast(renderListener);
                    } catch (Throwable ignored) {
                    }
                    if (listener != null) {
                        MainThreadRunner.runOnMainThread(new ActionRunnable(listener, 19));
                    }
                }
                // The root form is notified only if it also implements AdEventListener.
                AdFormListener x = adController.getRootAdForm();
                Object rootListener = null;
                try {
                    rootListener = AdEventListener.class.cast(x);
                } catch (Throwable ignored) {
                }
                if (rootListener != null) {
                    MainThreadRunner.runOnMainThread(new ActionRunnable(rootListener, 20));
                }
            }
        }
        // The completion callback runs whether or not any state changed.
        if (supplier != null) {
            supplier.invoke();
        }
    }
}
