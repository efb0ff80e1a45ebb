/*
 * Receives the lifecycle and playback events of a rendered ad: loading, rendering, start, pause
 * and resume, completion, closing, failure, skip info and tracking. The start, pause, completion
 * and tracking callbacks carry a MeanColor along with the AdEvent.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.event.AdEvent;
import io.bidmachine.rendering.internal.meanbackground.MeanColor;
import io.bidmachine.rendering.model.AdModel;
import io.bidmachine.rendering.model.AdRenderInfo;
import io.bidmachine.rendering.model.AdSkipInfo;
import io.bidmachine.util.AdErrorInfo;

public interface AdEventListener {

    void onAdClosed();

    void onAdCompleted(MeanColor meanColor, AdEvent adEvent);

    void onAdFailed(AdErrorInfo adErrorInfo, AdModel adModel);

    void onAdSkipInfo(AdSkipInfo adSkipInfo);

    void onAdLoaded();

    void onAdPaused(MeanColor meanColor, AdEvent adEvent);

    void onAdPausedByUser();

    void onAdRendered(AdRenderInfo adRenderInfo);

    void onAdResumed();

    void onAdStarted(MeanColor meanColor, AdEvent adEvent);

    void onTrackEvent(MeanColor meanColor, AdEvent adEvent);
}
