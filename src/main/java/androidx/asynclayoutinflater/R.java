package androidx.asynclayoutinflater;

public final class R {

    public static final class attr {
        public static int alpha = 2130968637;
        public static int font = 2130969231;
        public static int fontProviderAuthority = 2130969233;
        public static int fontProviderCerts = 2130969234;
        public static int fontProviderFetchStrategy = 2130969236;
        public static int fontProviderFetchTimeout = 2130969237;
        public static int fontProviderPackage = 2130969238;
        public static int fontProviderQuery = 2130969239;
        public static int fontStyle = 2130969241;
        public static int fontVariationSettings = 2130969242;
        public static int fontWeight = 2130969243;
        public static int ttcIndex = 2130970176;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100796;
        public static int notification_icon_bg_color = 2131100797;
        public static int ripple_material_light = 2131100813;
        public static int secondary_text_default_material_light = 2131100815;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165332;
        public static int compat_button_inset_vertical_material = 2131165333;
        public static int compat_button_padding_horizontal_material = 2131165334;
        public static int compat_button_padding_vertical_material = 2131165335;
        public static int compat_control_corner_material = 2131165336;
        public static int compat_notification_large_icon_max_height = 2131165337;
        public static int compat_notification_large_icon_max_width = 2131165338;
        public static int notification_action_icon_size = 2131166482;
        public static int notification_action_text_size = 2131166483;
        public static int notification_big_circle_margin = 2131166484;
        public static int notification_content_margin_start = 2131166485;
        public static int notification_large_icon_height = 2131166486;
        public static int notification_large_icon_width = 2131166487;
        public static int notification_main_column_padding_top = 2131166488;
        public static int notification_media_narrow_margin = 2131166489;
        public static int notification_right_icon_size = 2131166490;
        public static int notification_right_side_padding_top = 2131166491;
        public static int notification_small_icon_background_padding = 2131166492;
        public static int notification_small_icon_size_as_large = 2131166493;
        public static int notification_subtext_size = 2131166494;
        public static int notification_top_pad = 2131166495;
        public static int notification_top_pad_large_text = 2131166496;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231579;
        public static int notification_bg = 2131231580;
        public static int notification_bg_low = 2131231581;
        public static int notification_bg_low_normal = 2131231582;
        public static int notification_bg_low_pressed = 2131231583;
        public static int notification_bg_normal = 2131231584;
        public static int notification_bg_normal_pressed = 2131231585;
        public static int notification_icon_background = 2131231586;
        public static int notification_template_icon_bg = 2131231588;
        public static int notification_template_icon_low_bg = 2131231589;
        public static int notification_tile_bg = 2131231590;
        public static int notify_panel_notification_icon_bg = 2131231591;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131361860;
        public static int action_divider = 2131361862;
        public static int action_image = 2131361863;
        public static int action_text = 2131361870;
        public static int actions = 2131361871;
        public static int async = 2131361945;
        public static int blocking = 2131362050;
        public static int chronometer = 2131362107;
        public static int forever = 2131362350;
        public static int icon = 2131362434;
        public static int icon_group = 2131362437;
        public static int info = 2131362450;
        public static int italic = 2131362682;
        public static int line1 = 2131362720;
        public static int line3 = 2131362721;
        public static int normal = 2131363032;
        public static int notification_background = 2131363034;
        public static int notification_main_column = 2131363035;
        public static int notification_main_column_container = 2131363036;
        public static int right_icon = 2131363197;
        public static int right_side = 2131363198;
        public static int tag_transition_group = 2131363323;
        public static int tag_unhandled_key_event_manager = 2131363324;
        public static int tag_unhandled_key_listeners = 2131363325;
        public static int text = 2131363331;
        public static int text2 = 2131363332;
        public static int time = 2131363351;
        public static int title = 2131363353;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427409;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131558897;
        public static int notification_action_tombstone = 2131558898;
        public static int notification_template_custom_big = 2131558905;
        public static int notification_template_icon_group = 2131558906;
        public static int notification_template_part_chronometer = 2131558910;
        public static int notification_template_part_time = 2131558911;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131952289;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017749;
        public static int TextAppearance_Compat_Notification_Info = 2132017750;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017752;
        public static int TextAppearance_Compat_Notification_Time = 2132017755;
        public static int TextAppearance_Compat_Notification_Title = 2132017757;
        public static int Widget_Compat_NotificationActionContainer = 2132018161;
        public static int Widget_Compat_NotificationActionText = 2132018162;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, 2130968637, 2130969376};
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240};
        public static int FontFamilyFont_android_font = 0;
        public static int[] FontFamilyFont = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 2130969231, 2130969241, 2130969242, 2130969243, 2130970176};
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color = 0;
        public static int[] GradientColor = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] GradientColorItem = {android.R.attr.color, android.R.attr.offset};
        public static int GradientColorItem_android_offset = 1;

        private styleable() {
        }
    }

    private R() {
    }
}
