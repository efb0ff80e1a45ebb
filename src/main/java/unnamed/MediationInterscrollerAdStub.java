/*
 * Serves a mediation interscroller ad through a Binder-style transaction interface.
 * dispatchTransaction answers code 1 with a wrapper around the ad's view and code 2 with the ad's
 * delegation flag. It reports any other code as unhandled. The direct interface methods read the
 * same values from the wrapped ad.
 */
package unnamed;

import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.mediation.MediationInterscrollerAd;

public final class MediationInterscrollerAdStub extends GmsMessageBase implements InterscrollerEffectDelegate {
    public final MediationInterscrollerAd mediationAd;

    public MediationInterscrollerAdStub(MediationInterscrollerAd mediationAd) {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
        this.mediationAd = mediationAd;
    }

    /**
     * Each handled code writes the no-exception marker before its payload, so the caller's
     * readException sees success. Code 2 sends the boolean as int 1 or 0, and returning false
     * marks the code as unknown.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            ViewWrapper viewWrapper = getViewWrapper();
            reply.writeNoException();
            ParcelUtils.writeWrapper(reply, viewWrapper);
            return true;
        } else if (code != 2) {
            return false;
        } else {
            boolean shouldDelegate = this.mediationAd.shouldDelegateInterscrollerEffect();
            reply.writeNoException();
            ClassLoader classLoader = ParcelUtils.classLoader;
            reply.writeInt(shouldDelegate ? 1 : 0);
            return true;
        }
    }

    @Override
    public final boolean shouldDelegateInterscrollerEffect() {
        return this.mediationAd.shouldDelegateInterscrollerEffect();
    }

    /**
     * Builds a new wrapper around the ad's current view on every call.
     */
    @Override
    public final ViewWrapper getViewWrapper() {
        View view = this.mediationAd.getView();
        return new ViewWrapperImpl(view);
    }
}
