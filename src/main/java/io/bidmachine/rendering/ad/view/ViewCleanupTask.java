/*
 * Performs one teardown step picked by the action code. The steps are detaching a RenderView from
 * its parent, emptying an AdView and its content container, destroying an AdFormListener,
 * destroying an AdForm, or, for any other code, fully tearing down an AdRenderer.
 */
package io.bidmachine.rendering.ad.view;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.AdFormListener;
import io.bidmachine.rendering.internal.AdRenderer;
import io.bidmachine.rendering.internal.RenderTask;
import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.internal.view.RenderView;
import io.bidmachine.util.PrefsHelper;

import unnamed.Releasable;

public final class ViewCleanupTask implements RenderTask {

    public final int action;
    public final Object target;

    public ViewCleanupTask(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void execute() {
        // The target must match the type that the code expects, or execute throws a
        // ClassCastException.
        switch (this.action) {
            case 0:
                PrefsHelper.removeFromParent((RenderView) this.target);
                return;
            case 1:
                AdView adView = (AdView) this.target;
                adView.contentContainer.removeAllViews();
                adView.removeAllViews();
                return;
            case 2:
                ((AdFormListener) this.target).destroy();
                return;
            case 3:
                ((AdForm) this.target).destroy();
                return;
            default:
                // The controller is destroyed before the container is emptied and detached. The
                // renderer's view list is cleared so that it holds no views afterwards.
                AdRenderer renderer = (AdRenderer) this.target;
                renderer.controller.destroy();
                ViewGroup viewGroup = renderer.container;
                Releasable releasable = renderer.releasable;
                if (releasable != null) {
                    releasable.release();
                }
                renderer.views.clear();
                viewGroup.removeAllViews();
                PrefsHelper.removeFromParent(viewGroup);
                return;
        }
    }
}
