package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextsBinding implements ViewBinding {
    // layout variant this binding was created for
    public final int variant;
    public final View divider;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView timeText;
    public final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    public ConstraintTextsBinding(ConstraintLayout rootView, View divider, TextView titleText, TextView timeText, TextView subtitleText) {
        this.variant = 0;
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.timeText = timeText;
        this.subtitleText = subtitleText;
    }

    /**
     * Same view types as the other constructor in a different order, tagged variant 1. A call
     * whose five views after the root are all typed TextView matches both constructors and does
     * not compile, so type the divider argument as View in the position you want.
     */
    public ConstraintTextsBinding(ConstraintLayout rootView, TextView titleText, TextView timeText, View divider, TextView subtitleText) {
        this.variant = 1;
        this.rootView = rootView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.divider = divider;
        this.subtitleText = subtitleText;
    }
}
