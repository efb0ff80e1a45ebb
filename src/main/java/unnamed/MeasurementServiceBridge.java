/*
 * Adapts a zzez instance to the zzlj interface by forwarding each call to it. d, zzl, g and i
 * return the zzez result directly. zzh, zzi, zzj and zzk each post a ValueFetchTask carrying a
 * fresh ResultWaiter through zzez.c, then return awaitString on that waiter with a timeout of 500,
 * or 50 for zzj. b, h, zzn, f and e post a task through zzez.c and return without waiting for a
 * result.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzez;
import com.google.android.gms.measurement.internal.zzlj;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceBridge implements zzlj {

    public final zzez sdk;

    public MeasurementServiceBridge(zzez zzez) {
        this.sdk = zzez;
    }

    @Override // com.google.android.gms.measurement.internal.zzlj
    public final int d(String str) {
        return this.sdk.b(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzlj
    public final long zzl() {
        return this.sdk.g();
    }

    @Override // com.google.android.gms.measurement.internal.zzlj
    public final Map g(String str, String str2, boolean z) {
        return this.sdk.a(str, str2, z);
    }

    @Override // com.google.android.gms.measurement.internal.zzlj
    public final String zzh() {
        // Each call builds its own waiter and hands it to the task, so no waiter is shared between
        // calls, including concurrent ones.
        ResultWaiter waiter = new ResultWaiter();
        zzez zzez = this.sdk;
        zzez.c(new ValueFetchTask(zzez, waiter, 3, false));
        return waiter.awaitString(500L);
    }

    @Override // com.google.android.gms.measurement.internal.zzlj
    public final String zzi() {
        ResultWaiter waiter = new ResultWaiter();
        zzez zzez = this.sdk;
        zzez.c(new ValueFetchTask(zzez, waiter, 4, false));
        return waiter.awaitString(500L);
    }

    @Override // com.google.android.gms.measurement.internal.zzlj
    public final String zzj() {
        ResultWaiter waiter = new ResultWaiter();
        zzez zzez = this.sdk;
        // Unlike the other three fetches, this one uses the three-argument ValueFetchTask
        // constructor and waits with 50 instead of 500.
        zzez.c(new ValueFetchTask(zzez, waiter, 1));
        return waiter.awaitString(50L);
    }

    @Override // com.google.android.gms.measurement.internal.zzlj
    public final String zzk() {
        ResultWaiter waiter = new ResultWaiter();
        zzez zzez = this.sdk;
        zzez.c(new ValueFetchTask(zzez, waiter, 0));
        return waiter.awaitString(500L);
    }

    @Override // com.google.android.gms.measurement.internal.zzlj
    public final List i(String str, String str2) {
        return this.sdk.f(str, str2);
    }

    @Override // com.google.android.gms.measurement.internal.zzlj
    public final void b(String str, Bundle bundle, String str2) {
        zzez zzez = this.sdk;
        // b posts a FlaggedBundleTask with the flag true, while h posts a NamedBundleTask. Both
        // pass str and then str2 ahead of the bundle, although the interface receives the bundle
        // between them.
        zzez.c(new FlaggedBundleTask(zzez, str, str2, bundle, true));
    }

    @Override // com.google.android.gms.measurement.internal.zzlj
    public final void h(String str, Bundle bundle, String str2) {
        zzez zzez = this.sdk;
        zzez.c(new NamedBundleTask(zzez, str, str2, bundle));
    }

    @Override // com.google.android.gms.measurement.internal.zzlj
    public final void zzn(String str) {
        zzez zzez = this.sdk;
        // zzn and f post the same task type and differ only in the int code, 2 here and 1 in f.
        zzez.c(new StringCommandTask(zzez, str, 2));
    }

    @Override // com.google.android.gms.measurement.internal.zzlj
    public final void f(String str) {
        zzez zzez = this.sdk;
        zzez.c(new StringCommandTask(zzez, str, 1));
    }

    @Override // com.google.android.gms.measurement.internal.zzlj
    public final void e(Bundle bundle) {
        zzez zzez = this.sdk;
        zzez.c(new BundleCommandTask(zzez, bundle, 0));
    }
}
