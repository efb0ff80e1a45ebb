/*
 * Zero-argument supplier that reads its inputs from a DownloadHolder: kind 0 builds a
 * FileDownloader through the holder's factory, and other kinds build a coroutine scope. Nothing is
 * cached here, so each invoke returns a new object.
 */
package io.bidmachine.util.download;

import android.content.Context;

import java.io.File;

import io.bidmachine.util.DispatcherSource;
import io.bidmachine.util.log.Logger2;
import unnamed.ContextUtil;
import unnamed.CoroutineScopes;
import unnamed.DispatcherProvider;
import unnamed.Function3;
import unnamed.Lambda;
import unnamed.Supplier;

public final class DownloadSessionProvider extends Lambda implements Supplier {
    // 0 creates the file downloader, otherwise the coroutine scope
    public final int kind;
    public final DownloadHolder holder;

    public DownloadSessionProvider(DownloadHolder holder, int kind) {
        super(0);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int currentKind = kind;
        DownloadHolder downloadHolder = holder;
        switch (currentKind) {
            default:
                // The scope's context combines the main dispatcher with the dispatcher that the
                // holder's DispatcherSource returns.
                return CoroutineScopes.create(ContextUtil.plus(DispatcherProvider.main(), ((DispatcherSource) downloadHolder.dispatcher).getDispatcher()));
            case 0:
                // Passes the holder's context, file and logger in the Context, File, Logger2 order
                // the factory expects.
                return (FileDownloader) ((Function3) downloadHolder.factory).invoke((Context) downloadHolder.context, (File) downloadHolder.file, (Logger2) downloadHolder.logger);
        }
    }
}
