/*
 * Shared three-argument function that builds a FileDownloader from a Context, a base File and a
 * Logger2, taken in that order.
 */
package io.bidmachine.util.download;

import android.content.Context;

import java.io.File;

import io.bidmachine.util.log.Logger2;
import unnamed.Function3;
import unnamed.Lambda;

public final class DownloadManagerFactory extends Lambda implements Function3 {
    public static final DownloadManagerFactory INSTANCE = new DownloadManagerFactory(3);

    public DownloadManagerFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object context, Object file, Object logger) {
        Context context2 = (Context) context;
        File file2 = (File) file;
        Logger2 logger2 = (Logger2) logger;
        // Each argument is cast and then null-checked: a wrong type throws ClassCastException and
        // a null throws NullPointerException.
        context2.getClass();
        file2.getClass();
        logger2.getClass();
        return new FileDownloader(context2, file2, logger2);
    }
}
