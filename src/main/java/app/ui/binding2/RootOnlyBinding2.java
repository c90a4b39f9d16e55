package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BindingRoot;

/**
 * Binding with no child lookups. getRoot returns the given ConstraintLayout.
 */
public final class RootOnlyBinding2 implements BindingRoot {
    public final ConstraintLayout rootLayout;

    public RootOnlyBinding2(ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

    @Override // app.base.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }
}
