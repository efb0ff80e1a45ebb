/*
 * Media source for a single image item: it keeps the current MediaItem, builds one
 * ImageMediaPeriod per createPeriod call from its stored factories and policies, and publishes a
 * one-item timeline. prepareSourceInternal must run first, since it stores the transfer listener,
 * hands the looper and player to the DRM manager and publishes the first timeline. That timeline
 * stays a placeholder until setTimeline is called; releasePeriod and releaseSourceInternal undo
 * the per-period and per-source setup.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class ImageMediaSource extends MediaSourceBase {

    public final SourceFactory dataSourceFactory;
    public final ExtractorProvider drmProvider;
    public final DrmManager drmSessionManager;
    public final LoadErrorPolicy loadErrorPolicy;
    public final int bufferSize;

    /**
     * True until the first setTimeline call; while true, each published timeline is wrapped in
     * PlaceholderWrapper.
     */
    public boolean isPlaceholder;
    public long durationUs;
    public boolean isSeekable;
    public boolean isDynamic;
    public TransferObserver transferListener;
    public MediaItem mediaItem;

    public ImageMediaSource(MediaItem mediaItem, SourceFactory dataSourceFactory, ExtractorProvider drmProvider,
            DrmManager drmSessionManager, LoadErrorPolicy loadErrorPolicy, int bufferSize) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.drmProvider = drmProvider;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorPolicy = loadErrorPolicy;
        this.bufferSize = bufferSize;
        this.isPlaceholder = true;
        // Starts at the sentinel that setTimeline treats as no new duration.
        this.durationUs = -9223372036854775807L;
    }

    @Override
    public final boolean canUpdateMediaItem(MediaItem mediaItem) {
        MediaItem.LocalConfiguration config1 = Assertions.checkNotNull(getMediaItem().localConfiguration);
        MediaItem.LocalConfiguration config2 = mediaItem.localConfiguration;
        // An update is allowed only when the new item has a configuration with the same uri, the
        // same image duration and an equal cache key; Util.areEqual treats two null keys as equal.
        return config2 != null && config2.uri.equals(config1.uri) &&
                config2.imageDurationMs == config1.imageDurationMs &&
                Util.areEqual(config2.customCacheKey, config1.customCacheKey);
    }

    @Override
    public final PeriodHandle createPeriod(PeriodId id, BufferAllocator allocator, long startPositionUs) {
        // Each period gets its own data source; the listener stored by prepareSourceInternal is
        // attached only when one was given.
        DataReader dataSource = dataSourceFactory.createDataSource();
        TransferObserver transfer = transferListener;
        if (transfer != null) {
            dataSource.addTransferObserver(transfer);
        }
        MediaItem.LocalConfiguration config = Assertions.checkNotNull(getMediaItem().localConfiguration);
        Object streamToken = ImageMediaPeriod.STREAM_TOKEN;
        Uri uri = config.uri;
        PlayerIdentity slotInfo = Assertions.checkStateNotNull(playerId);
        BackgroundLoader drmFactory = new BackgroundLoader((ExtractorFactory) drmProvider.factory);
        SourceEventDispatcher eventListener = new SourceEventDispatcher(eventDispatcher.listeners, 0, id);
        DrmEventNotifier drmListener = new DrmEventNotifier((CopyOnWriteArrayList) drmEventDispatcher.listeners, 0, id);
        String customCacheKey = config.customCacheKey;
        // The configured duration is in milliseconds and the period takes microseconds, so 5000 ms
        // becomes 5,000,000 us.
        long imageDurationUs = Util.msToUs(config.imageDurationMs);

        return new ImageMediaPeriod(uri, dataSource, drmFactory, drmSessionManager, eventListener, loadErrorPolicy,
                drmListener, this, allocator, customCacheKey, bufferSize, imageDurationUs);
    }

    @Override // unnamed.MediaSourceBase
    public final synchronized MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override // unnamed.MediaSourceBase
    public final synchronized void updateMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override // unnamed.MediaSourceBase
    public final void maybeThrowSourceInfoRefreshError() {
        // Do nothing (Noop)
    }

    @Override // unnamed.MediaSourceBase
    public final void prepareSourceInternal(TransferObserver transferListener) {
        this.transferListener = transferListener;
        // Needs a thread with a Looper; that looper and the player go to the DRM manager before
        // prepare is called.
        Looper looper = Assertions.checkNotNull(Looper.myLooper());
        PlayerIdentity player = Assertions.checkStateNotNull(playerId);
        DrmManager manager = drmSessionManager;
        manager.setPlayer(looper, player);
        manager.prepare();
        notifySourceInfoRefreshed();
    }

    @Override
    public final void releasePeriod(PeriodHandle mediaPeriod) {
        ImageMediaPeriod period = (ImageMediaPeriod) mediaPeriod;
        // Queues are reset only for a prepared period; each queue's DRM session is released with
        // its own event dispatcher, then cleared along with the format.
        if (period.prepared) {
            for (SampleBuffer sampleStream : period.sampleQueues) {
                sampleStream.reset();
                DrmSessionHandle drmSession = sampleStream.drmSession;
                if (drmSession != null) {
                    drmSession.release(sampleStream.eventDispatcher);
                    sampleStream.drmSession = null;
                    sampleStream.format = null;
                }
            }
        }
        BackgroundLoader drmHandler = period.loader;
        ExecutorService executor = (ExecutorService) drmHandler.executor;
        LoadTask exoSession = (LoadTask) drmHandler.currentTask;
        if (exoSession != null) {
            exoSession.cancel(true);
        }
        // Queued before shutdown, since the executor refuses new work afterwards; shutdown still
        // lets already queued tasks run.
        executor.execute(new IndexedRunnable(period, 13));
        executor.shutdown();
        period.handler.removeCallbacksAndMessages(null);
        period.callback = null;
        period.released = true;
    }

    @Override // unnamed.MediaSourceBase
    public final void releaseSourceInternal() {
        drmSessionManager.release();
    }

    public final void notifySourceInfoRefreshed() {
        MediaItem currentMediaItem = getMediaItem();
        Timeline timeline = new SingleItemTimeline(durationUs, isSeekable, isDynamic, currentMediaItem);
        refreshSourceInfo(isPlaceholder ? new PlaceholderWrapper(timeline) : timeline);
    }

    public final void setTimeline(long durationUs, boolean isSeekable, boolean isDynamic) {
        // The sentinel keeps the stored duration, so a call with it after a 4 s duration still
        // reports 4 s while updating both flags.
        long currentDuration = (durationUs == -9223372036854775807L) ? this.durationUs : durationUs;
        // Skips the refresh only when the timeline is already real and nothing changed; the first
        // call always publishes because isPlaceholder is still true.
        if (!isPlaceholder && this.durationUs == currentDuration && this.isSeekable == isSeekable && this.isDynamic == isDynamic) {
            return;
        }
        this.durationUs = currentDuration;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.isPlaceholder = false;
        notifySourceInfoRefreshed();
    }
}
