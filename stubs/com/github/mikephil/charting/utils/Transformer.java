// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves:
// maps chart values to pixels inside the content rectangle (linear in x and y, y upwards).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Maps values linearly with no zoom or pan applied. MPAndroidChart's Transformer combines value,
 * touch and offset matrices, so scaling and dragging change its result.
 */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin;
    private float yMin;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private boolean inverted;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        scaleX = deltaX == 0f ? 0f : mViewPortHandler.contentWidth() / deltaX;
        scaleY = deltaY == 0f ? 0f : mViewPortHandler.contentHeight() / deltaY;
        xMin = xChartMin;
        yMin = yChartMin;
    }

    public void prepareMatrixOffset(boolean inverted) {
        this.inverted = inverted;
    }

    private float px(float x) {
        return mViewPortHandler.contentLeft() + (x - xMin) * scaleX;
    }

    private float py(float y) {
        return inverted
                ? mViewPortHandler.contentTop() + (y - yMin) * scaleY
                : mViewPortHandler.contentBottom() - (y - yMin) * scaleY;
    }

    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = px(pts[i]);
            pts[i + 1] = py(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        float left = px(r.left);
        float right = px(r.right);
        float top = py(r.top);
        float bottom = py(r.bottom);
        r.set(left, top, right, bottom);
    }

    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(px(x), py(y));
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        double vx = scaleX == 0f ? xMin : xMin + (x - mViewPortHandler.contentLeft()) / scaleX;
        double vy = scaleY == 0f ? yMin : (inverted
                ? yMin + (y - mViewPortHandler.contentTop()) / scaleY
                : yMin + (mViewPortHandler.contentBottom() - y) / scaleY);
        return new MPPointD(vx, vy);
    }
}
