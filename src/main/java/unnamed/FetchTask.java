/*
 * Carries one remote config fetch to the service. The constructor used decides, through kind,
 * which of two static dispatch methods run calls. The first constructor keeps a default value for
 * the generic path, and the second leaves defaultV null.
 */
package unnamed;

import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedData;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedGenericsData;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;

// Starts a remote config fetch on the service's worker: kind 3 answers with the caller's default's
// type, kind 13 with a plain value.
public final class FetchTask implements Runnable {
    public final int kind;
    public final GetRemoteConfigService service;
    public final String key;
    /**
     * Typed as Object so that one field can hold either callback interface. run casts it back
     * according to kind.
     */
    public final Object defaultV, callback;

    public FetchTask(GetRemoteConfigService service, String key, Object defaultV,
            OnRemoteConfigReceivedGenericsData callback, int kind) {
        this.kind = kind;
        this.service = service;
        this.key = key;
        this.defaultV = defaultV;
        this.callback = callback;
    }

    public FetchTask(int kind, GetRemoteConfigService service, String key,
            OnRemoteConfigReceivedData callback) {
        this.kind = kind;
        this.service = service;
        this.key = key;
        this.defaultV = null;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only kind 3 takes the generic path, which passes defaultV along. Any other kind calls
        // dispatchFetch, which requires the callback to be an OnRemoteConfigReceivedData.
        if (kind == 3) {
            GetRemoteConfigService.dispatchGenericFetch(service,
                    (OnRemoteConfigReceivedGenericsData) callback, key, defaultV);
        } else {
            GetRemoteConfigService.dispatchFetch(service, (OnRemoteConfigReceivedData) callback, key);
        }
    }
}
