/*
 * Produces one of four values tied to a MediaFileCacheManager, picked by the action code fixed at
 * construction. The four values are the manager itself, a new CacheWorker on the manager's
 * dispatcher and logger, a text report of which holders keep each cached file, or a new scope
 * built from a fresh job and the manager's dispatcher context.
 */
package io.bidmachine.rendering;

import io.bidmachine.util.cache.CacheWorker;
import io.bidmachine.util.cache.MediaFileCacheManager;

import java.util.Map;
import java.util.Set;

import unnamed.CollectionsKt;
import unnamed.ContextUtils;
import unnamed.JobFactory;
import unnamed.LambdaBase;
import unnamed.ScopeFactory;
import unnamed.Supplier;

public final class CacheStateSupplier extends LambdaBase implements Supplier {

    public final int action;
    public final MediaFileCacheManager cacheManager;

    public CacheStateSupplier(MediaFileCacheManager cache, int action) {
        super(0);
        this.action = action;
        this.cacheManager = cache;
    }

    @Override
    public final Object invoke() {
        // Codes 0, 1 and 2 have their own branches; any other value, including a negative one,
        // falls to the scope branch.
        switch (this.action) {
            case 0:
                return this.cacheManager;
            case 1:
                MediaFileCacheManager mediaFileCacheManager = this.cacheManager;
                return new CacheWorker(mediaFileCacheManager.dispatcher, mediaFileCacheManager.logger);
            case 2:
                MediaFileCacheManager mediaFileCacheManager2 = this.cacheManager;
                StringBuilder sb = new StringBuilder("Holder stat:");
                Object obj = mediaFileCacheManager2.lock;
                // The map is read under the manager's own lock, so the report reflects one
                // consistent set of holds.
                synchronized (obj) {
                    if (mediaFileCacheManager2.pathSets.isEmpty()) {
                        sb.append("\n No active holds");
                    } else {
                        for (Map.Entry entry : (Set<Map.Entry>) mediaFileCacheManager2.pathSets.entrySet()) {
                            // Each entry adds a block such as "File: a.mp4" followed by "Holders:
                            // [x, y]", with the holders joined by a comma and a space.
                            sb.append("\nFile: " + ((String) entry.getKey()) + "\nHolders: [" + CollectionsKt.joinToString((Iterable) entry.getValue(), ", ", null, null, null, 62) + "]");
                        }
                    }
                }
                return sb.toString();
            default:
                // Each call makes a new job, so scopes from separate calls never share one.
                return ScopeFactory.create(ContextUtils.combine(JobFactory.newJob(), this.cacheManager.dispatcher.getContext()));
        }
    }
}
