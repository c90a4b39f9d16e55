/*
 * A ProgressBar that keeps a fixed internal maximum of 1000 while callers use their own scale,
 * progressMax, converting between the two with integer arithmetic so animated steps stay
 * fine-grained. animateProgressTo runs one lazily created ObjectAnimator on the "progress"
 * property for 250 ms with deceleration, cancelling any run in progress so the new one starts from
 * the current value. Saved state holds the caller-scale max and value plus visibility, and
 * restoring sets the max before the value. The color setters tint layers of a mutated progress
 * drawable.
 */
package com.avast.android.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import app.banner.ProgressUpdateListener;

public class AnimatedProgressBar extends ProgressBar {
    public static final DecelerateInterpolator interpolator = new DecelerateInterpolator();

    public int progressMax;
    public ObjectAnimator animator;
    public ProgressUpdateListener updateListener;

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The super constructor has already applied any XML max, so that value, or ProgressBar's
        // default of 100, becomes the caller scale before the internal max is replaced.
        progressMax = getMax();
        setMax(1000);
    }

    /**
     * mutate() lets the color filters below change this bar alone; when the layer is not found,
     * findNonLayer decides between returning the whole drawable and null.
     */
    public final Drawable findProgressDrawable(int id, boolean findNonLayer) {
        Drawable drawable = getProgressDrawable();
        if (drawable != null) {
            Drawable currentDrawable = drawable.mutate();
            Drawable foundDrawable = null;
            if (currentDrawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) currentDrawable;
                foundDrawable = layerDrawable.findDrawableByLayerId(id);
            }
            if (findNonLayer && foundDrawable == null) {
                return currentDrawable;
            } else {
                return foundDrawable;
            }
        }
        return null;
    }

    public final void animateProgressTo(int newValue) {
        if (animator == null) {
            animator = new ObjectAnimator();
            animator.setTarget(this);
            animator.setPropertyName("progress");
            animator.setDuration(250L);
            animator.setInterpolator(interpolator);
        }
        // Cancelling leaves progress at its intermediate value, which getProgressBarInternalValue
        // then uses as the new start.
        if (animator.isStarted()) {
            animator.cancel();
        }
        if (updateListener != null) {
            animator.removeUpdateListener(updateListener);
            updateListener = null;
        }

        // With progressMax 100, 42 becomes 420 and 150 becomes 1500, capped to 1000; a progressMax
        // of 0 throws ArithmeticException, and a newValue above Integer.MAX_VALUE / 1000 overflows
        // before dividing.
        int newValueInternal = Math.min((newValue * 1000) / progressMax, 1000);

        animator.setIntValues(getProgressBarInternalValue(), newValueInternal);
        animator.start();
    }

    public int getProgressBarValue() {
        int progress = getProgressBarInternalValue();
        // Integer division truncates: internal 420 with max 100 gives 42, and internal 500 with
        // max 3 gives 1.
        return (progress * progressMax) / 1000;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator currentAnimator = this.animator;
        if (currentAnimator != null) {
            currentAnimator.removeAllUpdateListeners();
            // end() jumps straight to the final value instead of leaving the bar part way.
            this.animator.end();
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable stateIn) {
        // The cast assumes the state came from onSaveInstanceState below; any other Parcelable
        // throws ClassCastException.
        ProgressSavedState state = (ProgressSavedState) stateIn;
        super.onRestoreInstanceState(state.getSuperState());

        // The max must be restored first because setProgressBarValue divides by it.
        setProgressBarMax(state.max);
        setProgressBarValue(state.progress);
        setProgressBarVisible(state.visible);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        ProgressSavedState state = new ProgressSavedState(superState);

        state.max = getProgressBarMax();
        // Saved in the caller's scale so restoring can convert it back through progressMax.
        state.progress = getProgressBarValue();
        state.visible = getVisibility() == View.VISIBLE;

        return state;
    }

    public void setProgressBackgroundColor(int color) {
        // Passing false means nothing is tinted unless the drawable is a layer list with a
        // background layer.
        Drawable backgroundDrawable = findProgressDrawable(android.R.id.background, false);
        if (backgroundDrawable != null) {
            backgroundDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }


    public void setProgressBarValue(int progress) {
        // Not capped here, but ProgressBar itself clamps progress to its max of 1000.
        setProgress((progress * 1000) / progressMax);
    }

    public void setProgressColor(int color) {
        Drawable progressDrawable = findProgressDrawable(android.R.id.progress, true);
        if (progressDrawable != null) {
            progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private int getProgressBarInternalValue() {
        return getProgress();
    }

    public int getProgressBarMax() {
        return progressMax;
    }

    public void setProgressBarMax(int max) {
        // Only the scale changes; internal progress stays, so a bar at internal 500 reads 50 with
        // max 100 and 5 after setting max 10.
        progressMax = max;
    }

    public void setProgressBarVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The parcel holds max, progress and visibility (as 1 or 0) in that order, and both
     * constructor and writeToParcel must keep it.
     */
    public static final class ProgressSavedState extends View.BaseSavedState {
        public int max;
        public int progress;
        public boolean visible;

        public ProgressSavedState(Parcelable superState) {
            super(superState);
        }

        public ProgressSavedState(Parcel in) {
            super(in);
            max = in.readInt();
            progress = in.readInt();
            visible = in.readInt() == 1;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(max);
            out.writeInt(progress);
            out.writeInt(visible ? 1 : 0);
        }

        public static final Parcelable.Creator<ProgressSavedState> CREATOR
                = new Parcelable.Creator<ProgressSavedState>() {
            @Override
            public ProgressSavedState createFromParcel(Parcel in) {
                return new ProgressSavedState(in);
            }

            @Override
            public ProgressSavedState[] newArray(int size) {
                return new ProgressSavedState[size];
            }
        };
    }
}
