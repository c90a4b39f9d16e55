/*
 * Fixed integer constants, one for each name, named after indicator styles, typefaces and
 * indicator views. All fifteen values are distinct, so no two names share a number.
 */
package app.seekbar.indicator;

public final class IndicatorIdResources {
    public static final int custom = 2131362541;
    public static final int square = 2131364217;
    public static final int isb_progress = 2131363223;
    public static final int normal = 2131363592;
    public static final int sans = 2131364003;
    public static final int rectangle = 2131363872;
    public static final int oval = 2131363647;
    public static final int indicator_container = 2131363175;
    public static final int rounded_rectangle = 2131363984;
    public static final int indicator_arrow = 2131363174;
    public static final int none = 2131363591;
    public static final int circular_bubble = 2131362427;
    public static final int monospace = 2131363509;
    public static final int divider = 2131362758;
    public static final int serif = 2131364116;
}
