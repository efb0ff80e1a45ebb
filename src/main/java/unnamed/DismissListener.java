/*
 * Forwards a PopupWindow dismissal to the owner's handleDismiss, so the owner reacts when the
 * popup closes.
 */
package unnamed;

import android.widget.PopupWindow;

public final class DismissListener
        implements PopupWindow.OnDismissListener {
    public final PopupOwner owner;

    public DismissListener(PopupOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        this.owner.handleDismiss();
    }
}
