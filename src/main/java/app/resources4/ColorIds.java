/*
 * Code and layouts resolve these colour ids through the resource APIs. Values start at 0x7f060000,
 * which is 2131099648, and rise by one down the list. Some values between them belong to colours
 * kept in ColorRes, and primary holds the same value in both classes. The list's order is plain
 * character-code order of the names, so where a name falls decides its value.
 */
package app.resources4;

/**
 * Colour resource identifiers (type 0x7f06).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class ColorIds {
    /**
     * This is entry 0 of type 0x7f06, since 0x7f060000 is 2131099648.
     */
    public static final int A = 2131099648;
    public static final int ACTIVE_COLOR = 2131099649;
    /**
     * ACTIVE_COLOR sorts before A_25 because 'C' (0x43) is below '_' (0x5F) in character code.
     */
    public static final int A_25 = 2131099650;
    public static final int A_50 = 2131099651;
    public static final int C = 2131099652;
    public static final int C_10 = 2131099653;
    public static final int C_50 = 2131099654;
    public static final int D = 2131099655;
    public static final int DEFAULT_COLOR = 2131099656;
    public static final int DELETE = 2131099657;
    public static final int D_30 = 2131099658;
    public static final int E = 2131099659;
    public static final int F = 2131099660;
    public static final int H = 2131099661;
    public static final int L = 2131099662;
    public static final int L_10 = 2131099663;
    public static final int M = 2131099664;
    public static final int M_10 = 2131099665;
    public static final int O = 2131099666;
    public static final int O_10 = 2131099667;
    public static final int P = 2131099668;
    public static final int R = 2131099669;
    public static final int S = 2131099670;
    public static final int SELECTED_COLOR = 2131099671;
    public static final int T = 2131099672;
    /**
     * Lowercase names follow all uppercase ones, so accent comes after T: 'a' (0x61) is above 'T'
     * (0x54).
     */
    public static final int accent = 2131099674;
    public static final int alert = 2131099675;
    public static final int alert_highlight = 2131099676;
    /**
     * The value just before, 2131099677, is alerts_lights_color in ColorRes, which sorts between
     * alert_highlight and avatar_background.
     */
    public static final int avatar_background = 2131099678;
    public static final int avatar_home_primary = 2131099679;
    public static final int avatar_home_secondary = 2131099680;
    public static final int avatar_primary = 2131099681;
    public static final int avatar_secondary = 2131099682;
    public static final int avatar_text = 2131099683;
    public static final int badge_dot = 2131099684;
    public static final int boldLabel = 2131099685;
    public static final int crash_highlight = 2131099686;
    /**
     * dayTextColor precedes day_selected because 'T' is below '_'; camel-cased names sort ahead of
     * underscored ones in this way throughout.
     */
    public static final int dayTextColor = 2131099687;
    public static final int day_selected = 2131099688;
    public static final int day_unselected_text = 2131099689;
    public static final int defaultLabel = 2131099690;
    public static final int dialog_button_cancel = 2131099691;
    public static final int dialog_button_main = 2131099692;
    public static final int dialog_rate_app_disabled_star = 2131099693;
    public static final int dialog_rate_app_enabled_star = 2131099694;
    public static final int dialog_text_dark = 2131099695;
    public static final int graph_calls = 2131099696;
    public static final int graph_grid = 2131099697;
    public static final int graph_texts = 2131099698;
    public static final int invite_tooltip_background = 2131099699;
    public static final int letterAvatarBackground = 2131099700;
    public static final int letterAvatarBorder = 2131099701;
    public static final int letterAvatarText = 2131099702;
    public static final int marker_shadow = 2131099703;
    public static final int menu_save_text_color = 2131099704;
    public static final int missedCall = 2131099705;
    public static final int normal = 2131099706;
    public static final int notificationOffBackground = 2131099707;
    public static final int notificationOffText = 2131099708;
    public static final int notificationOnBackground = 2131099709;
    public static final int notificationOnText = 2131099710;
    /**
     * The value just before, 2131099711, is notification_icon_background_color in ColorRes.
     * notificationOffBackground to notificationOnText sort ahead of it because 'O' is below '_',
     * and notified_ comes after because 'e' is above 'c'.
     */
    public static final int notified_switch_text = 2131099712;
    public static final int pick_avatar_status_bar_color = 2131099713;
    public static final int pick_avatar_toolbar_color = 2131099714;
    /**
     * This is the same value as ColorRes.primary, as the shared-name rule requires.
     */
    public static final int primary = 2131099715;
    public static final int secondary = 2131099716;
    public static final int selectedDayTextColor = 2131099717;
    public static final int selected_item_background = 2131099718;
    public static final int state_text_default = 2131099719;
    public static final int state_text_not_allowed = 2131099720;
    public static final int swipe_delete_background = 2131099721;
    public static final int textPrimary = 2131099722;
    public static final int textSecondary = 2131099723;
    public static final int week_day_selected_text = 2131099724;
    public static final int week_day_unselected_text = 2131099725;
}
