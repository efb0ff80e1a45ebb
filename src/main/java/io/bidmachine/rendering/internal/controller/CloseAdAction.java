/*
 * A no-argument callback whose behaviour depends on which constructor built it. Mode 0, from the
 * (controller, host, supplier) constructor, destroys the controller if there is one and dismisses
 * the AdView held in `host.viewHolder.viewReference`, if it still exists. Mode 1, from the (host,
 * controller, supplier) constructor, shows the controller and then attaches it to the host. Both
 * modes return `Unit.INSTANCE`.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.ad.view.AdView;

import unnamed.BaseLambda;
import unnamed.Supplier;
import unnamed.Unit;

public final class CloseAdAction extends BaseLambda implements Supplier {

    // Selects which action invoke() runs.
    public final int mode;
    public final AdController adController;
    public final AdHost host;
    /**
     * Optional; when null, nothing runs after the action.
     */
    public final Supplier onFinish;

    public CloseAdAction(AdController adController, AdHost adHost, Supplier supplier) {
        super(0);
        this.mode = 0;
        this.adController = adController;
        this.host = adHost;
        this.onFinish = supplier;
    }

    public CloseAdAction(AdHost adHost, AdController adController, Supplier supplier) {
        super(0);
        this.mode = 1;
        this.host = adHost;
        this.adController = adController;
        this.onFinish = supplier;
    }

    // Runs the action for the current mode; onFinish is always invoked afterwards.
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                try {
                    AdController adController = this.adController;
                    // The controller may be null; the view is still dismissed.
                    if (adController != null) {
                        adController.destroy(true);
                    }
                    // The reference may already be empty, in which case nothing is dismissed.
                    AdView adView = (AdView) this.host.viewHolder.viewReference.get();
                    if (adView != null) {
                        AdView.dismiss(adView);
                    }
                } finally {
                    Supplier supplier = this.onFinish;
                    if (supplier != null) {
                        supplier.invoke();
                    }
                }
                return unit;
            default:
                try {
                    // `show()` runs before `attachController`. If it throws, the controller is
                    // never attached, though `onFinish` still runs.
                    this.adController.show();
                    this.host.attachController(this.adController);
                } finally {
                    Supplier supplier2 = this.onFinish;
                    if (supplier2 != null) {
                        supplier2.invoke();
                    }
                }
                return unit;
        }
    }
}
