package app.resources4;

/**
 * Dimension resource identifiers (type 0x7f07).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class DimenIds {
    public static final int trip_icon_size = 2131165211;
}
