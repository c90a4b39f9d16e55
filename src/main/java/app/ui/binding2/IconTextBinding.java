/*
 * Holds a ConstraintLayout root with one icon and one text view. The variant number only labels
 * which layout the binding came from, since getRootLayout and getRoot both return rootLayout for
 * every value.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    // Layout variant this binding was created for
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView textView;

    /**
     * Stores any variant value unchecked; the four-argument constructor takes the text before the
     * icon.
     */
    public IconTextBinding(ConstraintLayout rootLayout, TextView textView, ImageView iconView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.iconView = iconView;
    }

    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            case 2:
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
            case 2:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public IconTextBinding(ConstraintLayout rootLayout, ImageView iconView, TextView textView) {
        // The three-argument constructor fixes variant 1 and takes the icon before the text, the
        // reverse of the four-argument order.
        variant = 1;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.textView = textView;
    }
}
