package app.family.shared.core.lib;

/**
 * Layout resource identifiers (type 0x7f0d).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class LayoutRes {
    public static final int activity_trip_history = 2131558611;
}
