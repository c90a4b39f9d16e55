package app.family.core.common.main;

/**
 * Layout resource identifiers (type 0x7f0d).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class LayoutRes {
    public static final int activity_overlay_permission = 2131558578;
    public static final int activity_pick_me_up = 2131558587;
}
