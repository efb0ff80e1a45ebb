package io.bidmachine.rendering.internal.meanbackground;

/**
 * How a bitmap is sampled or scaled for the mean background colour.
 */
public final class BitmapStrategy {
    /**
     * One shared instance; the class holds no fields that could differ between instances.
     */
    public static final BitmapStrategy DEFAULT_SAMPLING = new BitmapStrategy();
}
