/*
 * Finishes the running embedded browser with close reason "ad_dismissed", but only when
 * BrowserLauncher's current owner is the very object this callback was created for.
 */
package com.vungle.ads.internal.embeddedbrowser;

import java.lang.ref.Reference;

import unnamed.BaseLambda;
import unnamed.Supplier;
import unnamed.UnitValue;

/** Finishes the embedded browser when the owner it was launched for is dismissed. */
public final class DismissCallback extends BaseLambda implements Supplier {
    /**
     * Compared by identity with the referent of BrowserLauncher.ownerRef, so after a launch for
     * another owner this callback does nothing.
     */
    public final Object expectedOwner;

    public DismissCallback(Object expectedOwner) {
        super(0);
        this.expectedOwner = expectedOwner;
    }

    @Override
    public final Object invoke() {
        Reference ownerRef = BrowserLauncher.ownerRef;
        // A missing or cleared reference yields null, which matches only when expectedOwner is
        // itself null.
        if ((ownerRef != null ? ownerRef.get() : null) == expectedOwner) {
            Reference activityRef = BrowserLauncher.activityRef;
            if (activityRef != null) {
                EmbeddedBrowserActivity activity = (EmbeddedBrowserActivity) activityRef.get();
                if (activity != null) {
                    activity.closeReason = "ad_dismissed";
                    activity.finish();
                }
            }
        }
        // The caller gets only the unit value back.
        return UnitValue.INSTANCE;
    }
}
