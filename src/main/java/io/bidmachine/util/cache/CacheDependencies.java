package io.bidmachine.util.cache;

import io.bidmachine.rendering.internal.meanbackground.MeanColor;
import unnamed.Dispatcher;
import unnamed.Logger;

/**
 * Holds the collaborators used by the media file cache.
 */
public final class CacheDependencies {
    /**
     * Fields are final and set once, so the collaborators cannot be swapped after construction; no
     * null checks are made.
     */
    public final Dispatcher dispatcher;
    public final Logger logger;
    public final MeanColor fileStore;

    /**
     * Creates a new set of cache dependencies.
     *
     * @param dispatcher Dispatcher for cache operations.
     * @param logger     Logger for cache operations.
     * @param fileStore  File store used by the cache.
     */
    public CacheDependencies(final Dispatcher dispatcher,
                             final Logger logger,
                             final MeanColor fileStore) {
        // Arguments are stored as given, so a null here surfaces only when a cache operation uses
        // it.
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.fileStore = fileStore;
    }
}
