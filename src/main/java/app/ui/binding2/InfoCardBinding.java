/*
 * Holds a card's ConstraintLayout root with a title, an icon and a subtitle, plus the variant the
 * caller passes in. getRoot delegates to getRootLayout, and both return rootLayout for every
 * variant.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class InfoCardBinding implements ViewBinding {
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    // Which of the layouts sharing this binding was bound.
    public final int variant;
    public final TextView titleText;

    public final ConstraintLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * The parameter order (title, icon, subtitle) differs from the field order, so match arguments
     * by name.
     */
    public InfoCardBinding(ConstraintLayout rootLayout, TextView titleText, ImageView iconImage, TextView subtitleText, int i) {
        this.variant = i;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }
}
