package view.animation;

/**
 * Dimension resource identifiers (type 0x7f07).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class Dimens {
    public static final int grid_12 = 2131165198;
    public static final int grid_18 = 2131165199;
    public static final int grid_2 = 2131165200;
    public static final int grid_3 = 2131165201;
    public static final int ui_dashboard_scroll_hint_diameter = 2131165213;
    public static final int ui_header_row_large_min_height = 2131165214;
    public static final int ui_header_row_min_height = 2131165215;
    public static final int ui_list_row_focus_stroke_width = 2131165216;
    public static final int ui_list_row_large_icon_margin_vertical_multiline = 2131165217;
    public static final int ui_list_row_large_icon_size = 2131165218;
    public static final int ui_list_row_min_height = 2131165219;
    public static final int ui_list_row_min_height_large_icon = 2131165220;
    public static final int ui_list_row_min_height_multi_line = 2131165221;
    public static final int ui_list_row_small_icon_margin_top_multiline = 2131165222;
    public static final int ui_list_row_subtitle_margin_bottom_multiline = 2131165223;
    public static final int ui_list_row_thumbnail_margin_top_multiline = 2131165224;
    public static final int ui_list_row_title_margin_top_multiline = 2131165225;
    public static final int ui_separator_height = 2131165226;
}
