/*
 * Pairs a ConstraintLayout root with one TextView label set in the constructor; getRoot returns
 * the root, and the label is a final field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public SimpleTextBinding(ConstraintLayout rootLayout, TextView label) {
        this.rootLayout = rootLayout;
        this.label = label;
    }

    public final TextView label;
}
