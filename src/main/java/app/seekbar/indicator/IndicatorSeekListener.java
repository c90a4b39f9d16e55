package app.seekbar.indicator;

import com.warkiz.widget.OnSeekChangeListener;

/**
 * Callbacks for the start, progress changes and stop of a seek on IndicatorSeekBar (the library's
 * OnSeekChangeListener), plus a cancelled seek.
 */
public interface IndicatorSeekListener extends OnSeekChangeListener {
    void onSeekCancelled();
}
