package app.resources4;

/**
 * Drawable resource identifiers (type 0x7f08).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class DrawableIds {
    public static final int rewards_divider = 2131231472;
    public static final int shape_circle_solid_a = 2131231531;
    public static final int shape_circle_solid_c = 2131231533;
    public static final int shape_circle_solid_f_50 = 2131231537;
    public static final int shape_circle_solid_l = 2131231548;
}
