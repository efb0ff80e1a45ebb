/*
 * A single suspend function object whose behavior is chosen by caseIndex, which each constructor
 * sets while packing its arguments into captured0 to captured3 in a layout only its own case reads
 * back by casting. invoke dispatches to one case: sharing an upstream flow into a
 * MutableSharedFlow by a SharingStarted strategy, with case 1 building case 0 instances to handle
 * commands; a JSON GET over HTTPS reported through callbacks; bitmap, Uri or cached-file work on
 * the repository and detector objects; or running a block under a mutex. A constructor and its
 * caseIndex must agree, otherwise the casts throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import javax.net.ssl.HttpsURLConnection
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.NO_VALUE
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject

class ContentLoaderCoroutine private constructor(
    private val caseIndex: Int,
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
) : suspend (Any?) -> Any? {

    /**
     * initialValue goes to captured2 and started to captured3; loadCase later passes captured2 on
     * as the initialValue of a case 0 instance, which stores it in captured3.
     */
    constructor(started: SharingStarted, upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) :
        this(1, upstream, shared, initialValue, started)

    constructor(
        fetcher: JsonFetcher,
        headers: Map<*, *>,
        onSuccess: suspend (JSONObject) -> Unit,
        onError: suspend (String) -> Unit,
    ) : this(2, onSuccess, onError, fetcher, headers)

    constructor(upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) :
        this(0, upstream, shared, null, initialValue)

    constructor(
        detector: io.bidmachine.rendering.internal.detector.engagedclick.g,
        view: WebView,
        bitmap: Bitmap,
    ) : this(3, view, bitmap, null, detector)

    /**
     * The caller supplies the index, 4 for the Bitmap path or 5 for the Uri path, and the
     * listener's type must match the cast in that case.
     */
    constructor(
        repo: io.bidmachine.rendering.internal.repository.l,
        source: io.bidmachine.media3.common.audio.d,
        value: Any?,
        listener: Any,
        caseIndex: Int,
    ) : this(caseIndex, source, listener, value, repo)

    constructor(repo: io.bidmachine.rendering.internal.repository.l, urls: List<String>, value: Any?) :
        this(6, repo, urls, value, null)

    constructor(holder: MutexHolder, block: suspend CoroutineScope.() -> Any?) :
        this(7, holder, block, null, null)

    /**
     * Index 7 and any index not listed fall through to runLocked.
     */
    override suspend fun invoke(o: Any?): Any? = when (caseIndex) {
        0 -> collectCase(o)
        1 -> loadCase()
        2 -> fetchCase()
        3 -> bitmapCase()
        4 -> bitmapRepoCase()
        5 -> uriRepoCase()
        6 -> cacheCase()
        else -> runLocked(o)
    }

    private suspend fun runLocked(o: Any?): Any? {
        (o as CoroutineScope).coroutineContext.ensureActive()
        val holder = captured0 as MutexHolder
        val block = captured1 as suspend CoroutineScope.() -> Any?
        val mutex: Mutex = holder.mutex
        mutex.lock()
        return try {
            // coroutineScope waits for every child the block launches, so the mutex is held until
            // all of them finish.
            coroutineScope(block)
        } finally {
            // Unlocking in finally releases the mutex even when the block throws or is cancelled.
            mutex.unlock()
        }
    }

    // Reacts to a single sharing command from the started strategy.
    private suspend fun collectCase(o: Any?): Any? {
        val upstream = captured0 as Flow<Any?>
        val shared = captured1 as MutableSharedFlow<Any?>
        when (o as SharingCommand) {
            // This collection runs until cancelled; collectLatest in loadCase cancels it when the
            // next distinct command arrives.
            SharingCommand.START -> upstream.collect(shared)
            // Nothing to do here, because collectLatest has already cancelled any running START
            // collection.
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                val initialValue = captured3
                // NO_VALUE marks that no initial value was given, so the replay cache is cleared
                // instead of being refilled.
                if (initialValue === NO_VALUE) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(initialValue)
                }
            }
        }
        return Unit
    }

    // Starts sharing the upstream according to the started strategy.
    private suspend fun loadCase(): Any? {
        val upstream = captured0 as Flow<Any?>
        val shared = captured1 as MutableSharedFlow<Any?>
        val started = captured3 as SharingStarted
        when {
            // Eagerly collects at once, and Lazily first suspends until subscriptionCount exceeds
            // zero; both then keep collecting until the scope is cancelled.
            started === SharingStarted.Eagerly -> upstream.collect(shared)
            started === SharingStarted.Lazily -> {
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
            }
            else -> {
                val action = ContentLoaderCoroutine(upstream, shared, captured2)
                // distinctUntilChanged drops repeated commands, so a second START cannot restart
                // an upstream collection that is already running.
                started.command(shared.subscriptionCount)
                    .distinctUntilChanged()
                    .collectLatest(action as suspend (SharingCommand) -> Unit)
            }
        }
        return Unit
    }

    private suspend fun fetchCase(): Any? {
        val onSuccess = captured0 as suspend (JSONObject) -> Unit
        val onError = captured1 as suspend (String) -> Unit
        try {
            // captured2 holds the fetcher and captured3 the headers; a connection that is not
            // HttpsURLConnection fails the cast and ends in onError.
            val connection = (captured2 as JsonFetcher).url.openConnection()
            (connection as HttpsURLConnection).apply {
                requestMethod = "GET"
                setRequestProperty("Accept", "application/json")
                // Caller headers are set after the default Accept, so a caller's Accept value
                // replaces it.
                for ((key, value) in captured3 as Map<String, String>) {
                    setRequestProperty(key, value)
                }
            }
            val responseCode = connection.responseCode
            // Only 200 counts as success; 201 or 204, for example, go to onError with the code in
            // the message.
            if (responseCode == 200) {
                val inputStream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val sb = StringBuilder()
                while (true) {
                    val line = reader.readLine() ?: break
                    // readLine strips line breaks, so the lines are joined with no separators,
                    // which JSON parsing tolerates.
                    sb.append(line)
                }
                reader.close()
                inputStream.close()
                onSuccess(JSONObject(sb.toString()))
            } else {
                onError("Bad response code: $responseCode")
            }
        } catch (e: Exception) {
            onError(e.message ?: e.toString())
        }
        return Unit
    }

    // Captures the web view after a short delay and stores its difference from the given bitmap.
    private suspend fun bitmapCase(): Any? {
        val detector = captured3 as io.bidmachine.rendering.internal.detector.engagedclick.g
        val web = captured0 as WebView
        val bitmap = captured1 as Bitmap
        val b = detector.b
        delay(50.milliseconds)
        // When b.capture returns null, detector.k is left unchanged.
        val captured = b.capture(web) ?: return Unit
        detector.k = b.compare(bitmap, captured).toDouble()
        return Unit
    }

    private suspend fun bitmapRepoCase(): Any? {
        val repo = captured3 as io.bidmachine.rendering.internal.repository.l
        val listener = captured1 as io.bidmachine.rendering.c
        val result = repo.h(captured0 as io.bidmachine.media3.common.audio.d, captured2)
        val bitmap = result.getOrNull() as Bitmap?
        if (bitmap != null) {
            repo.b(listener, bitmap)
        } else {
            val error = result.exceptionOrNull() ?: Exception("Unknown error")
            repo.a(listener, io.bidmachine.util.e(error))
        }
        return Unit
    }

    /**
     * Same flow as bitmapRepoCase, with repo.k producing a Uri for an adform video listener.
     */
    private suspend fun uriRepoCase(): Any? {
        val repo = captured3 as io.bidmachine.rendering.internal.repository.l
        val listener = captured1 as io.bidmachine.rendering.internal.adform.video.c
        val result = repo.k(captured0 as io.bidmachine.media3.common.audio.d, captured2)
        val uri = result.getOrNull() as Uri?
        if (uri != null) {
            repo.b(listener, uri)
        } else {
            val error = result.exceptionOrNull() ?: Exception("Unknown error")
            repo.a(listener, io.bidmachine.util.e(error))
        }
        return Unit
    }

    /**
     * Unlike the other cases, this returns a Result of Uri instead of Unit.
     */
    private suspend fun cacheCase(): Any? {
        val repo = captured0 as io.bidmachine.rendering.internal.repository.l
        // With no value in repo.d, the result is a failure telling the caller to check
        // initialization.
        val cacheManager = repo.d.value as io.bidmachine.util.cache.p?
            ?: return Result.failure<Uri>(Exception("`MediaFileCacheManager` not found, check initialization"))
        val cached = cacheManager.e(captured1 as List<String>)
        val file = cached.getOrNull() as File?
        if (file != null) {
            val uri = try {
                Uri.fromFile(file)
            } catch (e: Throwable) {
                // A failed conversion is swallowed, and the code falls through to the failure
                // result below.
                null
            }
            if (uri != null) {
                // cacheManager.g runs only once a Uri has been built, with captured2 passed
                // through.
                cacheManager.g(file, captured2)
                return Result.success(uri)
            }
        }
        // When cached succeeded but the Uri could not be built, exceptionOrNull is null, so
        // "Unknown error" is returned.
        return Result.failure<Uri>(cached.exceptionOrNull() ?: Exception("Unknown error"))
    }
}
