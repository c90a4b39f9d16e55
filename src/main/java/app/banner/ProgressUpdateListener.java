package app.banner;

import android.animation.ValueAnimator;

/**
 * Told of each frame of an AnimatedProgressBar's progress animation; the bar drops it when a new
 * animation starts.
 */
public interface ProgressUpdateListener extends ValueAnimator.AnimatorUpdateListener {
}
