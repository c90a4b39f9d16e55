/*
 * Holds the views of one layout under the ViewBinding contract: a constraint-layout root, an
 * action button and the binding of a nested header, each set once in the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.header.ActivityHeaderBinding;

public final class BottomButtonBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Button actionButton;
    public final ActivityHeaderBinding viewB;

    /**
     * Argument order is root, header binding, button, which is not the field order.
     */
    public BottomButtonBinding(ConstraintLayout constraintLayout, ActivityHeaderBinding activityHeaderBinding, Button button) {
        this.rootLayout = constraintLayout;
        this.viewB = activityHeaderBinding;
        this.actionButton = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
