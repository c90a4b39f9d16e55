package resources;

/**
 * Drawable resource identifiers (type 0x7f08), the same values as in app.resources4.DrawableRes.
 */
public final class DrawableIds {
    public static final int ic_call_activity = 2131230974;
    public static final int ic_call_incoming = 2131230981;
    public static final int ic_call_missed = 2131230982;
    public static final int ic_call_outgoing = 2131230983;
    public static final int ic_home_base_change_status = 2131231105;
    public static final int ic_more = 2131231171;
    public static final int ic_text_activity = 2131231293;
}
