/*
 * Frame layout that blocks touch input to its children while it is disabled. setEnabled keeps
 * interceptTouches as the inverse of the enabled state, and onInterceptTouchEvent returns that
 * flag.
 */
package com.avast.android.ui.view.list.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchInterceptingFrameLayout extends FrameLayout {


    /**
     * Public, so writing it directly can make it differ from isEnabled until the next setEnabled
     * call.
     */
    public boolean interceptTouches = false;


    public TouchInterceptingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    // ------------------------------------------------|  overrides  |-


    @Override public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.interceptTouches = !enabled;
    }

    /**
     * Intercepts all touches while disabled, so the children don't get them.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return interceptTouches;
    }



}
