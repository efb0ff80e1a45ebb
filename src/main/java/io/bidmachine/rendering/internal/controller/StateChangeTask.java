/*
 * Applies a visibility change to an ad form when run. Kind 0 sets an AdFormListener's visible flag
 * and shows or hides it. Any other kind applies a visibility lock to an AdForm.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.AdFormListener;
import io.bidmachine.rendering.internal.RenderTask;
import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.utils.Lockable;

public final class StateChangeTask implements RenderTask {

    public final int kind;
    public final Object target;
    public final boolean visible;

    public StateChangeTask(
            int kind,
            Object target,
            boolean visible) {
        this.kind = kind;
        this.target = target;
        this.visible = visible;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        boolean visible = this.visible;
        switch (kind) {
            case 0: {
                AdFormListener listener = (AdFormListener) target;
                boolean visible0 = visible;

                // changed must be computed before the field is overwritten. Going from false to
                // true gives changed true, so show runs and listeners are notified; going from
                // true to true still calls show but sends no notification.
                boolean changed = listener.visible != visible0;
                listener.visible = visible0;

                if (visible0) {
                    listener.show();
                } else {
                    listener.hide();
                }

                if (changed) {
                    listener.notifyVisibilityChanged(visible0);
                }

                return;
            }
            default: {
                // The target must be an AdForm as well as a Lockable, or the cast below throws.
                Lockable lockable = (Lockable) target;
                // visible is reused as the lock value. locked is then set to true, whatever value
                // was applied.
                boolean lock = visible;
                ((AdForm) lockable).applyVisibilityLock(lock);
                ((AdForm) lockable).locked = true;
                return;
            }
        }
    }
}
