// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves:
// the animation phases (0..1) the renderers multiply values by, animated over time.
package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(listener);
        animator.start();
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(listener);
        animator.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public void setPhaseX(float phase) {
        mPhaseX = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void setPhaseY(float phase) {
        mPhaseY = Math.max(0f, Math.min(1f, phase));
    }
}
