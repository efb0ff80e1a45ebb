/*
 * Value object describing a remote media file by URL, ping time, content type, size and score. The
 * mask constructor fills in defaults and always sets score to 0.0. equals and hashCode cover all
 * five fields, with pingTime compared, hashed and printed through Duration.
 */
package io.bidmachine.util.cache;

import unnamed.Duration;
import unnamed.HashUtil;
import unnamed.MessageBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Metadata about a remote media file.
 *
 * @property url Remote file URL.
 * @property pingTime Ping time for this file.
 * @property size File size.
 */

public final class RemoteMediaFileInfo {

    public final String url;
    public final long pingTime;
    public final String contentType;
    public final long size;
    /**
     * score takes part in equality, so two entries with the same URL but different scores are
     * unequal.
     */
    public final double score;

    public RemoteMediaFileInfo(String url, long pingTime, String contentType, long size, double score) {
        this.url = url;
        this.pingTime = pingTime;
        this.contentType = contentType;
        this.size = size;
        this.score = score;
    }

    // Bits in mask select default values: 4 for contentType, 8 for size.
    public RemoteMediaFileInfo(int mask, long pingTime, long size, String url, String contentType) {
        // Example: mask 12 gives contentType "" and size Long.MAX_VALUE whatever was passed, and
        // mask 0 keeps both arguments; url and pingTime are always used as given.
        this(url, pingTime, (mask & 4) != 0 ? "" : contentType, (mask & 8) != 0 ? Long.MAX_VALUE : size, 0.0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RemoteMediaFileInfo)) {
            return false;
        } else {
            RemoteMediaFileInfo that = (RemoteMediaFileInfo) other;
            boolean same = Intrinsics.areEqual(this.url, that.url);
            if (!same) {
                return false;
            } else {
                // pingTime is compared through Duration rather than with !=, matching how it
                // is hashed and formatted.
                same = Duration.isEqual(this.pingTime, that.pingTime);
                if (!same) {
                    return false;
                } else {
                    same = Intrinsics.areEqual(this.contentType, that.contentType);
                    if (!same) {
                        return false;
                    } else if (this.size != that.size) {
                        return false;
                    } else {
                        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike
                        // ==, and the Double.hashCode used below agrees with this.
                        return Double.compare(this.score, that.score) == 0;
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash follows the order equals uses: url, then pingTime, contentType and size with 31
        // as the multiplier, then the score hash added without a multiplier.
        int result = this.url.hashCode() * 31;
        int seed = Duration.HASH_SEED;
        result = MessageBuilder.combine(
                HashUtil.combine(MessageBuilder.combine(result, 31, this.pingTime), 31, this.contentType),
                31, this.size);
        return Double.hashCode(this.score) + result;
    }

    @Override
    public String toString() {
        String url = this.url;
        String pingTime = Duration.format(this.pingTime);
        String contentType = this.contentType;
        long size = this.size;
        double score = this.score;
        return "RemoteMediaFileInfo(url=" + url + ", pingTime=" + pingTime + ", contentType=" + contentType + ", size=" + size + ", score=" + score + ")";
    }
}
