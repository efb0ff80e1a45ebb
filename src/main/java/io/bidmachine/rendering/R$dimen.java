/*
 * Resource id of the corner radius used for the bottom sheet.
 */
package io.bidmachine.rendering;

public final class R$dimen {

    public static int bm_bottom_sheet_round_radius = 2131165275;
}
