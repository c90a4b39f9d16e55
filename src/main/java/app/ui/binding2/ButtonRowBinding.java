/*
 * Holds a ConstraintLayout row with a button and three text views, for layouts that share these
 * roles. Two constructors store the same fields but differ in parameter order and in the variant
 * they record (0 or 2); Java picks one by the static types of the arguments. Every getRoot path
 * returns rootLayout whatever the variant.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
    public final Button button;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    // Which of the layouts sharing this binding was bound.
    public final int variant;
    public final TextView titleText;

    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public ButtonRowBinding(ConstraintLayout rootLayout, Button button, TextView titleText, TextView subtitleText, TextView actionText) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    public final TextView actionText;

    /**
     * Fixes variant 2. The Button comes fourth here instead of second, so arguments must follow
     * this order to reach the intended fields.
     */
    public ButtonRowBinding(ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, Button button, TextView actionText) {
        this.variant = 2;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.button = button;
        this.actionText = actionText;
    }
}
