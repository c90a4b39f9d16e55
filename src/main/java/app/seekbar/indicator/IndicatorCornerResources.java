/*
 * Integer constants named for rounded and square indicator corners.
 */
package app.seekbar.indicator;

public final class IndicatorCornerResources {
    public static final int isb_indicator_rounded_corners = 2131231349;
    public static final int isb_indicator_square_corners = 2131231350;
}
