/*
 * Stand-in for a class of the AppLovin ad SDK (com.applovin.impl.mediation), which is not served:
 * the four mediator calls that MediationResponseTask makes. The ad service is not rebuilt, so they
 * do nothing.
 */
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public class h {
    public static void s(h mediator, MaxAdapterResponseParameters parameters, Activity activity) {
    }

    public static void l(h mediator, MaxAdapterResponseParameters parameters, Activity activity) {
    }

    public static void b(h mediator, MaxAdapterResponseParameters parameters, Activity activity) {
    }

    public static void m(h mediator, MaxAdapterResponseParameters parameters, Activity activity) {
    }
}
