/*
 * Binds one device row whose check box marks the device as picked. The views come either through
 * the constructor or through bind. bind finds the check box, the name and the description in that
 * order and throws at the first one that is missing. deviceCheckBox and checkBox always hold the
 * same CheckBox.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallenia.safepath.family.core.R;

/** Binding of cell_home_base_device, a device row with a check box to pick it, its name and description. */
public final class CellHomeBaseDeviceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CheckBox deviceCheckBox;
    /** Same view as deviceCheckBox (app.click.ActionClickListener's name). */
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView deviceNameTextView;
    @NonNull
    public final TextView deviceDescriptionTextView;

    public CellHomeBaseDeviceBinding(@NonNull LinearLayout root, @NonNull CheckBox deviceCheckBox, @NonNull TextView deviceNameTextView, @NonNull TextView deviceDescriptionTextView) {
        this.root = root;
        this.deviceCheckBox = deviceCheckBox;
        // Takes the same argument as deviceCheckBox. Assigning both names from one parameter is
        // what keeps them on one view, so a check state set through either name is seen through
        // the other.
        this.checkBox = deviceCheckBox;
        this.deviceNameTextView = deviceNameTextView;
        this.deviceDescriptionTextView = deviceDescriptionTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /** Binds an inflated cell_home_base_device; throws when one of its views is missing. */
    @NonNull
    public static CellHomeBaseDeviceBinding bind(@NonNull View rootView) {
        // The check box is looked up first, so a row that lacks several views reports the check
        // box's id.
        CheckBox deviceCheckBox = ViewBindings.findChildViewById(rootView, R.id.device_check_box);
        if (deviceCheckBox == null) {
            throw missing(rootView, R.id.device_check_box);
        }
        TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, R.id.device_name_text_view);
        if (deviceNameTextView == null) {
            throw missing(rootView, R.id.device_name_text_view);
        }
        TextView deviceDescriptionTextView = ViewBindings.findChildViewById(rootView, R.id.device_description_text_view);
        if (deviceDescriptionTextView == null) {
            throw missing(rootView, R.id.device_description_text_view);
        }
        // The cast requires the row's root to be a LinearLayout.
        return new CellHomeBaseDeviceBinding((LinearLayout) rootView, deviceCheckBox, deviceNameTextView, deviceDescriptionTextView);
    }

    /**
     * Builds the message from the resource name of the id, for example a name ending in
     * device_name_text_view, so the log identifies the view that was not found.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
