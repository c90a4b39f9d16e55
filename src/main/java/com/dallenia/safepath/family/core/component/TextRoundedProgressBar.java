/*
 * Draws a pill-shaped progress bar with a label whose colour and position depend on how full the
 * bar is. The label is a TextView inside a LinearLayout that is never added as a child: onMeasure
 * measures and lays it out by hand so its size is known, and onDraw translates the canvas and
 * draws it directly. Colours, progress, max and text come from styled attributes and can be
 * changed later through setters.
 */
package com.dallenia.safepath.family.core.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources4.AttrIds;

public class TextRoundedProgressBar extends View {

    public int progressColor;
    public int backgroundColor;
    public int textColorInside;
    public int textColorExpired;
    public int textColorOutside;
    public float progress;
    public float max;
    public Paint paint;
    public TextView textView;
    public LinearLayout layout;
    // reused on every onDraw call
    public RectF progressRect;
    public RectF backgroundRect;

    public TextRoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.TextRoundedProgressBar);

        try {
            progressColor = context.getColor(a.getResourceId(AttrIds.TextRoundedProgressBar_progressColor,
                    -1));
            backgroundColor = context.getColor(a.getResourceId(AttrIds.TextRoundedProgressBar_backgroundColor,
                    -1));
            textColorInside = context.getColor(a.getResourceId(AttrIds.TextRoundedProgressBar_textColorInside,
                    -1));
            textColorExpired = context.getColor(a.getResourceId(AttrIds.TextRoundedProgressBar_textColorExpired,
                    -1));
            textColorOutside = context.getColor(a.getResourceId(AttrIds.TextRoundedProgressBar_textColorOutside,
                    -1));

            progress = a.getFloat(AttrIds.TextRoundedProgressBar_progress, 0f);
            // getString gives the literal text or the resolved string. The resource id lookup and
            // then an empty string are fallbacks.
            String text = a.getString(AttrIds.TextRoundedProgressBar_progressText);

            if (text == null) {
                int res = a.getResourceId(AttrIds.TextRoundedProgressBar_progressText, -1);
                text = res != -1 ? context.getString(res) : "";
            }

            // Max defaults to 0. onDraw then computes Infinity for positive progress, which is
            // clamped to a full bar. For zero progress it computes NaN, which fails the > 0 test
            // and draws the empty state.
            max = a.getFloat(AttrIds.TextRoundedProgressBar_max, 0);
            int textAppearanceId = a.getResourceId(AttrIds.TextRoundedProgressBar_textAppearance, -1);
            textView = new TextView(context);
            textView.setTextAppearance(textAppearanceId);
            // Keeps the appearance's typeface but forces it bold.
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setText(text);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout = new LinearLayout(context);
            layout.addView(textView, params);
            layout.setLayoutParams(params);
        } finally {
            a.recycle();
        }

        paint = new Paint();
        progressRect = new RectF();
        backgroundRect = new RectF();
    }

    public void setText(String text) {
        textView.setText(text);
        //ensure progressbar has layout with text element when updated
        requestLayout();
    }

    public void setText(int resId) {
        setText(getContext().getString(resId));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The ratio is clamped to 0..1, so progress beyond max draws a full bar.
        float progressRatio = Math.min(Math.max(progress / max, 0f), 1f);
        int heightPx = getHeight();
        // A fill at least an eighth of the height wide keeps a sliver visible for very small
        // positive ratios.
        float minProgressWidth = heightPx / 8f;

        // A corner radius of half the height makes both bar ends fully rounded.
        float cornerRadius = heightPx * 0.5f;
        float desiredProgressWidth = getWidth() * progressRatio;
        float actualProgressWidth = Math.max(desiredProgressWidth, minProgressWidth);
        // The label counts as fitting inside the fill only when the fill exceeds its width plus
        // one corner diameter.
        float textLeftCollisionOffset = textView.getWidth() + 2 * cornerRadius;

        boolean layoutDirectionRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        // In RTL the fill is anchored to the right edge. At a full ratio the left bound is 0,
        // which equals the width minus a full-width fill anyway.
        float leftBound = (layoutDirectionRtl && progressRatio != 1.0f) ?
                getWidth() - actualProgressWidth : 0;
        float rightBound = (layoutDirectionRtl) ?
                getWidth() : actualProgressWidth;

        progressRect.set(leftBound,
                getPaddingTop(),
                rightBound,
                heightPx);

        backgroundRect.set(getPaddingLeft(),
                getPaddingTop(),
                getWidth(),
                heightPx);

        paint.setColor(backgroundColor);

        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint);

        // A zero or NaN ratio skips the fill and draws the centred label in the expired colour.
        if (progressRatio > 0) {
            canvas.save();
            canvas.clipRect(leftBound, getPaddingTop(), rightBound, heightPx);
            paint.setColor(progressColor);
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
            canvas.restore();

            // Example in LTR with width 300, height 40 and label 60: at 0.3 of max the fill is 90
            // px, below the 100 px threshold, so the label uses the outside colour at x = 300 - 60
            // - 20 = 220. At 0.5 the fill is 150 px, so the inside colour is used and x = 150 - 60
            // - 20 = 70.
            textView.setTextColor((actualProgressWidth > textLeftCollisionOffset ? textColorInside : textColorOutside));
            textView.setGravity(Gravity.END);
            if (layoutDirectionRtl) {
                // RTL mirrors this. A fitting label sits one radius in from the fill's left edge;
                // otherwise it sits one radius from the bar's left end.
                float translationX =
                        ((progressRatio != 1.0f && actualProgressWidth > textLeftCollisionOffset) ? leftBound : 0) + cornerRadius;
                canvas.translate(translationX, (heightPx - textView.getHeight()) * 0.5f);
            } else {
                canvas.translate(
                        (actualProgressWidth > textLeftCollisionOffset ? rightBound : getWidth())
                                - textView.getWidth() - cornerRadius,
                        (heightPx - textView.getHeight()) * 0.5f);
            }
        } else {
            textView.setTextColor(textColorExpired);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            // Vertical centring here includes the top padding, unlike the filled branch.
            canvas.translate(getWidth() * 0.5f - textView.getWidth() * 0.5f,
                    (getPaddingTop() + heightPx - textView.getHeight()) * 0.5f);
        }

        layout.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measuring and laying out the detached layout with this view's specs and size gives the
        // TextView real dimensions for onDraw.
        layout.measure(widthMeasureSpec, heightMeasureSpec);
        layout.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Each setter redraws only when the value actually changes.
     */
    public void setProgressColor(int progressColor) {
        if (this.progressColor != progressColor) {
            this.progressColor = progressColor;
            invalidate();
        }
    }

    public void setBackgroundProgressColor(int backgroundColor) {
        if (this.backgroundColor != backgroundColor) {
            this.backgroundColor = backgroundColor;
            invalidate();
        }
    }

    /**
     * Max and progress do not affect the measured size, so invalidate without requestLayout is
     * enough.
     */
    public void setMax(float max) {
        if (this.max != max) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidate();
        }
    }
}
