/*
 * Bundles the help screen's root, title and description views for typed access; the constructor
 * stores them and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_device_details_help (DeviceDetailsHelpActivity), which looks them up and builds this holder.
 */
public final class DeviceDetailsHelpBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView description;
    public final TextView title;

    /**
     * description and title are both TextViews, so a swapped call compiles and puts each text in
     * the other view.
     */
    public DeviceDetailsHelpBinding(ConstraintLayout root, TextView description, TextView title) {
        this.root = root;
        this.description = description;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
