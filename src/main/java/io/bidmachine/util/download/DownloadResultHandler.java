/*
 * Finishes one download for the given tag on a FileDownloader. Kind 0 receives the request and the
 * downloaded file, and any other kind receives the request and a NetworkError. Both branches log
 * through the downloader's logger under "DownloadManager" and return a ResultBox.
 */
package io.bidmachine.util.download;

import java.io.File;

import io.bidmachine.rendering.internal.event.DownloadMessage;
import io.bidmachine.util.network.NetworkError;
import io.bidmachine.util.network.NetworkRequest;
import unnamed.ErrorResult;
import unnamed.Function2;
import unnamed.Lambda;
import unnamed.MultiActionLambda;
import unnamed.ResultBox;

public final class DownloadResultHandler extends Lambda implements Function2 {
    // 0 handles a downloaded file, otherwise a network error
    public final int kind;
    public final FileDownloader manager;
    public final String tag;

    public DownloadResultHandler(FileDownloader downloadManager, String tag, int kind) {
        super(2);
        this.kind = kind;
        this.manager = downloadManager;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object request, Object response) {
        int currentKind = kind;
        String str = tag;
        FileDownloader downloadManager = manager;
        switch (currentKind) {
            default:
                NetworkRequest networkRequest = (NetworkRequest) request;
                NetworkError networkError = (NetworkError) response;
                networkError.getClass();
                downloadManager.logger.error("DownloadManager", new MultiActionLambda(19, networkError, str));
                // The error's cause is wrapped in ErrorResult, so callers receive a failed result
                // instead of a thrown exception.
                return new ResultBox(new ErrorResult(networkError.cause));
            case 0:
                NetworkRequest networkRequest2 = (NetworkRequest) request;
                File file = (File) response;
                downloadManager.logger.info(new DownloadMessage(str, 4), "DownloadManager");
                // If the file, the request or its timing is missing, the box holds null instead of
                // DownloadData, even though the success message has already been logged.
                return new ResultBox((file == null || networkRequest2 == null || networkRequest2.timing == null) ? null : new DownloadData(networkRequest2.timing.value, file));
        }
    }
}
