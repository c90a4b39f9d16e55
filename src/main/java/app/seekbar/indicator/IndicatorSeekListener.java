package app.seekbar.indicator;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Callbacks for the start, thumb changes, stop and completion of a seek on IndicatorSeekBar.
 */
public interface IndicatorSeekListener {
    void onSeekStart(IndicatorSeekBar view);

    void onThumbChanged(IndicatorSectionLabel labels);

    void onSeekStop(IndicatorSeekBar view);

    void onSeekComplete();
}
