/*
 * Background task that passes an event name and argument array to a kb5 callback, then posts a hm4
 * runnable to the zzs.zza handler. The constructor registers the task in zzt.zzB().c. zzb runs it
 * through t95.f when flag P2 is on and the callback is an ob5; otherwise it uses the inherited
 * scheduling.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdSignalTask extends zzb {
    public final kb5 callback;
    public final String eventName;
    public final String[] args;
    public final hc5 sink;

    public AdSignalTask(hc5 sink, kb5 callback, String eventName, String[] args) {
        this.sink = sink;
        this.callback = callback;
        this.eventName = eventName;
        this.args = args;
        zzt.zzB().c.add(this);
    }

    @Override // com.google.android.gms.ads.internal.util.zzb
    public final void zza() {
        try {
            this.callback.i(this.eventName, this.args);
        } finally {
            zzs.zza.post(new hm4(this, 20));
        }
    }

    @Override // com.google.android.gms.ads.internal.util.zzb
    public final ListenableFuture zzb() {
        au4 flag = gu4.P2;
        if (((Boolean) zzba.zzc().a(flag)).booleanValue() && (this.callback instanceof ob5)) {
            return t95.f.b(new jn4(this, 2));
        }
        return super.zzb();
    }
}
