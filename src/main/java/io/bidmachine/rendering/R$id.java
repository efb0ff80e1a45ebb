/*
 * View ids that find the privacy sheet's close control, title, subtitle, action-button container
 * and footer parts inside its inflated layout.
 */
package io.bidmachine.rendering;

public final class R$id {

    public static int bmPrivacySheetActionButtonsContainer = 2131361927;

    public static int bmPrivacySheetClose = 2131361928;

    public static int bmPrivacySheetFooterContainer = 2131361929;

    public static int bmPrivacySheetFooterText = 2131361930;

    public static int bmPrivacySheetFooterTitle = 2131361931;

    public static int bmPrivacySheetSubtitle = 2131361932;

    public static int bmPrivacySheetTitle = 2131361933;
}
