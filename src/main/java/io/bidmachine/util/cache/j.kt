package io.bidmachine.util.cache

import io.bidmachine.deleteQuietly
import unnamed.CacheTimeout

private const val TAG = "MediaFileCacheManager"

/**
 * Picks the cleanup rule that matches the current disk usage (or the one with the highest lower
 * bound when usage is unknown). Then deletes every cached file that is not being downloaded and
 * whose age, use-count and size scores add up to less than the rule's threshold.
 */
internal suspend fun evictLowScoreFiles(deps: CacheDependencies, manager: MediaFileCacheManager) {
    val rules = deps.httpCache.rules
    if (rules.isEmpty()) {
        manager.logger.log({ "No cache cleanup rules configured" }, TAG)
        return
    }

    val currentUsage = manager.storage.diskSpace.getUsage()
    val activeRule = if (currentUsage != null) {
        // A rule applies when usage weight lies in [sizeWeight, timeWeight); with no match the
        // cleanup stops without deleting anything.
        rules.find { it.sizeWeight <= currentUsage.weight && currentUsage.weight < it.timeWeight }
    } else {
        // With unknown usage the rule with the highest lower bound is used, the one meant for the
        // fullest disk.
        rules.maxByOrNull { it.sizeWeight }
    }

    if (activeRule == null) {
        manager.logger.log({ "No cache cleanup rule for disk usage $currentUsage" }, TAG)
        return
    }

    var deletedCount = 0

    val files = manager.downloadFolder.listFiles(CacheFileFilter())
    if (files != null) {
        for (file in files) {
            // Files whose path is in currentDownloads are still being written, so they are skipped
            // and never scored or deleted.
            val isLocked = synchronized(manager.lock) { manager.currentDownloads[file.path] != null }
            if (isLocked) continue

            // Files without readable metadata cannot be scored and are left on disk.
            val fileInfo = manager.metadataStore.readFileInfo(file) ?: continue

            val ageMs = System.currentTimeMillis() - fileInfo.lastUsedTime.time
            val ageScore = activeRule.ageScoring.score(ageMs)

            val frequency = activeRule.frequency
            // A zero limit would divide by zero, so frequency then adds nothing; otherwise
            // useCount 5 with limit 10 and weight 2 gives 1.0, and the ratio is capped at 1.
            val frequencyScore = if (frequency.limit == 0L) {
                0.0
            } else {
                (fileInfo.useCount.toDouble() / frequency.limit).coerceAtMost(1.0) * frequency.weight
            }

            // The size score depends on the top-level media type ("video/mp4" -> "video").
            val mimeType = fileInfo.mimeType
            val slashIndex = mimeType.indexOf('/')
            // A MIME type without a slash has no media type and is scored with the general size
            // rule.
            val mediaType = if (slashIndex == -1) null else mimeType.substring(0, slashIndex)
            val sizeScore = if (mediaType == "video") {
                activeRule.videoSizeScoring.score(fileInfo.size)
            } else {
                activeRule.sizeScoring.score(fileInfo.size)
            }

            // Files are deleted only when the summed score is strictly below the threshold.
            if (ageScore + frequencyScore + sizeScore < activeRule.staleThreshold) {
                deletedCount++
                manager.metadataStore.removeReference(file)
                file.deleteQuietly()
                manager.logger.log({ "Removed cached file ${file.path}" }, TAG)
            }
        }
    }

    manager.logger.log({ "Cache cleanup removed $deletedCount files" }, TAG)
    val store = manager.metadataStore
    // The in-memory metadata cache is cleared under its lock so later reads go back to the store
    // instead of using stale entries.
    synchronized(store.lock) {
        store.cache.clear()
    }
}

/**
 * Runs the manager's cache cleanup with the given dependencies.
 */
internal suspend fun clearLockedCache(deps: CacheDependencies, manager: MediaFileCacheManager) {
    manager.cleanUp(deps)
}

/**
 * Downloads [url] with the manager's downloader, limited by [timeoutMs].
 */
internal suspend fun downloadWithTimeout(manager: MediaFileCacheManager, url: String, timeoutMs: Long): Any? {
    val downloader = manager.downloader
    return downloader.download(url, CacheTimeout(timeoutMs))
}
