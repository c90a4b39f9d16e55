package family.client.app.core.main;

/**
 * Menu resource identifiers (type 0x7f0f).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class MenuRes {
    public static final int menu_parental_control_category_list = 2131689503;
}
