package io.bidmachine;

import android.graphics.Bitmap;

/**
 * The image of an ad label and the size it is shown at, in dp.
 */
public final class LabelData {
    private final Bitmap image;
    private final int widthDp;
    private final int heightDp;

    /**
     * Sizes are dp, not px: at density 2.0 a width of 20 dp is 40 px.
     */
    public LabelData(Bitmap image, int widthDp, int heightDp) {
        this.image = image;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public Bitmap getImage() {
        return image;
    }

    public int getWidthDp() {
        return widthDp;
    }

    public int getHeightDp() {
        return heightDp;
    }
}
