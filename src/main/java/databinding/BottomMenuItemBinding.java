/*
 * Groups a bottom menu item's root, border, icon and label views. Nothing here inflates or looks
 * up views, so the caller finds them and passes them to the constructor, and getRoot returns the
 * root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of view_compound_bottom_menu_item (BottomMenuItemView), which looks them up and builds this holder.
 */
public final class BottomMenuItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View borderView;
    public final ImageView imageView;
    public final TextView textView;

    /**
     * Takes the views in field order, with no null checks.
     */
    public BottomMenuItemBinding(ConstraintLayout root, View borderView, ImageView imageView, TextView textView) {
        this.root = root;
        this.borderView = borderView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
