// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar), which no registry
// serves: a seek bar with optional ticks, tick texts and an indicator label. Fields and methods
// that callers reach under the library's minified names keep those names:
// g lastProgress, u progress, U progress value of each tick, l0 indicator, o0 indicator stays shown,
// q0 indicator view, k0 custom tick texts, b0 tick texts, V right-to-left, v0 tick count,
// c text paint, e text bounds, c0 tick text widths; t(float) moves the thumb to a progress,
// a(bar) reports a change not made by the user, u() places the staying indicator over the thumb.
package com.warkiz.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A seek bar drawn as a line, tick dots with texts below them and a round thumb; unlike the
 * library it reads no XML attributes, so range, ticks and texts come only from the setters.
 * Progress u is clamped to min..max, g keeps the value before each change, and the listener hears
 * of a change only when the two differ. Ticks are spread evenly: min 0, max 100 and five ticks
 * give 0, 25, 50, 75 and 100, and their texts are stored in reverse order when right-to-left. A
 * touch maps x to progress along the padded track, and on release the thumb animates for 100 ms to
 * the nearest tick. When o0 is set, each change refreshes the label, where ${PROGRESS} becomes the
 * rounded progress and ${TICK_TEXT} the nearest tick's text, and recentres it over the thumb.
 */
public class IndicatorSeekBar extends View {
    private static final String FORMAT_PROGRESS = "${PROGRESS}";
    private static final String FORMAT_TICK_TEXT = "${TICK_TEXT}";

    public float g;
    public float u;
    public float[] U;
    public Indicator l0;
    public boolean o0;
    public View q0;
    public String[] k0;
    public String[] b0;
    public boolean V;
    public int v0;
    public TextPaint c;
    public Rect e;
    public float[] c0;

    private float min = 0f;
    private float max = 100f;
    private String indicatorTextFormat = FORMAT_PROGRESS;
    private OnSeekChangeListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float thumbCenterX;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        c = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        c.setTextSize(12 * density);
        c.setColor(Color.GRAY);
        c.setTextAlign(Paint.Align.CENTER);
        e = new Rect();
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0xFF4285F4);
        label.setPadding((int) (6 * density), (int) (2 * density), (int) (6 * density), (int) (2 * density));
        q0 = label;
        l0 = new Indicator(this, label);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(u);
    }

    public float getProgressFloat() {
        return u;
    }

    public synchronized void setProgress(float progress) {
        g = u;
        u = Math.max(min, Math.min(max, progress));
        t(u);
        a(this);
        if (o0) {
            l0.c();
            u();
        }
        invalidate();
    }

    public float getMin() {
        return min;
    }

    public synchronized void setMin(float min) {
        this.min = Math.min(min, max);
        rebuildTicks();
        setProgress(u);
    }

    public float getMax() {
        return max;
    }

    public synchronized void setMax(float max) {
        this.max = Math.max(max, min);
        rebuildTicks();
        setProgress(u);
    }

    public void setTickCount(int tickCount) {
        if (tickCount < 0 || tickCount > 50) {
            throw new IllegalArgumentException("the Argument: TICK COUNT must be limited between (0-50), Now is " + tickCount);
        }
        v0 = tickCount;
        rebuildTicks();
        setProgress(u);
        requestLayout();
    }

    public void setIndicatorTextFormat(String format) {
        indicatorTextFormat = format;
        l0.c();
    }

    public void setR2L(boolean isR2L) {
        V = isR2L;
        rebuildTicks();
        requestLayout();
        invalidate();
    }

    /** Progress values, texts and text widths of the ticks. */
    private void rebuildTicks() {
        if (v0 <= 0) {
            U = null;
            b0 = null;
            c0 = null;
            return;
        }
        U = new float[v0];
        b0 = new String[v0];
        c0 = new float[v0];
        for (int i = 0; i < v0; i++) {
            U[i] = v0 == 1 ? min : min + i * (max - min) / (v0 - 1);
            int index = V ? v0 - 1 - i : i;
            String text = k0 != null ? (i < k0.length ? String.valueOf(k0[i]) : "") : String.valueOf(Math.round(U[i]));
            b0[index] = text;
            c.getTextBounds(text, 0, text.length(), e);
            c0[index] = e.width();
        }
    }

    private int closestTick(float progress) {
        int closest = 0;
        for (int i = 1; i < U.length; i++) {
            if (Math.abs(U[i] - progress) < Math.abs(U[closest] - progress)) {
                closest = i;
            }
        }
        return closest;
    }

    String indicatorText() {
        if (indicatorTextFormat.contains(FORMAT_TICK_TEXT) && b0 != null && U != null) {
            int tick = closestTick(u);
            return indicatorTextFormat.replace(FORMAT_TICK_TEXT, b0[V ? v0 - 1 - tick : tick]);
        }
        return indicatorTextFormat.replace(FORMAT_PROGRESS, String.valueOf(getProgress()))
                .replace(FORMAT_TICK_TEXT, String.valueOf(getProgress()));
    }

    private float trackStart() {
        return getPaddingLeft() + 10 * density;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - 10 * density;
    }

    /** refreshThumbCenterXByProgress. */
    public void t(float progress) {
        float fraction = max > min ? (progress - min) / (max - min) : 0f;
        if (V) {
            fraction = 1f - fraction;
        }
        thumbCenterX = trackStart() + fraction * (trackEnd() - trackStart());
    }

    /** setSeekListener(false): reports the current progress as not coming from the user. */
    public static void a(IndicatorSeekBar bar) {
        bar.notifySeek(false);
    }

    private void notifySeek(boolean fromUser) {
        if (listener == null || g == u) {
            return;
        }
        SeekParams params = new SeekParams(this);
        params.progress = getProgress();
        params.progressFloat = u;
        params.fromUser = fromUser;
        if (U != null) {
            params.thumbPosition = closestTick(u);
            params.tickText = b0[V ? v0 - 1 - params.thumbPosition : params.thumbPosition];
        }
        listener.onSeeking(params);
    }

    /** updateStayIndicator: centres the indicator label over the thumb. */
    public void u() {
        if (q0.getWidth() > 0) {
            q0.setTranslationX(getLeft() + thumbCenterX - q0.getLeft() - q0.getWidth() / 2f);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        c.getTextBounds("j", 0, 1, e);
        int height = (int) (20 * density) + getPaddingTop() + getPaddingBottom()
                + (b0 != null ? (int) (e.height() + 8 * density) : 0);
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        t(u);
        if (o0) {
            post(this::u);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + 10 * density;
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setColor(Color.LTGRAY);
        canvas.drawLine(trackStart(), cy, trackEnd(), cy, trackPaint);
        trackPaint.setColor(0xFF4285F4);
        canvas.drawLine(V ? thumbCenterX : trackStart(), cy, V ? trackEnd() : thumbCenterX, cy, trackPaint);
        if (U != null) {
            for (int i = 0; i < U.length; i++) {
                float fraction = max > min ? (U[i] - min) / (max - min) : 0f;
                float x = trackStart() + fraction * (trackEnd() - trackStart());
                canvas.drawCircle(x, cy, 3 * density, trackPaint);
                String text = b0[i];
                c.getTextBounds(text, 0, text.length(), e);
                canvas.drawText(text, x, cy + 10 * density + e.height() + 4 * density, c);
            }
        }
        canvas.drawCircle(thumbCenterX, cy, 8 * density, trackPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                snapToTick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float fraction = (x - trackStart()) / Math.max(1f, trackEnd() - trackStart());
        fraction = Math.max(0f, Math.min(1f, fraction));
        if (V) {
            fraction = 1f - fraction;
        }
        g = u;
        u = min + fraction * (max - min);
        t(u);
        notifySeek(true);
        if (o0) {
            l0.c();
            u();
        }
        invalidate();
    }

    /** With ticks, the thumb slides to the nearest tick after the touch ends. */
    private void snapToTick() {
        if (U == null || U.length < 2) {
            return;
        }
        final float from = u;
        final float to = U[closestTick(u)];
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(100);
        animator.addUpdateListener(animation -> {
            g = u;
            u = (Float) animation.getAnimatedValue();
            t(u);
            a(this);
            if (o0) {
                l0.c();
                u();
            }
            invalidate();
        });
        animator.start();
    }
}
