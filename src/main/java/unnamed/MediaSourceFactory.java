/*
 * Creates image media sources, each combining a media item with the shared data-source provider,
 * extractor function, load-error policy and a fixed 1 MiB interval. The DRM manager provider can
 * be replaced. For each item it yields a DRM manager, which the provider caches by DRM
 * configuration.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class MediaSourceFactory implements SourceFactory {
  public final int intervalBytes;
  public final DataSourceProvider dataSourceProvider;
  public final DelegatingFunction extractorFunction;
  public DrmManagerProvider drmProvider;
  public LoadErrorPolicy loadErrorPolicy;

  public MediaSourceFactory(DataSourceProvider dataSourceProvider, ExtractorProvider extractorProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.extractorFunction = new DelegatingFunction(extractorProvider, 27);
    this.drmProvider = new DefaultDrmManagerProvider();
    this.loadErrorPolicy = new LoadErrorPolicy();
    // 1048576 bytes is 1024 × 1024, or 1 MiB, and is passed to every source this factory creates.
    this.intervalBytes = 1048576;
  }

  @Override
  public final SourceFactory setDrmManagerProvider(DrmManagerProvider drmManagerProvider) {
    // Null is rejected with an exception rather than replaced, and returning this allows calls to
    // be chained.
    this.drmProvider = (DrmManagerProvider) Assertions.checkNotNull(drmManagerProvider, "MediaSource.Factory#setDrmSessionManagerProvider no longer handles null by instantiating a new DefaultDrmSessionManagerProvider. Explicitly construct and pass an instance in order to retain the old behavior.");
    return this;
  }

  @Override
  public final ImageMediaSource createMediaSource(MediaItem mediaItem) {
    Assertions.checkNotNull(mediaItem.localConfiguration);
    DataSourceProvider sourceProvider = this.dataSourceProvider;
    DelegatingFunction delegatingFunction = this.extractorFunction;
    // The cast requires the default provider type, so any other provider set earlier throws
    // ClassCastException here.
    DefaultDrmManagerProvider drmManagerProvider = (DefaultDrmManagerProvider) this.drmProvider;
    MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
    drmManagerProvider.getClass();
    Assertions.checkNotNull(mediaItem.localConfiguration);
    DrmManager drmManager = DrmManager.UNSUPPORTED;
    // An item with no DRM configuration gets the unsupported manager and never takes the
    // provider's lock.
    if (drmConfiguration != null) {
      // The lock keeps the cached configuration and its manager consistent while several threads
      // create sources.
      synchronized (drmManagerProvider.lock) {
        // A new manager is built only when the configuration differs from the last one stored, so
        // consecutive items with equal configurations share one manager.
        if (!Util.areEqual(drmConfiguration, drmManagerProvider.drmConfiguration)) {
          drmManagerProvider.drmConfiguration = drmConfiguration;
          drmManagerProvider.manager = DefaultDrmManagerProvider.createManager(drmConfiguration);
        }
        drmManager = (DrmManager) Assertions.checkNotNull(drmManagerProvider.manager);
      }
    }
    return new ImageMediaSource(mediaItem, sourceProvider, delegatingFunction, drmManager, this.loadErrorPolicy, this.intervalBytes);
  }
}
