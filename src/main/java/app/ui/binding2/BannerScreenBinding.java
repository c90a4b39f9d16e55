package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.avast.android.ui.view.Banner;

public final class BannerScreenBinding implements ViewBinding {
    public final Banner banner;
    public final ConstraintLayout constraintLayout;
    public final TextView text;
    public final ImageView textImageView;
    public final LinearLayout textsLayout;
    public final ImageView topImageView;
    public final ConstraintLayout rootView;
    /**
     * From here on, each field is filled by the group argument at the same position in the
     * constructor.
     */
    public final ConstraintLayout constraintLayout3;
    public final TextView text3;
    public final TextView text6;
    public final ImageView imageView24;
    public final TextView text12;
    public final ConstraintLayout constraintLayout7;
    public final TextView text15;
    public final ImageView imageView31;
    public final ConstraintLayout constraintLayout9;
    public final TextView text18;
    public final ImageView accessoryImageView2;
    public final ConstraintLayout constraintLayout12;
    public final TextView textViewAction;
    public final TextView titleTextView;
    public final ConstraintLayout constraintLayout15;
    public final TextView action;
    public final View view;
    public final ConstraintLayout constraintLayout19;
    public final TextView text31;
    public final ImageView imageView35;
    public final View view2;
    public final ConstraintLayout constraintTextsView;
    public final TextView labelText;
    public final ConstraintLayout accordionView;
    public final TextView actionsLayout;
    public final ConstraintLayout constraintLayout45;
    public final ConstraintLayout slidersView;
    public final ConstraintLayout constraintLayout47;
    public final ConstraintLayout stackControlView;
    public final ConstraintLayout stepperViewsView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments after topImageView are named group through group30 but land in fields with other
     * names, in order. For example, group goes to constraintLayout3, group6 (a ConstraintLayout)
     * to constraintLayout7, group7 (a TextView) to text15, and group30 to stepperViewsView. Many
     * neighbours share a type, such as the ConstraintLayout run from group26 to group30, so a
     * swapped argument compiles and binds the wrong view. Keep this list and every caller in the
     * same order.
     */
    public BannerScreenBinding(ConstraintLayout rootView, ImageView textImageView, ConstraintLayout constraintLayout, TextView text, Banner banner, LinearLayout textsLayout, ImageView topImageView, ConstraintLayout group, TextView group2, TextView group3, ImageView group4, TextView group5, ConstraintLayout group6, TextView group7, ImageView group8, ConstraintLayout group9, TextView group10, ImageView group11, ConstraintLayout group12, TextView group13, TextView group14, ConstraintLayout group15, TextView group16, View group17, ConstraintLayout group18, TextView group19, ImageView group20, View group21, ConstraintLayout group22, TextView group23, ConstraintLayout group24, TextView group25, ConstraintLayout group26, ConstraintLayout group27, ConstraintLayout group28, ConstraintLayout group29, ConstraintLayout group30) {
        this.rootView = rootView;
        this.textImageView = textImageView;
        this.constraintLayout = constraintLayout;
        this.text = text;
        this.banner = banner;
        this.textsLayout = textsLayout;
        this.topImageView = topImageView;
        this.constraintLayout3 = group;
        this.text3 = group2;
        this.text6 = group3;
        this.imageView24 = group4;
        this.text12 = group5;
        this.constraintLayout7 = group6;
        this.text15 = group7;
        this.imageView31 = group8;
        this.constraintLayout9 = group9;
        this.text18 = group10;
        this.accessoryImageView2 = group11;
        this.constraintLayout12 = group12;
        this.textViewAction = group13;
        this.titleTextView = group14;
        this.constraintLayout15 = group15;
        this.action = group16;
        this.view = group17;
        this.constraintLayout19 = group18;
        this.text31 = group19;
        this.imageView35 = group20;
        this.view2 = group21;
        this.constraintTextsView = group22;
        this.labelText = group23;
        this.accordionView = group24;
        this.actionsLayout = group25;
        this.constraintLayout45 = group26;
        this.slidersView = group27;
        this.constraintLayout47 = group28;
        this.stackControlView = group29;
        this.stepperViewsView = group30;
        findNamedViews();
    }

    /**
     * The device details screen (layout activity_device_details): the root is the only typed slot
     * it fills; its rows and values are the by-id fields below.
     */
    public static BannerScreenBinding inflate(LayoutInflater inflater) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(app.resources4.R.layout.activity_device_details, null, false);
        return new BannerScreenBinding(root, null, null, null, (Banner) root.findViewById(app.resources4.ViewIds.banner), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /** Looked up by id (default_map_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup defaultMapLayout;
    /** Looked up by id (internet_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup internetLayout;
    /** Looked up by id (remove_device_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup removeDeviceLayout;
    /** Looked up by id (wipe_device_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup wipeDeviceLayout;
    /** Looked up by id (restrict_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup restrictLayout;
    /** Looked up by id (device_status_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup deviceStatusLayout;
    /** Looked up by id (locate_now_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup locateNowLayout;
    /** Looked up by id (ring_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup ringLayout;
    /** Looked up by id (battery_container) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup batteryContainer;
    /** Looked up by id (device_id_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup deviceIdLayout;
    /** Looked up by id (last_seen_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup lastSeenLayout;
    /** Looked up by id (internet_fab_border_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View internetFabBorderView;
    /** Looked up by id (device_management_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView deviceManagementTextView;
    /** Looked up by id (assigned_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup assignedLayout;
    /** Looked up by id (device_name_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup deviceNameLayout;
    /** Looked up by id (default_map_title_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView defaultMapTitleTextView;
    /** Looked up by id (default_map_value_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView defaultMapValueTextView;
    /** Looked up by id (device_id_value_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView deviceIdValueTextView;
    /** Looked up by id (last_seen_value_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView lastSeenValueTextView;
    /** Looked up by id (device_phone_number_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup devicePhoneNumberLayout;
    /** Looked up by id (device_phone_number_value_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView devicePhoneNumberValueTextView;
    /** Looked up by id (device_management_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup deviceManagementLayout;

    /** Looked up by id (device_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView deviceImageView;
    /** Looked up by id (assigned_value_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView assignedValueTextView;
    /** Looked up by id (device_name_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView deviceNameTextView;
    /** Looked up by id (device_name_value_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView deviceNameValueTextView;
    /** Looked up by id (device_battery_level_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView deviceBatteryLevelImageView;
    /** Looked up by id (device_battery_level_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView deviceBatteryLevelView;
    /** Looked up by id (device_status_value_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView deviceStatusValueTextView;
    /** Looked up by id (device_status_color_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View deviceStatusColorView;
    /** Looked up by id (internet_fab) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public com.google.android.material.floatingactionbutton.FloatingActionButton internetFab;
    /** Looked up by id (internet_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView internetTextView;
    /** Looked up by id (default_map_arrow_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView defaultMapArrowImageView;
    /** Looked up by id (assigned_arrow_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView assignedArrowImageView;
    /** Looked up by id (device_name_arrow_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView deviceNameArrowImageView;
    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View defaultMapLayoutView = namedRoot.findViewById(app.resources4.ViewIds.default_map_layout);
        defaultMapLayout = defaultMapLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) defaultMapLayoutView : null;
        View internetLayoutView = namedRoot.findViewById(app.resources4.ViewIds.internet_layout);
        internetLayout = internetLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) internetLayoutView : null;
        View removeDeviceLayoutView = namedRoot.findViewById(app.resources4.ViewIds.remove_device_layout);
        removeDeviceLayout = removeDeviceLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) removeDeviceLayoutView : null;
        View wipeDeviceLayoutView = namedRoot.findViewById(app.resources4.ViewIds.wipe_device_layout);
        wipeDeviceLayout = wipeDeviceLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) wipeDeviceLayoutView : null;
        View restrictLayoutView = namedRoot.findViewById(app.resources4.ViewIds.restrict_layout);
        restrictLayout = restrictLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) restrictLayoutView : null;
        View deviceStatusLayoutView = namedRoot.findViewById(app.resources4.ViewIds.device_status_layout);
        deviceStatusLayout = deviceStatusLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) deviceStatusLayoutView : null;
        View locateNowLayoutView = namedRoot.findViewById(app.resources4.ViewIds.locate_now_layout);
        locateNowLayout = locateNowLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) locateNowLayoutView : null;
        View ringLayoutView = namedRoot.findViewById(app.resources4.ViewIds.ring_layout);
        ringLayout = ringLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) ringLayoutView : null;
        View batteryContainerView = namedRoot.findViewById(app.resources4.ViewIds.battery_container);
        batteryContainer = batteryContainerView instanceof android.view.ViewGroup ? (android.view.ViewGroup) batteryContainerView : null;
        View deviceIdLayoutView = namedRoot.findViewById(app.resources4.ViewIds.device_id_layout);
        deviceIdLayout = deviceIdLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) deviceIdLayoutView : null;
        View lastSeenLayoutView = namedRoot.findViewById(app.resources4.ViewIds.last_seen_layout);
        lastSeenLayout = lastSeenLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) lastSeenLayoutView : null;
        View internetFabBorderViewView = namedRoot.findViewById(app.resources4.ViewIds.internet_fab_border_view);
        internetFabBorderView = internetFabBorderViewView instanceof android.view.View ? (android.view.View) internetFabBorderViewView : null;
        View deviceManagementTextViewView = namedRoot.findViewById(app.resources4.ViewIds.device_management_text_view);
        deviceManagementTextView = deviceManagementTextViewView instanceof android.widget.TextView ? (android.widget.TextView) deviceManagementTextViewView : null;
        View assignedLayoutView = namedRoot.findViewById(app.resources4.ViewIds.assigned_layout);
        assignedLayout = assignedLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) assignedLayoutView : null;
        View deviceNameLayoutView = namedRoot.findViewById(app.resources4.ViewIds.device_name_layout);
        deviceNameLayout = deviceNameLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) deviceNameLayoutView : null;
        View defaultMapTitleTextViewView = namedRoot.findViewById(app.resources4.ViewIds.default_map_title_text_view);
        defaultMapTitleTextView = defaultMapTitleTextViewView instanceof android.widget.TextView ? (android.widget.TextView) defaultMapTitleTextViewView : null;
        View defaultMapValueTextViewView = namedRoot.findViewById(app.resources4.ViewIds.default_map_value_text_view);
        defaultMapValueTextView = defaultMapValueTextViewView instanceof android.widget.TextView ? (android.widget.TextView) defaultMapValueTextViewView : null;
        View deviceIdValueTextViewView = namedRoot.findViewById(app.resources4.ViewIds.device_id_value_text_view);
        deviceIdValueTextView = deviceIdValueTextViewView instanceof android.widget.TextView ? (android.widget.TextView) deviceIdValueTextViewView : null;
        View lastSeenValueTextViewView = namedRoot.findViewById(app.resources4.ViewIds.last_seen_value_text_view);
        lastSeenValueTextView = lastSeenValueTextViewView instanceof android.widget.TextView ? (android.widget.TextView) lastSeenValueTextViewView : null;
        View devicePhoneNumberLayoutView = namedRoot.findViewById(app.resources4.ViewIds.device_phone_number_layout);
        devicePhoneNumberLayout = devicePhoneNumberLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) devicePhoneNumberLayoutView : null;
        View devicePhoneNumberValueTextViewView = namedRoot.findViewById(app.resources4.ViewIds.device_phone_number_value_text_view);
        devicePhoneNumberValueTextView = devicePhoneNumberValueTextViewView instanceof android.widget.TextView ? (android.widget.TextView) devicePhoneNumberValueTextViewView : null;
        View deviceManagementLayoutView = namedRoot.findViewById(app.resources4.ViewIds.device_management_layout);
        deviceManagementLayout = deviceManagementLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) deviceManagementLayoutView : null;
        View deviceImageViewView = namedRoot.findViewById(app.resources4.ViewIds.device_image_view);
        deviceImageView = deviceImageViewView instanceof android.widget.ImageView ? (android.widget.ImageView) deviceImageViewView : null;
        View assignedValueTextViewView = namedRoot.findViewById(app.resources4.ViewIds.assigned_value_text_view);
        assignedValueTextView = assignedValueTextViewView instanceof android.widget.TextView ? (android.widget.TextView) assignedValueTextViewView : null;
        View deviceNameTextViewView = namedRoot.findViewById(app.resources4.ViewIds.device_name_text_view);
        deviceNameTextView = deviceNameTextViewView instanceof android.widget.TextView ? (android.widget.TextView) deviceNameTextViewView : null;
        View deviceNameValueTextViewView = namedRoot.findViewById(app.resources4.ViewIds.device_name_value_text_view);
        deviceNameValueTextView = deviceNameValueTextViewView instanceof android.widget.TextView ? (android.widget.TextView) deviceNameValueTextViewView : null;
        View deviceBatteryLevelImageViewView = namedRoot.findViewById(app.resources4.ViewIds.device_battery_level_image_view);
        deviceBatteryLevelImageView = deviceBatteryLevelImageViewView instanceof android.widget.ImageView ? (android.widget.ImageView) deviceBatteryLevelImageViewView : null;
        View deviceBatteryLevelViewView = namedRoot.findViewById(app.resources4.ViewIds.device_battery_level_view);
        deviceBatteryLevelView = deviceBatteryLevelViewView instanceof android.widget.TextView ? (android.widget.TextView) deviceBatteryLevelViewView : null;
        View deviceStatusValueTextViewView = namedRoot.findViewById(app.resources4.ViewIds.device_status_value_text_view);
        deviceStatusValueTextView = deviceStatusValueTextViewView instanceof android.widget.TextView ? (android.widget.TextView) deviceStatusValueTextViewView : null;
        View deviceStatusColorViewView = namedRoot.findViewById(app.resources4.ViewIds.device_status_color_view);
        deviceStatusColorView = deviceStatusColorViewView instanceof android.view.View ? (android.view.View) deviceStatusColorViewView : null;
        View internetFabView = namedRoot.findViewById(app.resources4.ViewIds.internet_fab);
        internetFab = internetFabView instanceof com.google.android.material.floatingactionbutton.FloatingActionButton ? (com.google.android.material.floatingactionbutton.FloatingActionButton) internetFabView : null;
        View internetTextViewView = namedRoot.findViewById(app.resources4.ViewIds.internet_text_view);
        internetTextView = internetTextViewView instanceof android.widget.TextView ? (android.widget.TextView) internetTextViewView : null;
        View defaultMapArrowImageViewView = namedRoot.findViewById(app.resources4.ViewIds.default_map_arrow_image_view);
        defaultMapArrowImageView = defaultMapArrowImageViewView instanceof android.widget.ImageView ? (android.widget.ImageView) defaultMapArrowImageViewView : null;
        View assignedArrowImageViewView = namedRoot.findViewById(app.resources4.ViewIds.assigned_arrow_image_view);
        assignedArrowImageView = assignedArrowImageViewView instanceof android.widget.ImageView ? (android.widget.ImageView) assignedArrowImageViewView : null;
        View deviceNameArrowImageViewView = namedRoot.findViewById(app.resources4.ViewIds.device_name_arrow_image_view);
        deviceNameArrowImageView = deviceNameArrowImageViewView instanceof android.widget.ImageView ? (android.widget.ImageView) deviceNameArrowImageViewView : null;
    }
}
