/*
 * Wraps a single ConstraintLayout as a ViewBinding; getRoot returns that stored layout and nothing
 * is looked up by id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public SimpleRootBinding(ConstraintLayout rootView2) {
        this.rootLayout = rootView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
