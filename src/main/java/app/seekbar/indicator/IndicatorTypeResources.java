/*
 * Holds a single integer constant named for the indicator.
 */
package app.seekbar.indicator;

public final class IndicatorTypeResources {
    public static final int isb_indicator = 2131558851;
}
