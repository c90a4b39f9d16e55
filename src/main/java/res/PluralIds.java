package res;

/**
 * Plural string resource identifiers (type 0x7f11).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class PluralIds {
    public static final int plural_calls = 2131820558;
    public static final int plural_texts = 2131820559;
}
