/*
 * View binding for a ConstraintLayout root with a button and a label, tagged with a variant number
 * from the caller. getRoot delegates to getRootLayout, and every case of both switches, including
 * the default, returns the same rootView. Any variant value therefore yields the same root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonTextBinding implements ViewBinding {
    // layout variant this binding was created for
    public final int variant;
    public final Button button;
    public final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            case 3:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            case 2:
                return this.rootView;
            case 3:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * Declared after the root accessors but, being final, still assigned exactly once in the
     * constructor.
     */
    public final TextView label;

    /**
     * Arguments come in the order root, button, label, variant, with no null or range checks.
     */
    public ConstraintButtonTextBinding(ConstraintLayout rootView, Button button, TextView label, int i) {
        this.variant = i;
        this.rootView = rootView;
        this.button = button;
        this.label = label;
    }
}
