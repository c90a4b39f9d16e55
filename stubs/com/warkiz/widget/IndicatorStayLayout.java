// Stand-in for IndicatorSeekBar's IndicatorStayLayout (com.github.warkiz.widget:indicatorseekbar),
// which no registry serves: a vertical LinearLayout that puts each child IndicatorSeekBar's
// indicator label above it and keeps it shown.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical layout that, after inflation, inserts each IndicatorSeekBar child's label just above it
 * and keeps that label shown.
 */
public class IndicatorStayLayout extends LinearLayout {
    public IndicatorStayLayout(Context context) {
        this(context, null);
    }

    public IndicatorStayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorStayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof IndicatorSeekBar) {
                IndicatorSeekBar bar = (IndicatorSeekBar) child;
                if (bar.q0.getParent() == null) {
                    addView(bar.q0, i, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
                bar.o0 = true;
                bar.l0.c();
                bar.u();
            }
        }
    }
}
