package com.dallenia.safepath.family.core.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The info strip at the bottom of the messaging screen (the hint shown while a voice message is
 * recorded); the screen shows and hides it.
 */
public class FooterView extends FrameLayout {

    public FooterView(Context context) {
        super(context);
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
