package family.client.app.core.main;

/**
 * String resource identifiers (type 0x7f13).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class StringResources {
    public static final int parental_control_category_age_level_none_description_text = 2131954648;
    public static final int parental_control_category_age_level_none_text = 2131954649;
    public static final int parental_control_category_continue_button_text = 2131954650;
    public static final int parental_control_category_empty_list_description = 2131954651;
    public static final int parental_control_category_list_title = 2131954652;
    public static final int parental_control_category_save_button_text = 2131954653;
    public static final int parental_controls_settings_app_blocked_description_accessibility = 2131953617;
    public static final int parental_controls_settings_app_blocked_description_admin = 2131953618;
    public static final int parental_controls_settings_app_blocked_header_admin = 2131953620;
}
