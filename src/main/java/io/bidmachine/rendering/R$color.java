/*
 * Holds integer resource ids for the colors of the privacy sheet, including its buttons, footer,
 * titles, subtitle, ripples and background.
 */
package io.bidmachine.rendering;

public final class R$color {

    /**
     * Each value is an id for a Resources lookup, not a color value itself.
     */
    public static int bm_privacy_button_bg_color = 2131099704;

    public static int bm_privacy_button_icon_color = 2131099705;

    public static int bm_privacy_button_ripple_color = 2131099706;

    public static int bm_privacy_button_text_color = 2131099707;

    public static int bm_privacy_footer_text_color = 2131099708;

    public static int bm_privacy_footer_title_color = 2131099709;

    public static int bm_privacy_icon_ripple_color = 2131099710;

    public static int bm_privacy_sheet_bg_color = 2131099711;

    public static int bm_privacy_subtitle_color = 2131099712;

    public static int bm_privacy_title_color = 2131099713;
}
