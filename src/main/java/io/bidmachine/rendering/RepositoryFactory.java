/*
 * Holds process-wide static state for the rendering module and builds AdRepository2 instances tied
 * to a given cache manager.
 */
package io.bidmachine.rendering;

import io.bidmachine.LocationSupplier;
import io.bidmachine.MediaCodecAdapterFactory;
import io.bidmachine.rendering.internal.EventDispatcher;
import io.bidmachine.rendering.internal.repository.AdRepository2;
import io.bidmachine.util.DispatcherSource;
import io.bidmachine.util.cache.MediaFileCacheManager;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ContextUtils;
import unnamed.JobFactory;
import unnamed.ScopeFactory;

public abstract class RepositoryFactory {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Volatile, so a value set on one thread is seen by readers on other threads, such as
     * SdkInfoSupplier.
     */
    public static volatile LocationSupplier sdkInstance;
    public static com.ralrero.protobuf.adcom.AdcomConfig adcomConfig;
    public static MediaCodecAdapterFactory sdkConfig;

    public static AdRepository2 createRepository(MediaFileCacheManager cache) {
        // Action 0 makes the supplier return the cache itself, and each repository gets a scope
        // with its own new job.
        return new AdRepository2(new CacheStateSupplier(cache, 0), ScopeFactory.create(ContextUtils.combine(JobFactory.newJob(), DispatcherSource.INSTANCE.getDispatcher())), EventDispatcher.INSTANCE);
    }
}
