/*
 * Resource id of the layout that is inflated for the privacy sheet.
 */
package io.bidmachine.rendering;

public final class R$layout {

    public static int bm_privacy_sheet = 2131558445;
}
