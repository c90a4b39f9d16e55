package res;

/**
 * Attribute resource identifiers (type 0x7f01).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class ColorAttrs {
    public static final int colorOnBackgroundLight = 2130771972;
    public static final int colorOnBackgroundSecondary = 2130771973;
}
