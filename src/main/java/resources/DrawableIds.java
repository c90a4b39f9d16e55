package resources;

/**
 * Drawable resource identifiers (type 0x7f08).
 * Each value is the one the same resource name has in the app's other id classes; names new to the app
 * are numbered in plain character-code order (uppercase before underscore before lowercase), each one
 * more than the one above.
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
