package family.client.app.core.main;

/**
 * Drawable resource identifiers (type 0x7f08).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class DrawableResources {
    public static final int ic_accessibility = 2131232025;
    public static final int ic_filter_none = 2131231096;
    public static final int ic_uninstall_not_allowed = 2131232026;
}
