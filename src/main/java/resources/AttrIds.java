package resources;

/**
 * Theme attribute identifiers (type 0x7f01, same numbering as app.resources4.AttrIds).
 */
public final class AttrIds {
    public static final int safeZoneFillColor = 2130772002;
    public static final int safeZoneStrokeColor = 2130772003;
}
