/*
 * Style resource ids for the bottom sheet dialog and its animation.
 */
package io.bidmachine.rendering;

public final class R$style {

    public static int Bm_Animation_BottomSheetDialog = 2131951849;

    public static int Bm_BottomSheetDialog = 2131951850;
}
