/*
 * Runnable that reports a failed ad to its listener, using the error it was built with: type 0
 * reports a show failure and any other type a load failure. The ad and its listener are read from
 * the holder when run, not when built, and nothing is reported if the ad has no listener then.
 */
package io.bidmachine;

import io.bidmachine.utils.AdErrorInfo;

public final class AdListenerNotifier implements Runnable {

    public final int type;
    public final AdContainer holder;
    public final AdErrorInfo error;

    public AdListenerNotifier(AdContainer holder, AdErrorInfo errorInfo, int type) {
        this.type = type;
        this.holder = holder;
        this.error = errorInfo;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                BidMachineAd ad = holder.ad;
                AdListener listener = ad.listener;
                if (listener != null) {
                    ad.log("notify AdShowFailed");
                    listener.onAdShowFailed(ad, error);
                }
                return;
            }
            // Every type except 0 lands here, so values such as 1 or 5 both report a load failure.
            default: {
                BidMachineAd ad = holder.ad;
                AdListener listener = ad.listener;
                if (listener != null) {
                    ad.log("notify AdLoadFailed");
                    listener.onAdLoadFailed(ad, error);
                }
                return;
            }
        }
    }
}
