/*
 * Keeps typed references to the default-device screen's views; construction just stores them and
 * getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_default_devices (DefaultDeviceActivity), which looks them up and builds this holder.
 */
public final class DefaultDeviceBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView description;
    /**
     * Typed as TextView even though its neighbour defaultDeviceSetDefaultButton is a Button, so
     * only TextView members are reachable here without a cast.
     */
    public final TextView defaultDeviceListButton;
    public final Button defaultDeviceSetDefaultButton;
    public final TextView title;

    /**
     * Three of the parameters are TextViews; passing them in another order still compiles, so keep
     * each caller's argument order matched to this signature.
     */
    public DefaultDeviceBinding(ConstraintLayout root, TextView description, TextView defaultDeviceListButton, Button defaultDeviceSetDefaultButton, TextView title) {
        this.root = root;
        this.description = description;
        this.defaultDeviceListButton = defaultDeviceListButton;
        this.defaultDeviceSetDefaultButton = defaultDeviceSetDefaultButton;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
