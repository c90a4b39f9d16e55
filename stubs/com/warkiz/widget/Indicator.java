// Stand-in for IndicatorSeekBar's indicator (com.github.warkiz.widget:indicatorseekbar), which no
// registry serves: the label above the thumb. c() = refreshProgressText (minified name).
package com.warkiz.widget;

import android.widget.TextView;

public class Indicator {
    private final IndicatorSeekBar seekBar;
    final TextView textView;

    Indicator(IndicatorSeekBar seekBar, TextView textView) {
        this.seekBar = seekBar;
        this.textView = textView;
    }

    /** refreshProgressText. */
    public void c() {
        textView.setText(seekBar.indicatorText());
    }
}
