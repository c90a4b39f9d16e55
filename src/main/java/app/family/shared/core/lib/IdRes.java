package app.family.shared.core.lib;

/**
 * View id resource identifiers (type 0x7f0a).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class IdRes {
    public static final int trips_recycler_view = 2131364679;
}
