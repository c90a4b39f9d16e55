package app.animation;

import android.view.MotionEvent;
import android.view.View;

import presentation.SlideFragment;

/**
 * Touch listener shared by several views; kind picks the target. Kind 1: a carousel slide, whose
 * auto scroll pauses while a finger is down and resumes when it lifts or the pager takes the drag.
 */
public final class TouchListener implements View.OnTouchListener {

    public final Object target;
    public final int kind;

    public TouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1: {
                SlideFragment slide = (SlideFragment) target;
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    slide.setAutoScrollPaused(true);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    slide.setAutoScrollPaused(false);
                }
                // Kept so the up or cancel event reaches this listener too.
                return true;
            }
            default:
                return false;
        }
    }
}
