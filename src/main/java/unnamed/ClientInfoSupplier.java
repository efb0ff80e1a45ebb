/*
 * Fetches a ClientInfoHolder from the wrapped factory on every call and returns the holder's zzj
 * client info.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zzj;

public final class ClientInfoSupplier implements ValueSupplier {
    public final ValueFactory provider;

    public ClientInfoSupplier(ValueFactory valueFactory) {
        this.provider = valueFactory;
    }

    @Override
    public final zzj get() {
        return ((ClientInfoHolder) this.provider.get()).getClientInfo();
    }
}
