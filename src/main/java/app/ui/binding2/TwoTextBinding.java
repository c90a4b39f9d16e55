/*
 * Binds a ConstraintLayout root with two TextViews. The variant only records which layout was
 * bound, since every switch branch returns rootLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    // Layout variant this binding was created for
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final TextView firstMessageView;
    public final TextView secondView;

    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Stores the two text views in the given order without lookups or null checks, so
     * firstMessageView and secondView are exactly what the caller found.
     */
    public TwoTextBinding(ConstraintLayout rootLayout, TextView firstMessageView, TextView secondView,
                          int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.firstMessageView = firstMessageView;
        this.secondView = secondView;
    }
}
