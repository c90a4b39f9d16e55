package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout that exposes only its root ConstraintLayout.
 */
public final class SingleRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SingleRootBinding(ConstraintLayout rootView2) {
        this.rootView = rootView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
