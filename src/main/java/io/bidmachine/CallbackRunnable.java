/*
 * Runnable that performs one of several deferred actions on an untyped target. The integer code
 * chooses both the action and the type the target is cast to, so a mismatched pairing throws
 * ClassCastException when the task runs. Code 0 reports a full-screen close and may destroy the
 * ad. Codes 1 to 4 pass the target to static handlers or an initialization callback, and any other
 * code sets the IFA on an InitRequest builder.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.protobuf.InitRequest;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final Object target;

    public CallbackRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // The type given at construction selects the action run on the target.
    @Override
    public final void run() {
        switch (type) {
            case 0: {
                BidMachineAd ad = ((AdContainer) target).ad;
                AdListener listener = ad.listener;
                if (listener != null && listener instanceof AdFullScreenListener) {
                    ad.log("notify AdClosed");
                    ((AdFullScreenListener) listener).onAdClosed(ad, ad.isFinishTracked.get());
                }
                // The destroy step comes after the close callback, so the listener is notified
                // before the ad is torn down.
                if (ad.isDuplicateShowDisabled()) {
                    ad.log("duplicate showing is disabled, starting destroy internally");
                    ad.destroy();
                }
                break;
            }
            case 1:
                AdCridThreadHandler.process((AdCridThreadHandler) target);
                break;
            case 2:
                AdRequest.prepareContext((Context) target);
                break;
            case 3:
                NetworkRegistry.dispatchCallback((NetworkRegistryCallback) target);
                break;
            case 4:
                ((InitializationCallback) target).onInitialized();
                break;
            default:
                ((InitRequest.Builder) target).setIfa("00000000-0000-0000-0000-000000000000");
                break;
        }
    }
}
