/*
 * Adapts a remote ad object to the AdLoadHandler interface. The constructor gets the remote ad
 * once from a lazily built component graph, and loadAd and show forward to it with callbacks that
 * point back to this loader. A RemoteException from either call is logged with a fixed message and
 * is not rethrown, so callers never see remote failures.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;

public final class AdLoader implements AdLoadHandler {

    public final long startTime;

    public final AdEventListener listener;

    public final RemoteAd remoteAd;

    public AdLoader(long startTime, Context context, AdEventListener listener, ComponentFactory factory, String objectId) {
        this.startTime = startTime;
        this.listener = listener;
        ComponentFactory parent = factory.parent;
        // The remote ad is built here from the factory's parent, so every later load and show goes
        // to this same instance.
        this.remoteAd = (RemoteAd) ((LazyProvider) new ComponentBuilder(parent, context, objectId).adProvider).provide();
    }

    @Override
    public final void loadAd(zzm request) {
        try {
            remoteAd.load(request, new LoadCallback(this));
        } catch (RemoteException e) {
            int level = zze.zza;
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void show() {
        try {
            RemoteAd ad = this.remoteAd;
            // The show callback is installed before show is called on the remote ad.
            ad.setShowCallback(new ShowCallback(this));
            ad.show(new WrappedObject(null));
        } catch (RemoteException e) {
            int level = zze.zza;
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void destroy() {
    }
}
