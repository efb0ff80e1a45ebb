/*
 * Runnable that restarts an ad request's auction. It first cancels any request in flight, detaches
 * the old response and re-arms the timeout. It then either processes a bid payload supplied in the
 * request parameters or builds the request from the context.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.core.ErrorLogger;
import io.bidmachine.protobuf.ResponsePayload;
import io.bidmachine.utils.AdErrorInfo;

public final class AdRequestTask implements Runnable {

    public final AdRequest adRequest;
    public final Context context;

    public AdRequestTask(AdRequest adRequest, Context context) {
        this.adRequest = adRequest;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            adRequest.cancel();
            adRequest.unsubscribeTimeOut();
            AdResponse adResponse = adRequest.adResponse;
            if (adResponse != null) {
                adResponse.detachAdRequest(adRequest);
                adRequest.adResponse = null;
            }
            // The flags are cleared only after cancel(), so the new attempt does not inherit the
            // old attempt's state.
            adRequest.isApiRequestCanceled.set(false);
            adRequest.isApiRequestCompleted.set(false);
            adRequest.subscribeTimeOut();
            adRequest.log(new com.ralrero.protobuf.l(5));
            adRequest.trackingObject.eventStart(TrackEventType.AuctionRequest);
            ResponsePayload bidPayload = adRequest.adRequestParameters.getBidPayload();
            if (bidPayload != null) {
                adRequest.processBidPayload(bidPayload);
            } else {
                adRequest.processRequestObject(context);
            }
        } catch (Throwable e) {
            ErrorLogger.log(e);
            adRequest.processRequestFail(AdErrorInfo.fromThrowable("Exception loading ad request", e));
        }
    }

}
