package app.resources4;

/**
 * Dimension resource identifiers (type 0x7f07).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class AppDimenIds {
    public static final int activity_vertical_margin = 2131165184;
    public static final int avatar_circle_letter_image_size = 2131165185;
    public static final int avatar_circle_normal_radius = 2131165186;
    public static final int avatar_circle_ranking_size = 2131165187;
    public static final int avatar_circle_toolbar_size = 2131165188;
    public static final int avatar_time_limit_circle_size = 2131165189;
    public static final int call_text_graph_bar_corner_radius = 2131165190;
    public static final int device_marker_avatar_size = 2131165191;
    public static final int device_marker_size = 2131165192;
    public static final int explanation_view_description_side_margin = 2131165193;
    public static final int explanation_view_description_top_margin = 2131165194;
    public static final int explanation_view_skip_top_margin = 2131165195;
    public static final int explanation_view_title_side_margin = 2131165196;
    public static final int explanation_view_title_top_margin = 2131165197;
    public static final int history_item_avatar_dp_size = 2131165202;
    public static final int history_item_avatar_sp_size = 2131165203;
    public static final int location_marker_size = 2131165204;
    public static final int quests_completed_header_top_margin = 2131165205;
    public static final int rewards_divider_horizontal_padding = 2131165206;
    public static final int text_headline = 2131165207;
    public static final int text_headline_large = 2131165208;
    public static final int text_subcaption = 2131165209;
    public static final int text_title = 2131165210;
    public static final int trip_icon_size = 2131165211;
    public static final int type_device_marker_size = 2131165212;
    public static final int ui_text_size_caption = 2131165227;
    public static final int wearable_avatar_height = 2131165228;
    public static final int wearable_avatar_width = 2131165229;
    public static final int wearable_notification_background_height = 2131165230;
    public static final int wearable_notification_background_width = 2131165231;
}
