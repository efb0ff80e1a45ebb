/*
 * Immutable record of one cached media file: its file, MIME type, size, usage count, two durations
 * stored as longs, and last-used and creation dates. copy derives a new record in which file, size
 * and creation date never change, and a mask chooses which other fields come from the source.
 * equals, hashCode and toString all read pingTime and downloadTime through Duration, so the three
 * stay consistent with one another.
 */
package io.bidmachine.util.cache;

import java.io.File;
import java.util.Date;

import unnamed.Duration;
import unnamed.HashUtil;
import unnamed.MessageBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFileMetadata {

    public final File file;
    public final String mimeType;
    public final long sizeBytes;
    public final long usageFrequency;
    /**
     * pingTime and downloadTime are raw longs that Duration interprets for comparison, hashing and
     * printing.
     */
    public final long pingTime;
    public final long downloadTime;
    public final Date lastUsedTime;
    public final Date createdAt;

    public MediaFileMetadata(final File file,
                             final String mimeType,
                             final long sizeBytes,
                             final long usageFrequency,
                             final long pingTime,
                             final long downloadTime,
                             final Date lastUsedTime,
                             final Date createdAt) {
        this.file = file;
        this.mimeType = mimeType;
        this.sizeBytes = sizeBytes;
        this.usageFrequency = usageFrequency;
        this.pingTime = pingTime;
        this.downloadTime = downloadTime;
        this.lastUsedTime = lastUsedTime;
        this.createdAt = createdAt;
    }

    // Set bits in mask keep the value from source instead of the given argument.
    public static MediaFileMetadata copy(final MediaFileMetadata source,
                                         final String mimeType,
                                         final long usageFrequency,
                                         final long pingTime,
                                         final long downloadTime,
                                         final Date lastUsedTime,
                                         final int mask) {
        // file, sizeBytes and createdAt are copied from source unconditionally; no mask bit is
        // checked for them, so bits 1, 4 and 128 have no effect.
        File file = source.file;
        // Example: mask 66 (2 + 64) keeps the source mimeType and lastUsedTime while
        // usageFrequency, pingTime and downloadTime take the arguments; mask 0 takes every
        // argument.
        String newMimeType = (mask & 2) != 0 ? source.mimeType : mimeType;
        long sizeBytes = source.sizeBytes;
        long newUsageFrequency = (mask & 8) != 0 ? source.usageFrequency : usageFrequency;
        long newPingTime = (mask & 16) != 0 ? source.pingTime : pingTime;
        long newDownloadTime = (mask & 32) != 0 ? source.downloadTime : downloadTime;
        Date newLastUsedTime = (mask & 64) != 0 ? source.lastUsedTime : lastUsedTime;
        return new MediaFileMetadata(file, newMimeType, sizeBytes, newUsageFrequency, newPingTime, newDownloadTime, newLastUsedTime, source.createdAt);
    }

    @Override
    public boolean equals(Object other) {
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof MediaFileMetadata)) {
            return false;
        } else {
            MediaFileMetadata media = (MediaFileMetadata) other;
            // Intrinsics.areEqual treats two null files as equal instead of throwing.
            boolean same = Intrinsics.areEqual(this.file, media.file);
            if (!same) {
                return false;
            } else if (!this.mimeType.equals(media.mimeType)) {
                return false;
            } else if (this.sizeBytes != media.sizeBytes) {
                return false;
            } else if (this.usageFrequency != media.usageFrequency) {
                return false;
            } else {
                // Durations are compared through Duration, matching the hash and string forms.
                same = Duration.isEqual(this.pingTime, media.pingTime);
                if (!same) {
                    return false;
                } else {
                    same = Duration.isEqual(this.downloadTime, media.downloadTime);
                    if (!same) {
                        return false;
                    } else if (!this.lastUsedTime.equals(media.lastUsedTime)) {
                        return false;
                    } else {
                        return this.createdAt.equals(media.createdAt);
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals checks them, passing 31 as the multiplier at every
        // step, so equal records give equal hashes.
        int result = MessageBuilder.combine(
                MessageBuilder.combine(HashUtil.combine(this.file.hashCode() * 31, 31, this.mimeType), 31, this.sizeBytes),
                31, this.usageFrequency);
        int seed = Duration.HASH_SEED;
        result = MessageBuilder.combine(MessageBuilder.combine(result, 31, this.pingTime), 31, this.downloadTime);
        // The two dates are mixed in by hand: lastUsedTime's hash is added and the sum multiplied
        // by 31, then createdAt's hash is added last without a multiplier.
        result = (this.lastUsedTime.hashCode() + result) * 31;
        return this.createdAt.hashCode() + result;
    }

    @Override
    public String toString() {
        File file = this.file;
        String mimeType = this.mimeType;
        long sizeBytes = this.sizeBytes;
        long usageFrequency = this.usageFrequency;
        // Durations are formatted by Duration rather than printed as raw longs, so the text
        // differs from the stored numbers.
        String pingTime = Duration.format(this.pingTime);
        String downloadTime = Duration.format(this.downloadTime);
        Date lastUsedTime = this.lastUsedTime;
        Date createdAt = this.createdAt;
        // Produces a data-class style line such as MediaFileMetadata(file=..., pingTime=<Duration
        // text>, ...), with the dates in Date.toString form.
        return "MediaFileMetadata(file=" + file + ", mimeType=" + mimeType + ", sizeBytes=" + sizeBytes + ", usageFrequency=" + usageFrequency + ", pingTime=" + pingTime + ", downloadTime=" + downloadTime + ", lastUsedTime=" + lastUsedTime + ", createdAt=" + createdAt + ")";
    }
}
