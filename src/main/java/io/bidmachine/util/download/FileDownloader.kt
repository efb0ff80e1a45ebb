/*
 * Turns the callback-based NetworkRequest into suspend calls. Each call links a
 * ContinuationCallback to the suspended coroutine, builds a request with empty headers and
 * parameters, and enqueues it on the default queue. downloadToFile writes the response into a
 * given file through a DownloadDataStore, while fetchContent returns the response value unchanged.
 */
package io.bidmachine.util.download

import android.content.Context
import io.bidmachine.DownloadDataStore
import io.bidmachine.ads.networks.adaptiverendering.ContinuationCallback
import io.bidmachine.util.log.Logger
import io.bidmachine.util.network.NetworkRequest
import java.io.File
import java.util.HashMap
import kotlin.time.Duration
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FileDownloader(context: Context, private val directory: File, @JvmField val logger: Logger) {

    /**
     * Only the application context is kept, so the downloader does not hold on to the context it
     * was given.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Suspends until the listener resumes the continuation, logging the start, success or failure
     * of the download.
     */
    suspend fun downloadToFile(
        url: String,
        file: File,
        timeout: Duration?
    ): Result<DownloadResult> = suspendCancellableCoroutine { cont ->
        val listener = ContinuationCallback(
            cont,
            { logger.log({ "download success: $url" }, "DownloadManager") },
            { logger.log({ "download failed: $url" }, "DownloadManager") }
        )
        val store = DownloadDataStore().apply {
            this.file = file
            this.directory = this@FileDownloader.directory
            this.context = appContext.applicationContext
        }

        val emptyHeaders = HashMap<String, String?>()
        val emptyParams = HashMap<String, String?>()
        // A null timeout is passed through as null, and any other timeout is sent as whole
        // milliseconds.
        val request = NetworkRequest(
            url,
            1,
            emptyHeaders,
            emptyParams,
            3,
            timeout?.inWholeMilliseconds,
            null,
            store,
            listener,
            null
        )
        // The request is attached to the listener before it is enqueued, so it is already set when
        // any callback arrives.
        listener.request = request
        logger.log({ "download started: $url" }, "DownloadManager")
        request.enqueue(NetworkRequest.DEFAULT_QUEUE)
    }

    /**
     * Works like downloadToFile but without a file store or logging.
     */
    suspend fun fetchContent(
        url: String,
        timeout: Duration?
    ): Result<Any?> = suspendCancellableCoroutine { cont ->
        val listener = ContinuationCallback(cont, { }, { })
        val emptyHeaders = HashMap<String, String?>()
        val emptyParams = HashMap<String, String?>()

        // The parser lambda returns its input as is, so the Result carries the raw response value.
        val request = NetworkRequest(
            url,
            3,
            emptyHeaders,
            emptyParams,
            3,
            timeout?.inWholeMilliseconds,
            null,
            { it },
            listener,
            null
        )
        listener.request = request
        request.enqueue(NetworkRequest.DEFAULT_QUEUE)
    }
}
