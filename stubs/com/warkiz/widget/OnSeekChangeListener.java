// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar), which no registry
// serves: the seek callbacks.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
