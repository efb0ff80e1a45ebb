/*
 * Runs as a deferred task that, when mode is 0, reads the install referrer details from the
 * referrer client kept in a CacheStore, converts them with the InstallInfoProvider, and keeps any
 * non-empty result in two places: the provider's installInfo field and SharedPreferences. The
 * referrer connection is ended after every run, whatever the mode and whether or not the read
 * succeeded.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.ads.a;

import io.bidmachine.core.ErrorLogger;
import io.bidmachine.internal.DeferredTask;
import io.bidmachine.internal.InstallInfo;

public final class InstallReferrerHandler implements DeferredTask {

    public final a holder;
    /**
     * Only the value 0 triggers the referrer read; any other value only closes the connection in
     * run().
     */
    public final int mode;

    public InstallReferrerHandler(a holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void run() {
        CacheStore store = (CacheStore) this.holder.d_3;
        final InstallReferrerClient referrerClient = (InstallReferrerClient) store.referrerClient;
        final InstallInfoProvider installInfoProvider = (InstallInfoProvider) store.installInfoProvider;
        if (this.mode == 0) {
            try {
                ReferrerDetails installReferrer = referrerClient.getInstallReferrer();
                final InstallInfo info = installInfoProvider.toInstallInfo(installReferrer);
                // Referrer data without any set value is neither kept nor stored
                boolean empty = info.referrer == null && info.installVersion == null
                        && (info.referrerClickTime == null || info.referrerClickTime == 0L)
                        && (info.installBeginTime == null || info.installBeginTime == 0L)
                        && (info.referrerClickServerTime == null || info.referrerClickServerTime == 0L)
                        && (info.installBeginServerTime == null || info.installBeginServerTime == 0L)
                        && info.instantParam == null;
                // Example: a result whose fields are all null except referrerClickTime = 0 counts
                // as empty, so the provider keeps its previous installInfo and nothing is written.
                if (!empty) {
                    // The in-memory value is set before the write, so it stays set even when
                    // persisting it fails below.
                    installInfoProvider.installInfo = info;
                    SharedPreferences preferences =
                            io.bidmachine.media3.common.audio.d.a((Context) store.context);
                    InstallInfoPrefsWriter writer = new InstallInfoPrefsWriter(info);
                    try {
                        SharedPreferences.Editor editor = preferences.edit();
                        // InstallInfoPrefsWriter puts the info fields into the editor, and apply()
                        // stores them asynchronously. Any exception here is swallowed without
                        // being logged.
                        writer.invoke(editor);
                        editor.apply();
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable th2) {
                ErrorLogger.log(th2);
            }
        }
        // This sits outside the try, so the connection closes even after a failed read or when
        // mode is not 0.
        referrerClient.endConnection();
    }
}
