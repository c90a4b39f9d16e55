package app.resources2;

/**
 * Colour resource identifiers (type 0x7f06).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class ColorRes {
    public static final int alerts_lights_color = 2131099677;
    public static final int notification_icon_background_color = 2131099711;
    public static final int primary = 2131099715;
}
