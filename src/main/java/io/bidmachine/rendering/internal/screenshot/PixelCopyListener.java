/*
 * Takes the result of a PixelCopy request and routes it by kind. Kind 0 reports to a
 * ScreenshotCallback. Kind 1 and every other kind pass the target, the payload and the result code
 * on to static methods of other classes.
 */
package io.bidmachine.rendering.internal.screenshot;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.inmobi.media.x10;
import com.vungle.ads.internal.util.j;

import unnamed.Function1;
import unnamed.ResultHolder;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    /**
     * target and payload are untyped here, and onPixelCopyFinished casts them according to kind,
     * so their types must match the kind they are given with.
     */
    public PixelCopyListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        final int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ScreenshotCallback screenshotCallback = (ScreenshotCallback) obj2;
                Bitmap bitmap = (Bitmap) obj;
                // Zero is PixelCopy.SUCCESS; any other code goes to onFailure, and the bitmap is
                // not passed on.
                if (copyResult == 0) {
                    screenshotCallback.onSuccess(bitmap);
                    return;
                } else {
                    screenshotCallback.onFailure();
                    return;
                }
            case 1:
                j.a((Function1) obj2, (Bitmap) obj, copyResult);
                return;
            default:
                x10.a((ResultHolder) obj2, (x10) obj, copyResult);
                return;
        }
    }

    public final int kind;

    public final Object payload;

    public final Object target;
}
