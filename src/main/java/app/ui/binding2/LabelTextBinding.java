/*
 * Pairs a ConstraintLayout root with one TextView label; getRoot returns the root, and the label
 * is read from its final field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LabelTextBinding implements ViewBinding {
    public final TextView label;
    public final ConstraintLayout rootLayout;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public LabelTextBinding(ConstraintLayout rootLayout, TextView label) {
        this.rootLayout = rootLayout;
        this.label = label;
    }
}
