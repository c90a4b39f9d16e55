package view.animation;

/**
 * Layout resource identifiers (type 0x7f0d).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class Layouts {
    public static final int ui_anchored_button_horizontal = 2131558858;
    public static final int ui_anchored_button_vertical = 2131558859;
    public static final int ui_buttons_group_horizontal = 2131558860;
    public static final int ui_buttons_group_vertical = 2131558861;
    public static final int ui_view_action_row_multi_line = 2131558862;
    public static final int ui_view_banner = 2131558863;
    public static final int ui_view_header_row = 2131558864;
    public static final int ui_view_progress_action_row = 2131558865;
}
