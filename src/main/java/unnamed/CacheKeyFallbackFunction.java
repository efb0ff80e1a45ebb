/*
 * Turns either a failed cache-key request or a successful zzcch request into a CacheLookupResult,
 * choosing the branch by kind, and stores that result on the owning CacheKeyLoader before
 * returning it, so the loader and the caller hold the same object.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzcch;

public final class CacheKeyFallbackFunction implements TransformFunction {
	public final int kind;
	public final CacheKeyLoader owner;

	public CacheKeyFallbackFunction(CacheKeyLoader function, int kind) {
		this.kind = kind;
		this.owner = function;
	}

	@Override
	public final Object apply(Object input) {
	  CacheKeyLoader owner = this.owner;
	  CacheLookupResult fallback;
	  switch (kind) {
	   case 0:
	    RequestFailure failure = (RequestFailure) input;
	    int marker = zze.zza;
	    zzo.zzg("", failure);
	    zze.zza("Failed to get a cache key, reverting to legacy flow.");
	    // The failure path has no request to carry, so the key comes from the owner's legacy
	    // builder instead.
	    fallback = new CacheLookupResult(null, owner.buildLegacyKey());
	    owner.cacheResult = fallback;
	    break;
	   default:
	    zzcch request = (zzcch) input;
	    fallback = new CacheLookupResult(request, new KeyedSource(request.l));
	    owner.cacheResult = fallback;
	  }

	  return fallback;
	}
}
