/*
 * Holds an already-inflated ConstraintLayout and returns it from getRoot, so screens can treat
 * this layout through the ViewBinding interface.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public ButtonContainerBinding(ConstraintLayout rootLayout, Button actionButton) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
