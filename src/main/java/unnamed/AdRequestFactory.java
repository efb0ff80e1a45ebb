/*
 * Builds AdRequest objects that all share one Config, assembled once at construction from the
 * context, version info, a string and request parameters. A static BoundedCache sized 20 is also
 * exposed to every caller.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class AdRequestFactory {
    public static final BoundedCache CACHE = new BoundedCache(20);
    public final Config config;

    public AdRequestFactory(Context context, VersionInfoParcel versionInfoParcel, String str, RequestParams requestParams) {
        this.config = new Config(context, versionInfoParcel, str, requestParams);
    }

    /**
     * Each call makes a new AdRequest around the same config reference plus the per-request
     * string, settings and listener.
     */
    public final AdRequest create(String str, RequestSettings requestSettings, RequestListener requestListener) {
        return new AdRequest(this.config, str, requestSettings, requestListener);
    }
}
