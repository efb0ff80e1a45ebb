/*
 * Keeps a directory of downloaded media files named by a hash of their URL and tracks which owners
 * still use each file. Downloads arrive as DownloadTask objects whose deferred result is awaited
 * and checked on disk before the file is handed back. Deletion runs concurrently on the IO
 * dispatcher and reports only the paths actually removed to the FileStore. References are kept per
 * file path under a plain lock. The cache settings can be replaced at runtime under a coroutine
 * lock.
 */
package io.bidmachine.util.cache

import io.bidmachine.rendering.internal.meanbackground.EvictionRules
import io.bidmachine.util.DispatcherProvider
import io.bidmachine.util.download.DownloadResult
import io.bidmachine.util.download.DownloadTask
import io.bidmachine.util.download.Downloader
import io.bidmachine.util.file.FileStore
import io.bidmachine.utils.log.LogWriter
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.hg
import unnamed.k63
import unnamed.xu1

/**
 * Cache files live in directory, and all blocking file work is moved to the IO dispatcher from
 * dispatcher.
 */
internal class MediaFileCacheManager(
    private val directory: File,
    private val downloader: Downloader,
    private val fileStore: FileStore,
    private val dispatcher: DispatcherProvider,
    private val logger: LogWriter
) {

    /**
     * SupervisorJob lets one failing child finish without cancelling the others, and lazy delays
     * creating the scope until first use.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + dispatcher.io()) }

    /**
     * Volatile makes a config written by updateConfig visible to threads that read it without
     * taking the mutex.
     */
    @Volatile
    private var currentConfig = DEFAULT_CONFIG

    /**
     * Built from whatever currentConfig holds when lazyState is first read.
     */
    private val lazyState: CacheController by lazy { CacheController(currentConfig) }

    private val mutex = xu1()

    private val lock = Any()
    /**
     * Maps a file path to the owners using it, and is guarded by lock; a path stays only while at
     * least one owner remains.
     */
    private val pathSets = mutableMapOf<String, MutableSet<Any>>()

    /**
     * Return values of delete are ignored, so the result is a failure only when an exception is
     * thrown.
     */
    private suspend fun deleteFiles(files: List<File>): Result<Unit> = withContext(dispatcher.io()) {
        runCatching {
            files.forEach { it.delete() }
        }
    }

    /**
     * Waits for the task's deferred result, so this suspends until that download ends. If
     * onDownloaded throws, the exception propagates instead of being wrapped in a Result.
     */
    suspend fun downloadFile(task: DownloadTask, onDownloaded: (suspend (DownloadResult) -> Unit)?): Result<File> {
        val url = task.url
        val result = task.deferred.await()
        if (result.isFailure) {
            val error = result.exceptionOrNull() ?: Exception("Unknown error while download $url")
            return Result.failure(error)
        }
        val downloadResult = result.getOrNull()
        // A download that succeeded but whose file is no longer on disk still counts as a failure.
        if (downloadResult == null || !downloadResult.file.exists()) {
            return Result.failure(Exception("Download task ($url) completed, but file not found"))
        }
        onDownloaded?.invoke(downloadResult)
        return Result.success(downloadResult.file)
    }

    suspend fun updateConfig(config: CacheDependencies) {
        withContext(dispatcher.io()) {
            mutex.withLock {
                currentConfig = config
            }
        }
    }

    /**
     * Each path is deleted in its own async block, and a per-path exception counts as not deleted.
     * For example, with paths a and b, where a exists and is deleted and b is missing, the results
     * are [true, false] and only a is passed to removeAll.
     */
    suspend fun removeFiles(filePaths: List<String>): Result<Unit> = withContext(dispatcher.io()) {
        runCatching {
            val results = filePaths.map { path ->
                async {
                    runCatching {
                        File(path).takeIf { it.exists() }?.delete() ?: false
                    }.getOrElse { false }
                }
            }.awaitAll()

            // Matches by index, which works because awaitAll returns results in the same order as
            // filePaths.
            val deletedPaths = filePaths.filterIndexed { index, _ -> results[index] }
            if (deletedPaths.isNotEmpty()) {
                fileStore.removeAll(deletedPaths)
            }
        }
    }

    // Cache file name is the MD5 of the url in base 36; null when hashing fails.
    fun fileForUrl(url: String): File? {
        val bytes = url.toByteArray(Charsets.UTF_8)
        val digest = try {
            MessageDigest.getInstance("MD5").run {
                update(bytes)
                digest()
            }
        } catch (e: Throwable) {
            null
        }
        // BigInteger reads the digest as a signed number, and abs() keeps a minus sign out of the
        // file name.
        val hash = digest?.let { BigInteger(it).abs().toString(36) }
        return if (hash != null) File(directory, hash) else null
    }

    fun addReference(file: File, owner: Any) {
        logger.log({ "addReference: file=$file, owner=$owner" }, "MediaFileCacheManager")
        synchronized(lock) {
            // Sets ignore duplicates, so adding the same owner to a path twice keeps one entry.
            pathSets.getOrPut(file.path) { mutableSetOf() }.add(owner)
        }
        logger.log({ "activeFiles: ${pathSets.keys}" }, "MediaFileCacheManager")
    }

    fun removeReference(owner: Any) {
        logger.log({ "removeReference: owner=$owner" }, "MediaFileCacheManager")
        synchronized(lock) {
            // The keys are copied first because removing entries while iterating the live key set
            // would throw ConcurrentModificationException.
            pathSets.keys.toList().forEach { path ->
                pathSets[path]?.apply {
                    remove(owner)
                    if (isEmpty()) {
                        pathSets.remove(path)
                    }
                }
            }
        }
        logger.log({ "activeFiles: ${pathSets.keys}" }, "MediaFileCacheManager")
    }

    companion object {

        /**
         * With JvmField, Java code reads this as a static field instead of through a getter.
         */
        @JvmField
        val DEFAULT_CONFIG = CacheDependencies(
            hg(true, true, true),
            k63(10.seconds, 10.minutes),
            EvictionRules(
                EvictionPolicyPair(
                    EvictionPolicy(500L, 0.8),
                    EvictionPolicy(5L * 1024 * 1024, 0.4)
                ),
                listOf(
                    CachePolicyConfig(
                        0.1,
                        0.0,
                        1.0,
                        EvictionPolicy(3.days.inWholeMilliseconds, 1.0),
                        EvictionPolicy(0L, 0.0),
                        EvictionPolicy(0L, 0.0),
                        EvictionPolicy(0L, 0.0)
                    )
                )
            )
        )
    }
}
