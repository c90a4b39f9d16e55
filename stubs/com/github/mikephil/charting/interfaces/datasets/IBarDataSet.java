// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves:
// what the renderers read from a bar data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {
    YAxis.AxisDependency getAxisDependency();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getBarBorderColor();

    int getBarShadowColor();
    float getBarBorderWidth();
    Object getGradientColor();
    List<Object> getGradientColors();
    int getHighlightColor();

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    boolean isDrawValuesEnabled();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();
}
