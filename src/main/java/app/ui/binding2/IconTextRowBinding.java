/*
 * Holds a row layout's root, icon and text. The variant is stored as given and never changes which
 * view getRoot returns, because every switch branch returns rootLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextRowBinding implements ViewBinding {
    // Layout variant this binding was created for
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView textView;

    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootLayout;
            case 1:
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
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Accepts any variant value without checking it; unknown values fall to the default branches,
     * which return the same root.
     */
    public IconTextRowBinding(ConstraintLayout rootLayout, ImageView iconView, TextView textView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.textView = textView;
    }
}
