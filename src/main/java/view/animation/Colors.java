package view.animation;

/**
 * Colour resource identifiers (type 0x7f06).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class Colors {
    public static final int __ui_undef = 2131099673;
}
