/*
 * Receives results from the VAST load task and the plain download task for one MediaView. On
 * success it stores the video URI, plus the config for VAST, in the view's media data, then calls
 * prepareVideo. On either failure it logs, sets state 1 and clears videoStarted.
 */
package io.bidmachine.nativead.view;

import android.net.Uri;

import io.bidmachine.core.ErrorLogger;
import io.bidmachine.iab.vast.VastConfig;
import io.bidmachine.nativead.NativeMediaData;
import io.bidmachine.nativead.NativeMediaDataImpl;
import io.bidmachine.nativead.tasks.VastVideoLoadListener;
import io.bidmachine.nativead.tasks.VastVideoLoadTask;
import io.bidmachine.nativead.tasks.VideoDownloadListener;
import io.bidmachine.nativead.tasks.VideoDownloadTask;

public final class VideoLoadCallback implements VastVideoLoadListener, VideoDownloadListener {
    public final MediaView mediaView;

    public VideoLoadCallback(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onVastVideoLoaded(VastVideoLoadTask task, Uri videoUri, VastConfig vastConfig) {
        ErrorLogger.log("MediaView video is loaded");
        MediaView mediaView = this.mediaView;
        // Media data is fetched and null-checked again before each write. When it is null, the URI
        // and config are dropped but prepareVideo still runs. The cast assumes
        // NativeMediaDataImpl, and any other implementation throws ClassCastException.
        NativeMediaData nativeMediaData = mediaView.getNativeMediaData();
        if (nativeMediaData != null) {
            ((NativeMediaDataImpl) nativeMediaData).videoUri = videoUri;
        }
        NativeMediaData nativeMediaData2 = mediaView.getNativeMediaData();
        if (nativeMediaData2 != null) {
            ((NativeMediaDataImpl) nativeMediaData2).vastConfig = vastConfig;
        }
        // Preparing only after both fields are stored lets prepareVideo see the new URI and
        // config.
        mediaView.prepareVideo();
    }

    @Override
    public void onVastVideoLoadFailed(VastVideoLoadTask task) {
        ErrorLogger.log("MediaView video is not loaded");
        MediaView mediaView = this.mediaView;
        // Both failure paths do the same reset: state 1 and videoStarted false. The completion job
        // in VideoTimerTask applies the same reset.
        mediaView.setState(1);
        mediaView.videoStarted = false;
    }

    @Override
    public void onVideoDownloadFailed(VideoDownloadTask task) {
        ErrorLogger.log("MediaView video is not loaded");
        MediaView mediaView = this.mediaView;
        mediaView.setState(1);
        mediaView.videoStarted = false;
    }

    @Override
    public void onVideoDownloaded(VideoDownloadTask task, Uri videoUri) {
        ErrorLogger.log("MediaView video is loaded");
        MediaView mediaView = this.mediaView;
        // A plain download carries no VAST config, so only the URI is replaced and any config
        // stored earlier stays.
        NativeMediaData nativeMediaData = mediaView.getNativeMediaData();
        if (nativeMediaData != null) {
            ((NativeMediaDataImpl) nativeMediaData).videoUri = videoUri;
        }
        mediaView.prepareVideo();
    }
}
