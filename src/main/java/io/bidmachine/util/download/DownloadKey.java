/*
 * Value key for a download, made of its source URL and its output file path; equality and hashing
 * use both fields, so equal pairs match in hash-based collections.
 */
package io.bidmachine.util.download;

import kotlin.jvm.internal.Intrinsics;
import unnamed.StringUtil;

public final class DownloadKey {

    public final String url;
    public final String outputFilePath;

    public DownloadKey(String url, String outputFilePath) {
        // A null URL throws NullPointerException here; outputFilePath is not checked, yet equals
        // and hashCode call methods on it, so it must also be non-null.
        url.getClass();
        this.url = url;
        this.outputFilePath = outputFilePath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DownloadKey)) {
                return false;
            }
            DownloadKey downloadKey = (DownloadKey) obj;
            if (!Intrinsics.areEqual(this.url, downloadKey.url) || !this.outputFilePath.equals(downloadKey.outputFilePath)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.outputFilePath.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringUtil.appendChar(new StringBuilder("DownloadKey(url=").append(this.url).append(", outputFilePath="), this.outputFilePath, ')');
    }
}
