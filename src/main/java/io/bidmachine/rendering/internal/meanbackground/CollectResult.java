package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a result with a bitmap the receiver should recycle; either may be null.
 */
public final class CollectResult {
    public final Object result;
    public final Bitmap bitmapToRecycle;

    // Bit 2 of the mask leaves the bitmap at its default of null
    public CollectResult(Bitmap bitmap, int mask) {
        // Default-argument style constructor: result is always null, and the bitmap is dropped
        // when bit 2 of mask is set, e.g. mask = 2 gives (null, null).
        this(null, (mask & 2) != 0 ? null : bitmap);
    }

    public CollectResult(Object obj, Bitmap bitmap) {
        this.result = obj;
        this.bitmapToRecycle = bitmap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectResult)) {
            return false;
        }
        CollectResult collectResult = (CollectResult) obj;
        if (!Intrinsics.areEqual(this.result, collectResult.result)) {
            return false;
        }
        return Intrinsics.areEqual(this.bitmapToRecycle, collectResult.bitmapToRecycle);
    }

    public final int hashCode() {
        int i = 0;
        // Null fields hash as 0, so (null, null) hashes to 0.
        int hashCode = (this.result == null ? 0 : this.result.hashCode()) * 31;
        Bitmap bitmap = this.bitmapToRecycle;
        if (bitmap != null) {
            i = bitmap.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "CollectResult(result=" + this.result + ", bitmapToRecycle=" + this.bitmapToRecycle + ")";
    }
}
