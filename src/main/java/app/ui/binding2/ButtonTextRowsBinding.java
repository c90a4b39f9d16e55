/*
 * View binding that holds a ConstraintLayout root plus the button and four text views passed to
 * its constructor; getRoot returns the root, and every field is final and set once.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonTextRowsBinding implements ViewBinding {
    public final Button button;
    public final TextView fourthText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView thridText;
    public final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments are stored as passed with no null checks, so a null argument leaves a null field;
     * thridText and thirdText are two separate views.
     */
    public ButtonTextRowsBinding(ConstraintLayout rootView, TextView thridText, TextView secondText, Button button, TextView thirdText, TextView fourthText) {
        this.rootView = rootView;
        this.thridText = thridText;
        this.secondText = secondText;
        this.button = button;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
