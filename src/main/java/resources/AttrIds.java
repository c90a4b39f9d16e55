package resources;

/**
 * Theme attribute identifiers (type 0x7f04, same numbering as app.resources4.AttrIds).
 */
public final class AttrIds {
    public static final int safeZoneFillColor = 2130968610;
    public static final int safeZoneStrokeColor = 2130968611;
}
