package app.family.core.common.main;

/**
 * View id resource identifiers (type 0x7f0a).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class IdRes {
    public static final int fragment_container = 2131362994;
    public static final int guideline_end_vertical = 2131364673;
    public static final int guideline_start_vertical = 2131364674;
    public static final int overlay_permission_button = 2131364675;
    public static final int overlay_permission_description = 2131364676;
    public static final int overlay_permission_set_later_button = 2131364677;
    public static final int overlay_permission_title = 2131364678;
    public static final int toolbar = 2131364428;
}
