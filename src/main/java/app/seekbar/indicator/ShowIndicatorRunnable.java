/*
 * Runnable that fades the bar's q0 view in from 0.1 to full alpha over 180 ms. It calls the bar's
 * u method before making q0 visible.
 */
package app.seekbar.indicator;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.warkiz.widget.IndicatorSeekBar;

public final class ShowIndicatorRunnable implements Runnable {
    public final IndicatorSeekBar bar;

    public ShowIndicatorRunnable(IndicatorSeekBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        AlphaAnimation alpha = new AlphaAnimation(0.1f, 1);
        alpha.setDuration(180);
        bar.q0.setAnimation(alpha);
        bar.u();
        bar.q0.setVisibility(View.VISIBLE);
    }
}
