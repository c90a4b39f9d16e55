/*
 * Binds a card layout with a CircularImageView avatar and a name TextView. The variant passed in
 * is stored, but getRootLayout and getRoot return rootLayout for every value.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

public final class ProfileCardBinding implements ViewBinding {
    // Layout variant this binding was created for
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final CircularImageView avatarView;
    public final TextView nameView;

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
     * No lookups run here, so the avatar and name must be children the caller already found;
     * nothing checks them for null.
     */
    public ProfileCardBinding(ConstraintLayout rootLayout, CircularImageView avatarView, TextView nameView,
                              int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }
}
