/*
 * Runnable that delivers one lifecycle callback to the listener of the ad held by an AdContainer,
 * chosen by an integer code: 0 loaded, 1 impression, 2 clicked, 3 rewarded, and any other value
 * expired. Each branch reads the ad and its listener when the task runs, logs the event through
 * the ad, and does nothing when no listener is set.
 */
package io.bidmachine;

public final class AdEventNotifier implements Runnable {
    public final int type;
    public final AdContainer holder;

    public AdEventNotifier(AdContainer holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    // The type given at construction selects the listener event to notify.
    @Override
    public final void run() {
        switch (type) {
            case 0: {
                BidMachineAd ad = holder.ad;
                AdListener listener = ad.listener;
                if (listener != null) {
                    ad.log("notify AdLoaded");
                    listener.onAdLoaded(ad);
                }
                break;
            }
            case 1: {
                BidMachineAd ad = holder.ad;
                AdListener listener = ad.listener;
                if (listener != null) {
                    ad.log("notify AdImpression");
                    listener.onAdImpression(ad);
                }
                break;
            }
            case 2: {
                BidMachineAd ad = holder.ad;
                AdListener listener = ad.listener;
                if (listener != null) {
                    ad.log("notify AdClicked");
                    listener.onAdClicked(ad);
                }
                break;
            }
            case 3: {
                BidMachineAd ad = holder.ad;
                AdListener listener = ad.listener;
                // Code 3 reaches only listeners that implement AdRewardedListener, so a plain
                // AdListener gets no callback for it.
                if (listener != null && listener instanceof AdRewardedListener) {
                    ad.log("notify AdRewarded");
                    ((AdRewardedListener) listener).onAdRewarded(ad);
                }
                break;
            }
            // Every code outside 0 to 3, including negative values, is treated as expiry.
            default: {
                BidMachineAd ad = holder.ad;
                AdListener listener = ad.listener;
                if (listener != null) {
                    ad.log("notify AdExpired");
                    listener.onAdExpired(ad);
                }
                break;
            }
        }
    }
}
