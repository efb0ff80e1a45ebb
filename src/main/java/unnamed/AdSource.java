/*
 * Supplies one ad per fetchAd call, or throws AdFetchException.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzea;

public interface AdSource {
    zzea fetchAd() throws AdFetchException;
}
