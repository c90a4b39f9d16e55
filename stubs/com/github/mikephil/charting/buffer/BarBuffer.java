// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves:
// the bar rectangles of one data set in value space, four floats (left, top, right, bottom) per bar,
// scaled by the animation phases.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public final float[] buffer;
    protected int index;
    public float phaseX = 1f;
    public float phaseY = 1f;
    protected int mDataSetIndex;
    public boolean mInverted;
    public float mBarWidth = 1f;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
        mDataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public int size() {
        return buffer.length;
    }

    public void feed(IBarDataSet data) {
        index = 0;
        float half = mBarWidth / 2f;
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        for (int i = 0; i < count && index + 3 < buffer.length; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float y = e.getY();
            float top = y >= 0 ? y : 0;
            float bottom = y <= 0 ? y : 0;
            if (mInverted) {
                float swap = top;
                top = bottom;
                bottom = swap;
            }
            buffer[index++] = e.getX() - half;
            buffer[index++] = top * phaseY;
            buffer[index++] = e.getX() + half;
            buffer[index++] = bottom * phaseY;
        }
        // bars hidden by the x phase collapse to nothing
        while (index < buffer.length) {
            buffer[index++] = 0f;
        }
    }
}
