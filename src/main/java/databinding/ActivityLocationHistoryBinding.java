/*
 * Binds the location history screen. inflate builds the view tree, and bind looks up fourteen
 * required children in a fixed order, throwing through missing at the first absent one.
 * getHeaderNameTextView gives a second way to reach deviceName. The selected-device card, select
 * button and spacer are kept as plain View, so callers must cast them for anything more specific.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Views of activity_location_history (LocationHistoryActivity).
 */
public final class ActivityLocationHistoryBinding implements ViewBinding {
    /**
     * Filled by casting the bound view to FrameLayout, so a different root type throws
     * ClassCastException.
     */
    public final FrameLayout root;
    public final ImageView mapStyleImageView;
    public final ImageView mapRecenterImageView;
    /**
     * A third-party seek bar, found by id like the platform views; only the generic assignment
     * checks its type.
     */
    public final IndicatorSeekBar areaManagementCircleSeekBar;
    public final TextView messageTextView1;
    public final TextView descriptionTextView1;
    public final TextView messageTextView2;
    public final TextView descriptionTextView2;
    public final ImageView iconImageView;
    /**
     * A plain View rather than a layout class, so code that needs its children must cast it.
     */
    public final View selectedDeviceLayout;
    public final TextView deviceName;
    public final CircularImageView profileAvatar;
    public final View selectDeviceButton;
    public final TextView textViewNoEventsFound;
    public final View spaceBelowSlider;

    /**
     * Parameters follow the lookup order in bind. Many neighbours share a type, such as
     * messageTextView1 and descriptionTextView1, so passing them out of order swaps fields without
     * any error.
     */
    public ActivityLocationHistoryBinding(FrameLayout root, ImageView mapStyleImageView, ImageView mapRecenterImageView, IndicatorSeekBar areaManagementCircleSeekBar, TextView messageTextView1, TextView descriptionTextView1, TextView messageTextView2, TextView descriptionTextView2, ImageView iconImageView, View selectedDeviceLayout, TextView deviceName, CircularImageView profileAvatar, View selectDeviceButton, TextView textViewNoEventsFound, View spaceBelowSlider) {
        this.root = root;
        this.mapStyleImageView = mapStyleImageView;
        this.mapRecenterImageView = mapRecenterImageView;
        this.areaManagementCircleSeekBar = areaManagementCircleSeekBar;
        this.messageTextView1 = messageTextView1;
        this.descriptionTextView1 = descriptionTextView1;
        this.messageTextView2 = messageTextView2;
        this.descriptionTextView2 = descriptionTextView2;
        this.iconImageView = iconImageView;
        this.selectedDeviceLayout = selectedDeviceLayout;
        this.deviceName = deviceName;
        this.profileAvatar = profileAvatar;
        this.selectDeviceButton = selectDeviceButton;
        this.textViewNoEventsFound = textViewNoEventsFound;
        this.spaceBelowSlider = spaceBelowSlider;
    }

    /** The selected-device card's name line, under the name HistoryDataConsumer reads (it shows the profile name when there are no events). */
    public TextView getHeaderNameTextView() {
        return deviceName;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityLocationHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params only. The root is added when attachToParent is true, which
     * needs a non-null parent, and this happens before bind, so a failed bind leaves it attached.
     */
    public static ActivityLocationHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_location_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    public static ActivityLocationHistoryBinding bind(View rootView) {
        // Left unset here; every path assigns it before the lookup that reads it.
        int id;
        id = R.id.map_style_image_view;
        ImageView mapStyleImageView = ViewBindings.findChildViewById(rootView, id);
        if (mapStyleImageView == null) {
            throw missing(rootView, id);
        }
        id = R.id.map_recenter_image_view;
        ImageView mapRecenterImageView = ViewBindings.findChildViewById(rootView, id);
        if (mapRecenterImageView == null) {
            throw missing(rootView, id);
        }
        // A view with this id of another type fails with ClassCastException on assignment, not at
        // the null check.
        id = R.id.area_management_circle_seek_bar;
        IndicatorSeekBar areaManagementCircleSeekBar = ViewBindings.findChildViewById(rootView, id);
        if (areaManagementCircleSeekBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.message_text_view_1;
        TextView messageTextView1 = ViewBindings.findChildViewById(rootView, id);
        if (messageTextView1 == null) {
            throw missing(rootView, id);
        }
        id = R.id.description_text_view_1;
        TextView descriptionTextView1 = ViewBindings.findChildViewById(rootView, id);
        if (descriptionTextView1 == null) {
            throw missing(rootView, id);
        }
        id = R.id.message_text_view_2;
        TextView messageTextView2 = ViewBindings.findChildViewById(rootView, id);
        if (messageTextView2 == null) {
            throw missing(rootView, id);
        }
        id = R.id.description_text_view_2;
        TextView descriptionTextView2 = ViewBindings.findChildViewById(rootView, id);
        if (descriptionTextView2 == null) {
            throw missing(rootView, id);
        }
        id = R.id.icon_image_view;
        ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
        if (iconImageView == null) {
            throw missing(rootView, id);
        }
        id = R.id.selected_device_layout;
        View selectedDeviceLayout = ViewBindings.findChildViewById(rootView, id);
        if (selectedDeviceLayout == null) {
            throw missing(rootView, id);
        }
        id = R.id.device_name;
        TextView deviceName = ViewBindings.findChildViewById(rootView, id);
        if (deviceName == null) {
            throw missing(rootView, id);
        }
        id = R.id.profile_avatar;
        CircularImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
        if (profileAvatar == null) {
            throw missing(rootView, id);
        }
        id = R.id.select_device_button;
        View selectDeviceButton = ViewBindings.findChildViewById(rootView, id);
        if (selectDeviceButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.text_view_no_events_found;
        TextView textViewNoEventsFound = ViewBindings.findChildViewById(rootView, id);
        if (textViewNoEventsFound == null) {
            throw missing(rootView, id);
        }
        // Last lookup; past this check all fourteen views exist.
        id = R.id.space_below_slider;
        View spaceBelowSlider = ViewBindings.findChildViewById(rootView, id);
        if (spaceBelowSlider == null) {
            throw missing(rootView, id);
        }
        // Argument order must match the constructor, since adjacent parameters share types.
        return new ActivityLocationHistoryBinding((FrameLayout) rootView, mapStyleImageView, mapRecenterImageView, areaManagementCircleSeekBar, messageTextView1, descriptionTextView1, messageTextView2, descriptionTextView2, iconImageView, selectedDeviceLayout, deviceName, profileAvatar, selectDeviceButton, textViewNoEventsFound, spaceBelowSlider);
    }

    /**
     * Returns the exception instead of throwing it, so each call site writes throw missing(...)
     * and the compiler sees that the path ends.
     */
    private static NullPointerException missing(View rootView, int id) {
        // Message is the fixed prefix plus getResourceName, for example "<package>:id/device_name"
        // when the name view is absent.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
