/*
 * Wraps a layout that exposes only its constraint-layout root through the ViewBinding contract and
 * holds no child views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public RootOnlyBinding2(ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the same layout instance given to the constructor.
        return this.rootLayout;
    }
}
