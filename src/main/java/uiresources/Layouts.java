package uiresources;

/**
 * Layout resource identifiers (type 0x7f0d).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class Layouts {
    public static final int ui_view_rate_us_star = 2131558866;
    public static final int ui_view_screen_header = 2131558867;
}
