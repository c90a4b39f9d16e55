package family.client.app.core.main;

/**
 * View id resource identifiers (type 0x7f0a).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class IdRes {
    public static final int block_settings_header_description_text_view = 2131364670;
    public static final int block_settings_header_title_text_view = 2131364671;
    public static final int block_settings_icon_image_view = 2131364672;
    public static final int category_list_recycler_view = 2131362349;
    public static final int empty_category_filter = 2131362841;
    public static final int empty_list_container_description = 2131362846;
    public static final int empty_list_container_image_view = 2131362847;
    public static final int empty_list_container_title = 2131362848;
    public static final int filter_continue_button = 2131362940;
    public static final int filter_level_none = 2131362946;
    public static final int filter_level_pre_teen = 2131362947;
    public static final int filter_level_teen = 2131362948;
    public static final int filter_level_young_child = 2131362949;
    public static final int guideline = 2131363038;
    public static final int toolbar = 2131364428;
}
