/*
 * Wraps a single ConstraintLayout and returns it from getRoot; it exposes no child views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public RootLayoutBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }
}
