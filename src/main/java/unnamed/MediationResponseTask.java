/*
 * Runnable that carries a mediator, adapter response parameters and an activity. On run() it
 * passes all three to one of four static methods of the mediator's class, chosen by operation. The
 * task keeps no result and does no thread handling itself, so whoever schedules it decides the
 * thread.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class MediationResponseTask implements Runnable {
    public final com.applovin.impl.mediation.h mediator;
    public final MaxAdapterResponseParameters responseParameters;
    public final Activity activity;
    public final int operation;

    public MediationResponseTask(com.applovin.impl.mediation.h mediator, MaxAdapterResponseParameters responseParameters,
                                  Activity activity, int operation) {
        this.operation = operation;
        this.mediator = mediator;
        this.responseParameters = responseParameters;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Operation 0 calls s, 1 calls l and 2 calls b. Any other value, negatives included, calls
        // m, so an unknown code is not rejected.
        switch (operation) {
            case 0:
                com.applovin.impl.mediation.h.s(mediator, responseParameters, activity);
                break;
            case 1:
                com.applovin.impl.mediation.h.l(mediator, responseParameters, activity);
                break;
            case 2:
                com.applovin.impl.mediation.h.b(mediator, responseParameters, activity);
                break;
            default:
                com.applovin.impl.mediation.h.m(mediator, responseParameters, activity);
                break;
        }
    }
}
