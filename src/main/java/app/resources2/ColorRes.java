package app.resources2;

/**
 * Colour resource identifiers used by the notification channels (type 0x7f06, same numbering
 * as app.resources4.ColorIds).
 */
public final class ColorRes {
    public static final int alerts_lights_color = 2131099676;
    public static final int notification_icon_background_color = 2131099710;
    public static final int primary = 2131099714;
}
