package view.animation;

/**
 * Style resource identifiers (type 0x7f14).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class Styles {
    public static final int UI_View_List_Row = 2132017312;
}
