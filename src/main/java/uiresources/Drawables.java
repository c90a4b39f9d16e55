package uiresources;

/**
 * Drawable resource identifiers (type 0x7f08).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class Drawables {
    public static final int ui_icon_arrow_right = 2131232013;
}
