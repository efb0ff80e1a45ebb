/*
 * Runs one of two deferred startup jobs when perform is called, chosen by mode. Mode 0 updates an
 * InstallInfoProvider with the context. Any other mode requests the app set ID from Google Play
 * services and registers a success listener built from the AppSetIdHolder.
 */
package io.bidmachine;

import android.content.Context;

import com.google.android.gms.appset.AppSet;

public final class DeferredInitTask implements io.bidmachine.internal.DeferredTask {
    public final int mode;
    public final Context context;
    public final Object payload;

    public DeferredInitTask(int mode, Context context, Object payload) {
        this.mode = mode;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void perform() {
        switch (this.mode) {
            case 0:
                // payload must match mode, an InstallInfoProvider for 0 and an AppSetIdHolder
                // otherwise, or the cast throws ClassCastException.
                InstallInfoProvider provider = (InstallInfoProvider) payload;
                InstallInfoProvider.update(provider, context);
                return;
            default:
                AppSetIdHolder holder = (AppSetIdHolder) payload;
                AppSet.getClient(context).getAppSetIdInfo().addOnSuccessListener(new com.facebook.ads.a(holder, 13));
                return;
        }
    }
}
