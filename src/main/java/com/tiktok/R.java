package com.tiktok;

public final class R {
  private R() {}

  public static final class attr {
    public static int alpha = 2130968627;

    public static int buttonSize = 2130968713;

    public static int circleCrop = 2130968771;

    public static int colorScheme = 2130968817;

    public static int font = 2130969004;

    public static int fontProviderAuthority = 2130969006;

    public static int fontProviderCerts = 2130969007;

    public static int fontProviderFetchStrategy = 2130969009;

    public static int fontProviderFetchTimeout = 2130969010;

    public static int fontProviderPackage = 2130969011;

    public static int fontProviderQuery = 2130969012;

    public static int fontStyle = 2130969014;

    public static int fontVariationSettings = 2130969015;

    public static int fontWeight = 2130969016;

    public static int imageAspectRatio = 2130969062;

    public static int imageAspectRatioAdjust = 2130969063;

    public static int scopeUris = 2130969469;

    public static int ttcIndex = 2130969710;

    private attr() {}
  }

  public static final class color {
    public static int common_google_signin_btn_text_dark = 2131099733;

    public static int common_google_signin_btn_text_dark_default = 2131099734;

    public static int common_google_signin_btn_text_dark_disabled = 2131099735;

    public static int common_google_signin_btn_text_dark_focused = 2131099736;

    public static int common_google_signin_btn_text_dark_pressed = 2131099737;

    public static int common_google_signin_btn_text_light = 2131099738;

    public static int common_google_signin_btn_text_light_default = 2131099739;

    public static int common_google_signin_btn_text_light_disabled = 2131099740;

    public static int common_google_signin_btn_text_light_focused = 2131099741;

    public static int common_google_signin_btn_text_light_pressed = 2131099742;

    public static int common_google_signin_btn_tint = 2131099743;

    public static int notification_action_color_filter = 2131100037;

    public static int notification_icon_bg_color = 2131100038;

    public static int ripple_material_light = 2131100050;

    public static int secondary_text_default_material_light = 2131100052;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165282;

    public static int compat_button_inset_vertical_material = 2131165283;

    public static int compat_button_padding_horizontal_material = 2131165284;

    public static int compat_button_padding_vertical_material = 2131165285;

    public static int compat_control_corner_material = 2131165286;

    public static int compat_notification_large_icon_max_height = 2131165287;

    public static int compat_notification_large_icon_max_width = 2131165288;

    public static int notification_action_icon_size = 2131165906;

    public static int notification_action_text_size = 2131165907;

    public static int notification_big_circle_margin = 2131165908;

    public static int notification_content_margin_start = 2131165909;

    public static int notification_large_icon_height = 2131165910;

    public static int notification_large_icon_width = 2131165911;

    public static int notification_main_column_padding_top = 2131165912;

    public static int notification_media_narrow_margin = 2131165913;

    public static int notification_right_icon_size = 2131165914;

    public static int notification_right_side_padding_top = 2131165915;

    public static int notification_small_icon_background_padding = 2131165916;

    public static int notification_small_icon_size_as_large = 2131165917;

    public static int notification_subtext_size = 2131165918;

    public static int notification_top_pad = 2131165919;

    public static int notification_top_pad_large_text = 2131165920;

    private dimen() {}
  }

  public static final class drawable {
    public static int common_full_open_on_phone = 2131230883;

    public static int common_google_signin_btn_icon_dark = 2131230884;

    public static int common_google_signin_btn_icon_dark_focused = 2131230885;

    public static int common_google_signin_btn_icon_dark_normal = 2131230886;

    public static int common_google_signin_btn_icon_dark_normal_background = 2131230887;

    public static int common_google_signin_btn_icon_disabled = 2131230888;

    public static int common_google_signin_btn_icon_light = 2131230889;

    public static int common_google_signin_btn_icon_light_focused = 2131230890;

    public static int common_google_signin_btn_icon_light_normal = 2131230891;

    public static int common_google_signin_btn_icon_light_normal_background = 2131230892;

    public static int common_google_signin_btn_text_dark = 2131230893;

    public static int common_google_signin_btn_text_dark_focused = 2131230894;

    public static int common_google_signin_btn_text_dark_normal = 2131230895;

    public static int common_google_signin_btn_text_dark_normal_background = 2131230896;

    public static int common_google_signin_btn_text_disabled = 2131230897;

    public static int common_google_signin_btn_text_light = 2131230898;

    public static int common_google_signin_btn_text_light_focused = 2131230899;

    public static int common_google_signin_btn_text_light_normal = 2131230900;

    public static int common_google_signin_btn_text_light_normal_background = 2131230901;

    public static int googleg_disabled_color_18 = 2131231001;

    public static int googleg_standard_color_18 = 2131231002;

    public static int notification_action_background = 2131231326;

    public static int notification_bg = 2131231327;

    public static int notification_bg_low = 2131231328;

    public static int notification_bg_low_normal = 2131231329;

    public static int notification_bg_low_pressed = 2131231330;

    public static int notification_bg_normal = 2131231331;

    public static int notification_bg_normal_pressed = 2131231332;

    public static int notification_icon_background = 2131231333;

    public static int notification_template_icon_bg = 2131231335;

    public static int notification_template_icon_low_bg = 2131231336;

    public static int notification_tile_bg = 2131231337;

    public static int notify_panel_notification_icon_bg = 2131231338;

    private drawable() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 2131361807;

    public static int accessibility_custom_action_0 = 2131361808;

    public static int accessibility_custom_action_1 = 2131361809;

    public static int accessibility_custom_action_10 = 2131361810;

    public static int accessibility_custom_action_11 = 2131361811;

    public static int accessibility_custom_action_12 = 2131361812;

    public static int accessibility_custom_action_13 = 2131361813;

    public static int accessibility_custom_action_14 = 2131361814;

    public static int accessibility_custom_action_15 = 2131361815;

    public static int accessibility_custom_action_16 = 2131361816;

    public static int accessibility_custom_action_17 = 2131361817;

    public static int accessibility_custom_action_18 = 2131361818;

    public static int accessibility_custom_action_19 = 2131361819;

    public static int accessibility_custom_action_2 = 2131361820;

    public static int accessibility_custom_action_20 = 2131361821;

    public static int accessibility_custom_action_21 = 2131361822;

    public static int accessibility_custom_action_22 = 2131361823;

    public static int accessibility_custom_action_23 = 2131361824;

    public static int accessibility_custom_action_24 = 2131361825;

    public static int accessibility_custom_action_25 = 2131361826;

    public static int accessibility_custom_action_26 = 2131361827;

    public static int accessibility_custom_action_27 = 2131361828;

    public static int accessibility_custom_action_28 = 2131361829;

    public static int accessibility_custom_action_29 = 2131361830;

    public static int accessibility_custom_action_3 = 2131361831;

    public static int accessibility_custom_action_30 = 2131361832;

    public static int accessibility_custom_action_31 = 2131361833;

    public static int accessibility_custom_action_4 = 2131361834;

    public static int accessibility_custom_action_5 = 2131361835;

    public static int accessibility_custom_action_6 = 2131361836;

    public static int accessibility_custom_action_7 = 2131361837;

    public static int accessibility_custom_action_8 = 2131361838;

    public static int accessibility_custom_action_9 = 2131361839;

    public static int action_container = 2131361852;

    public static int action_divider = 2131361854;

    public static int action_image = 2131361855;

    public static int action_text = 2131361862;

    public static int actions = 2131361863;

    public static int adjust_height = 2131361877;

    public static int adjust_width = 2131361878;

    public static int async = 2131361912;

    public static int auto = 2131361913;

    public static int blocking = 2131361926;

    public static int chronometer = 2131361965;

    public static int dark = 2131361991;

    public static int dialog_button = 2131362006;

    public static int forever = 2131362105;

    public static int icon = 2131362168;

    public static int icon_group = 2131362169;

    public static int icon_only = 2131362170;

    public static int info = 2131362179;

    public static int italic = 2131362193;

    public static int light = 2131362223;

    public static int line1 = 2131362224;

    public static int line3 = 2131362225;

    public static int none = 2131362563;

    public static int normal = 2131362564;

    public static int notification_background = 2131362566;

    public static int notification_main_column = 2131362567;

    public static int notification_main_column_container = 2131362568;

    public static int right_icon = 2131362611;

    public static int right_side = 2131362613;

    public static int standard = 2131362676;

    public static int tag_accessibility_actions = 2131362692;

    public static int tag_accessibility_clickable_spans = 2131362693;

    public static int tag_accessibility_heading = 2131362694;

    public static int tag_accessibility_pane_title = 2131362695;

    public static int tag_screen_reader_focusable = 2131362699;

    public static int tag_transition_group = 2131362701;

    public static int tag_unhandled_key_event_manager = 2131362702;

    public static int tag_unhandled_key_listeners = 2131362703;

    public static int text = 2131362711;

    public static int text2 = 2131362712;

    public static int time = 2131362729;

    public static int title = 2131362731;

    public static int view_tree_lifecycle_owner = 2131362762;

    public static int view_tree_saved_state_registry_owner = 2131362764;

    public static int view_tree_view_model_store_owner = 2131362765;

    public static int wide = 2131362771;

    private id() {}
  }

  public static final class integer {
    public static int google_play_services_version = 2131427340;

    public static int status_bar_notification_info_maxnum = 2131427376;

    private integer() {}
  }

  public static final class layout {
    public static int custom_dialog = 2131558449;

    public static int notification_action = 2131558639;

    public static int notification_action_tombstone = 2131558640;

    public static int notification_template_custom_big = 2131558647;

    public static int notification_template_icon_group = 2131558648;

    public static int notification_template_part_chronometer = 2131558652;

    public static int notification_template_part_time = 2131558653;

    private layout() {}
  }

  public static final class raw {
    public static int com_android_billingclient_heterodyne_info = 2131820546;

    public static int com_android_billingclient_registration_info = 2131820547;

    private raw() {}
  }

  public static final class string {
    public static int common_google_play_services_enable_button = 2131886147;

    public static int common_google_play_services_enable_text = 2131886148;

    public static int common_google_play_services_enable_title = 2131886149;

    public static int common_google_play_services_install_button = 2131886150;

    public static int common_google_play_services_install_text = 2131886151;

    public static int common_google_play_services_install_title = 2131886152;

    public static int common_google_play_services_notification_channel_name = 2131886153;

    public static int common_google_play_services_notification_ticker = 2131886154;

    public static int common_google_play_services_unknown_issue = 2131886159;

    public static int common_google_play_services_unsupported_text = 2131886160;

    public static int common_google_play_services_update_button = 2131886162;

    public static int common_google_play_services_update_text = 2131886163;

    public static int common_google_play_services_update_title = 2131886164;

    public static int common_google_play_services_updating_text = 2131886166;

    public static int common_google_play_services_wear_update_text = 2131886167;

    public static int common_open_on_phone = 2131886168;

    public static int common_signin_button_text = 2131886169;

    public static int common_signin_button_text_long = 2131886170;

    public static int status_bar_notification_info_overflow = 2131886501;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2131952037;

    public static int TextAppearance_Compat_Notification_Info = 2131952038;

    public static int TextAppearance_Compat_Notification_Line2 = 2131952040;

    public static int TextAppearance_Compat_Notification_Time = 2131952043;

    public static int TextAppearance_Compat_Notification_Title = 2131952045;

    public static int Widget_Compat_NotificationActionContainer = 2131952283;

    public static int Widget_Compat_NotificationActionText = 2131952284;

    private style() {}
  }

  public static final class styleable {
    public static int[] ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130968627, 2130969109 };

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_lStar = 4;

    public static int[] FontFamily = new int[] { 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013 };

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int[] FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969004, 2130969014, 2130969015, 2130969016, 2130969710 };

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int[] GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_type = 2;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int[] GradientColorItem = new int[] { 16843173, 16844052 };

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;

    public static int[] LoadingImageView = new int[] { 2130968771, 2130969062, 2130969063 };

    public static int LoadingImageView_circleCrop = 0;

    public static int LoadingImageView_imageAspectRatio = 1;

    public static int LoadingImageView_imageAspectRatioAdjust = 2;

    public static int[] SignInButton = new int[] { 2130968713, 2130968817, 2130969469 };

    public static int SignInButton_buttonSize = 0;

    public static int SignInButton_colorScheme = 1;

    public static int SignInButton_scopeUris = 2;

    private styleable() {}
  }

  public static final class xml {
    public static int com_android_billingclient_phenotype = 2132082688;

    private xml() {}
  }
}
