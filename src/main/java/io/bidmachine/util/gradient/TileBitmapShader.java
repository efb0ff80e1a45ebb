/*
 * Subclasses BitmapShader without adding any behavior, and passes the bitmap and both axis tile
 * modes straight through.
 */
package io.bidmachine.util.gradient;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;

public final class TileBitmapShader extends BitmapShader {
    public TileBitmapShader(Bitmap bitmap, TileMode tileMode, TileMode tileMode2) {
        super(bitmap, tileMode, tileMode2);
    }
}
