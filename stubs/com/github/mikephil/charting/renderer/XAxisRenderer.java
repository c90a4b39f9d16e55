// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves:
// draws the x axis: grid lines, axis line and labels below (or above) the content.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;
    private final Paint.FontMetrics metrics = new Paint.FontMetrics();

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        mGridPaint.setColor(mXAxis.getGridColor());
        mGridPaint.setStrokeWidth(mXAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
        for (float value : mXAxis.mEntries) {
            float x = (float) mTrans.getPixelForValues(value, 0f).x;
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
        // Draws one line at the bottom for every position other than TOP. MPAndroidChart draws at
        // the top for TOP_INSIDE and on both edges for BOTH_SIDED.
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float y;
        MPPointF anchor;
        // Only TOP is told apart here, so TOP_INSIDE, BOTTOM_INSIDE and BOTH_SIDED all put labels
        // below the content. MPAndroidChart places these inside the content or on both sides.
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            y = mViewPortHandler.contentTop() - mXAxis.getYOffset();
            anchor = MPPointF.getInstance(0.5f, 1.0f);
        } else {
            y = mViewPortHandler.contentBottom() + mXAxis.getYOffset();
            anchor = MPPointF.getInstance(0.5f, 0.0f);
        }
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            float x = (float) mTrans.getPixelForValues(mXAxis.mEntries[i], 0f).x;
            if (mViewPortHandler.isInBoundsLeft(x) && mViewPortHandler.isInBoundsRight(x)) {
                drawLabel(c, mXAxis.getFormattedLabel(i), x, y, anchor);
            }
        }
    }

    /** Draws one label; the anchor is relative to the label's size (0.5, 0 = centred below y). */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor) {
        mAxisLabelPaint.getFontMetrics(metrics);
        float height = metrics.descent - metrics.ascent;
        // Ignores the axis' label rotation angle, which MPAndroidChart applies when drawing each
        // label.
        c.drawText(formattedLabel, x, y - metrics.ascent - height * anchor.y, mAxisLabelPaint);
    }
}
