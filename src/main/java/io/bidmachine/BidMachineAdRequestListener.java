/*
 * Forwards an ad request's results to the ad given at construction, but only when the reporting
 * request is the very object held in the ad's adRequest. A callback from a request the ad no
 * longer holds is dropped. Expiry goes to the ad's process callback, while failure and success go
 * to the ad itself.
 */
package io.bidmachine;

import io.bidmachine.models.AdLoadResult;
import io.bidmachine.utils.AdErrorInfo;

public final class BidMachineAdRequestListener implements AdRequest.AdRequestListener {

    public final BidMachineAd ad;

    public BidMachineAdRequestListener(BidMachineAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onRequestExpired(AdRequest request) {
        if (request == ad.adRequest) {
            ad.adProcessCallback.processExpired();
        }
    }

    @Override
    public final void onRequestFailed(AdRequest request, AdErrorInfo errorInfo) {
        if (request == ad.adRequest) {
            ad.processRequestFail(errorInfo);
        }
    }

    @Override
    public final void onRequestSuccess(AdRequest request, AdLoadResult loadResult) {
        if (request == ad.adRequest) {
            ad.processRequestSuccess(request);
        }
    }
}
