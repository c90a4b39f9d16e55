/*
 * Inflates or binds the profile devices layout and keeps its eleven views in final fields. inflate
 * builds the view tree without a parent and then calls bind. bind looks up each required child by
 * id and throws a NullPointerException naming the first missing one. Only after all ten children
 * are found does it cast them into the private constructor, so a holder built here never carries a
 * null view.
 */
package databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import app.resources4.ViewIds;

/**
 * Views of activity_profile_devices (ProfileDevicesActivity): the profile's devices, the list of
 * all devices behind "see all", the search field, the auto-assign switch and the add button.
 */
public final class ActivityProfileDevicesBinding implements ViewBinding {
    /**
     * The view that bind received, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout root;
    public final Button addDeviceButton;
    public final RecyclerView allDevicesRecyclerView;
    public final ImageView arrowImageView;
    public final SwitchCompat autoAssignSwitch;
    public final TextView banner;
    public final Group emptyListGroup;
    public final TextView emptyTextView;
    public final RecyclerView profileDevicesRecyclerView;
    public final TextInputEditText searchTextInputEditText;
    public final ConstraintLayout seeAllConstraintLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityProfileDevicesBinding(ConstraintLayout root, Button addDeviceButton,
            RecyclerView allDevicesRecyclerView, ImageView arrowImageView, SwitchCompat autoAssignSwitch,
            TextView banner, Group emptyListGroup, TextView emptyTextView, RecyclerView profileDevicesRecyclerView,
            TextInputEditText searchTextInputEditText, ConstraintLayout seeAllConstraintLayout) {
        this.root = root;
        this.addDeviceButton = addDeviceButton;
        this.allDevicesRecyclerView = allDevicesRecyclerView;
        this.arrowImageView = arrowImageView;
        this.autoAssignSwitch = autoAssignSwitch;
        this.banner = banner;
        this.emptyListGroup = emptyListGroup;
        this.emptyTextView = emptyTextView;
        this.profileDevicesRecyclerView = profileDevicesRecyclerView;
        this.searchTextInputEditText = searchTextInputEditText;
        this.seeAllConstraintLayout = seeAllConstraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the root gets no parent
     * LayoutParams. The caller must add it to a hierarchy or set it as content.
     */
    public static ActivityProfileDevicesBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(app.resources4.R.layout.activity_profile_devices, null, false);
        return bind(view);
    }

    /** Throws, naming the view, when one of the views is missing. */
    public static ActivityProfileDevicesBinding bind(View view) {
        // The order of these ids is the order of the casts below: views[0] becomes addDeviceButton
        // and views[9] becomes seeAllConstraintLayout. Adding or moving an id means changing both
        // places.
        int[] ids = {ViewIds.add_device_button, ViewIds.all_devices_recycler_view, ViewIds.arrow_image_view,
                ViewIds.auto_assign_switch, ViewIds.banner, ViewIds.empty_list_group, ViewIds.empty_text_view,
                ViewIds.profile_devices_recycler_view, ViewIds.search_text_input_edit_text,
                ViewIds.see_all_constraint_layout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Stops at the first gap. For example, if the first four ids are found but banner
            // (index 4) is missing, the loop throws before looking up index 5, and the message
            // names only banner.
            if (views[i] == null) {
                Resources resources = view.getResources();
                throw new NullPointerException("Missing required view with ID: " + resources.getResourceName(ids[i]));
            }
        }
        // The root itself is cast to ConstraintLayout. A layout whose root has another type fails
        // here with a ClassCastException, and so does a child whose id matches but whose type
        // differs.
        return new ActivityProfileDevicesBinding((ConstraintLayout) view, (Button) views[0], (RecyclerView) views[1],
                (ImageView) views[2], (SwitchCompat) views[3], (TextView) views[4], (Group) views[5],
                (TextView) views[6], (RecyclerView) views[7], (TextInputEditText) views[8],
                (ConstraintLayout) views[9]);
    }
}
