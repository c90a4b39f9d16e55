package app.resources4;

/**
 * Dimension resource identifiers (type 0x7f07). Names are listed in plain character-code order (uppercase before underscore before lowercase),
 * and each value is one more than the one above it, except where a run resumes after ids that
 * other classes hold.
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
    public static final int history_item_avatar_dp_size = 2131165198;
    public static final int history_item_avatar_sp_size = 2131165199;
    public static final int location_marker_size = 2131165200;
    public static final int quests_completed_header_top_margin = 2131165201;
    public static final int rewards_divider_horizontal_padding = 2131165202;
    public static final int text_headline = 2131165203;
    public static final int text_headline_large = 2131165204;
    public static final int text_subcaption = 2131165205;
    public static final int text_title = 2131165206;
    public static final int type_device_marker_size = 2131165208;
    public static final int ui_text_size_caption = 2131165209;
    public static final int wearable_avatar_height = 2131165210;
    public static final int wearable_avatar_width = 2131165211;
    public static final int wearable_notification_background_height = 2131165212;
    public static final int wearable_notification_background_width = 2131165213;
}
