/*
 * Resource ids for the privacy sheet's drawables: button and sheet backgrounds, two dividers, a
 * circular ripple and a close icon.
 */
package io.bidmachine.rendering;

public final class R$drawable {

    public static int bm_bg_privacy_button = 2131230869;

    public static int bm_bg_privacy_divider = 2131230870;

    public static int bm_bg_privacy_divider_small = 2131230871;

    public static int bm_bg_privacy_sheet = 2131230872;

    public static int bm_bg_ripple_circle = 2131230873;

    public static int bm_ic_close = 2131230874;
}
