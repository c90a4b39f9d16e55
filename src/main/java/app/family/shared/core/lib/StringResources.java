package app.family.shared.core.lib;

/**
 * String resource identifiers (type 0x7f13).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class StringResources {
    public static final int HomeBasePrepareCablesActivity = 2131951704;
}
