// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar), which no registry
// serves: the state reported to OnSeekChangeListener.onSeeking.
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;
    /** Index of the tick the thumb is on, when the bar has ticks. */
    public int thumbPosition;
    public String tickText;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
