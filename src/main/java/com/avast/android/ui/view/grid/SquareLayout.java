package com.avast.android.ui.view.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A layout which forces its width and height to be same - that way, you get a perfect square.
 */
public class SquareLayout extends RelativeLayout {

    /**
     * Only the two-argument constructor is declared, so the view can be created from a layout but
     * not by a one-argument code call.
     */
    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the parent's height constraint is
        // ignored and the height is measured like the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
