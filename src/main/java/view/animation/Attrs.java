package view.animation;

/**
 * Attribute resource identifiers (type 0x7f01).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
 */
public final class Attrs {
    public static final int colorAccent = 2130771971;
    public static final int editTextStyle = 2130771986;
    public static final int uiBannerDefaultBackground = 2130772033;
    public static final int uiBannerDefaultMessageTextAppearance = 2130772035;
    public static final int uiBannerUrgentBackground = 2130772042;
    public static final int uiBannerUrgentMessageTextAppearance = 2130772044;
    public static final int uiListHeaderRowStyle = 2130772056;
    public static final int uiListRowHeaderTitleLargeTextAppearance = 2130772067;
    public static final int uiListRowHeaderTitleSmallTextAppearance = 2130772068;
    public static final int uiListRowMultiLineStyle = 2130772078;
    public static final int uiListRowStyle = 2130772086;
}
