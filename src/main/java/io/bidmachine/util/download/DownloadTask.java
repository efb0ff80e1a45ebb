/*
 * Pairs a download URL with a kotlinx Deferred handle; the pair is compared and hashed by both
 * fields.
 */
package io.bidmachine.util.download;

import kotlinx.coroutines.Deferred;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadTask {
    public final Deferred deferred;
    public final String url;

    public DownloadTask(String url, Deferred deferred) {
        // A null URL throws NullPointerException; deferred is not checked, but equals and hashCode
        // call methods on it, so it must also be non-null.
        url.getClass();
        this.url = url;
        this.deferred = deferred;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DownloadTask)) {
                return false;
            }
            DownloadTask downloadTask = (DownloadTask) obj;
            if (!Intrinsics.areEqual(this.url, downloadTask.url) || !this.deferred.equals(downloadTask.deferred)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.deferred.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DownloadTask(url=" + this.url + ", deferred=" + this.deferred + ')';
    }
}
