package app.resources4;

/**
 * Dimension resource identifiers (type 0x7f07, same numbering as AppDimenIds).
 */
public final class DimenIds {
    public static final int trip_icon_size = 2131165207;
}
