/*
 * Per-frame update for a ValueAnimator that drives an IndicatorSeekBar. It copies the bar's u into
 * g, sets u by moving from offset by the animated value, calls the bar's t, a and u methods, and
 * redraws.
 */
package app.seekbar.indicator;

import android.animation.ValueAnimator;

import com.warkiz.widget.IndicatorSeekBar;

public final class BarAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final IndicatorSeekBar bar;
    public final float offset;
    public final int index;

    public BarAnimationUpdateListener(IndicatorSeekBar bar, float offset, int index) {
        this.bar = bar;
        this.offset = offset;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        bar.g = bar.u;
        // The sign of offset minus U[index] picks the direction: when positive, the animated value
        // is subtracted from offset, otherwise it is added.
        if (offset - bar.U[index]> 0){
            bar.u = offset - (Float) valueAnimator.getAnimatedValue();
        }else {
            bar.u = offset + (Float) valueAnimator.getAnimatedValue();
        }
        bar.t(bar.u);
        IndicatorSeekBar.a(bar);
        // The extra update runs only when l0 is set and o0 is true.
        if (bar.l0 != null && bar.o0) {
            bar.l0.c();
            bar.u();
        }
        bar.invalidate();
    }
}
