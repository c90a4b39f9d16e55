/*
 * Pairs a ConstraintLayout root with one label TextView and returns the root from getRoot; callers
 * reach the label through labelView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView labelView;

    public LabelBinding(ConstraintLayout rootLayout, TextView labelView) {
        this.rootLayout = rootLayout;
        this.labelView = labelView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
