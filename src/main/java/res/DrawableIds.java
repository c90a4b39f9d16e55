package res;

/**
 * Drawable resource identifiers (type 0x7f08).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class DrawableIds {
    public static final int img_bedtime = 2131231333;
    public static final int img_location = 2131231337;
    public static final int img_rewards = 2131231340;
    public static final int img_time_limits = 2131231345;
}
