/*
 * Runs one of two collapse paths, chosen by the action code. Code 0 prepares an AdView for
 * collapse and then hands Scheduler a CollapseTask that carries the flag and the callback. Any
 * other code collapses an AdForm directly and then invokes the callback.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.internal.adform.AdForm;
import io.bidmachine.rendering.internal.event.EventAction;
import io.bidmachine.util.Scheduler;

import unnamed.LambdaBase;
import unnamed.Supplier;
import unnamed.Unit;

public final class AdActionTask extends LambdaBase implements Supplier {

    public final int action;
    public final Object target;
    public final Supplier callback;
    public final boolean flag;

    public AdActionTask(Object obj, boolean flag, Supplier supplier, int action) {
        super(0);
        this.action = action;
        this.target = obj;
        this.flag = flag;
        this.callback = supplier;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        Supplier supplier = this.callback;
        boolean z = this.flag;
        Object obj = this.target;
        switch (i) {
            case 0:
                AdView adView = (AdView) obj;
                adView.prepareCollapse();
                // prepareCollapse runs on the caller's thread before the CollapseTask is posted.
                Scheduler.post(new CollapseTask(adView, z, supplier));
                return unit;
            // Here the target must be an AdForm and the callback an EventAction; otherwise a
            // ClassCastException is thrown.
            default:
                ((AdForm) obj).collapse(z);
                ((EventAction) supplier).invoke();
                return unit;
        }
    }
}
