/*
 * Makes a view visible and grows a circular clip from its centre until it covers the view, over
 * the given duration.
 */
package animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import app.delta.UtilHelpers;

/**
 * Runs a circular reveal animation on the target view
 */
public final class CircularRevealTask implements Runnable {
    public final View view;
    public final long duration;

    @Override
    public final void run() {
        View view = this.view;
        long duration = this.duration;
        UtilHelpers.checkParameterNotNull(view, "$this_circularRevealed");
        // A reveal animator cannot start on a detached view, so a detached view is left untouched
        // and keeps its current visibility.
        if (view.isAttachedToWindow()) {
            view.setVisibility(View.VISIBLE);
            int centerX = (view.getLeft() + view.getRight()) / 2;
            int centerY = (view.getTop() + view.getBottom()) / 2;
            // The end radius is the larger side; for example, a 300 by 120 view ends at radius
            // 300.
            float maxDist = (float) Math.max(view.getWidth(), view.getHeight());

            Animator anim = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0f, maxDist);
            anim.setDuration(duration);
            anim.start();
        }
    }

    public CircularRevealTask(View view, long duration) {
        this.view = view;
        this.duration = duration;
    }
}
