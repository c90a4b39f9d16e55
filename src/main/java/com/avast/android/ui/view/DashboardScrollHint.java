package com.avast.android.ui.view;

import view.animation.Dimens;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

/**
 * Animated view that hints that there is more content to scroll.
 */
public class DashboardScrollHint extends View {

    private static final long ANIMATION_DURATION = 700;

    public DashboardScrollHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        throw null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        throw null;
    }

    public final float computeAnimationProgress() {
        // Position within the animation cycle
        float timeTotal = (float) (System.currentTimeMillis() % ANIMATION_DURATION) / ANIMATION_DURATION;
        float progress;
        // Ramp up during the first half of the cycle, then hold
        if (timeTotal < .5f) {
            progress = timeTotal * 2;
        } else {
            progress = 1;
        }
        if (progress < .5f) {
            progress *= 2;
        } else {
            progress = 1 - (progress - .5f) * 2; //Swing the progress back, so we produce a [0, 1, 0] function
        }
        progress += 1; //Shift the progress to perform one half of the cosine function [180 deg; 360 deg]
        progress = (float) (Math.cos(progress * Math.PI) / 2) + .5f; // This is elastic function, returns 0 for 0 and 1 for 1
        progress *= .5f;
        progress += 0.5f;
        return progress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();

        float progress = computeAnimationProgress();
        throw null;
    }

    @Keep
    public void setCustomElevation(float elevation) {
        if (elevation > 0) {
            throw new IllegalArgumentException("Custom elevation must be lower than maximum elevation.");
        }
        setElevation(elevation);
    }

    public final int measureDimension(int desiredSize, int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(desiredSize, size);
        } else {
            result = desiredSize;
        }

        return result;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dim = (int) (float) getResources().getDimensionPixelSize(Dimens.ui_dashboard_scroll_hint_diameter);
        int w = measureDimension(dim, widthMeasureSpec);
        int h = measureDimension(dim, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }
}
