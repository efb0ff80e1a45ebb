/*
 * Immutable value that pairs a download's execution time, held as an encoded Duration long, with
 * the file it was written to; DownloadResultHandler creates it only when a file and a request
 * timing both exist.
 */
package io.bidmachine.util.download;

import java.io.File;

import unnamed.Duration;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadData {
    public final long executionTime;
    public final File output;

    public DownloadData(long executionTime, File output) {
        this.executionTime = executionTime;
        this.output = output;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadData)) {
            return false;
        }
        DownloadData downloadData = (DownloadData) obj;
        if (!Duration.isEqual(this.executionTime, downloadData.executionTime)) {
            return false;
        }
        // Intrinsics.areEqual tolerates nulls, but hashCode calls a method on output, so a null
        // file would throw there.
        return Intrinsics.areEqual(this.output, downloadData.output);
    }

    @Override
    public final int hashCode() {
        int i = Duration.HASH_SEED;
        return this.output.hashCode() + Long.hashCode(this.executionTime) * 31;
    }

    @Override
    public final String toString() {
        return "DownloadData(executionTime=" + Duration.format(this.executionTime) + ", output=" + this.output + ')';
    }
}
