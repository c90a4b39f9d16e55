package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.binding.StatusToolbarBinding;

/**
 * One binding type shared by several layouts. Each constructor fixes variant to its own value (0,
 * 1, 2, 3, 4, 6, 7 or 8) and fills the same generic fields, so what leadingView, mainText and the
 * others hold depends on which constructor ran. Casts of the View fields must follow the parameter
 * types of that constructor.
 */
public final class ItemLayoutBinding implements ViewBinding {
    // Identifies which layout this shared binding class was constructed for.
    public final int variant;
    public final ConstraintLayout rootView;
    public final View leadingView;
    public final TextView mainText;
    public final View controlView;
    public final View detailView;
    public final View extraView;
    public final View trailingView;
    /**
     * Typed Object because the variant 0 constructor stores a StatusToolbarBinding here, which is
     * not a View. The other constructors store plain widgets.
     */
    public final Object endItem;

    /** Variant 9 only (null otherwise): the section root and its switches, by the names ProfileBinder reads. */
    public android.view.ViewGroup sectionRoot;
    public SwitchCompat otherAlertsSwitch;
    public SwitchCompat ownAlertsSwitch;
    public SwitchCompat shareMyLocationSwitch;
    public View shareMyLocationDividerView;

    /**
     * Variant 9: the profile settings section of fragment_profile_settings (a LinearLayout, so rootView is
     * null and getRoot() gives the section). mainText is the other-alerts switch (its label names the
     * profile), detailView the share-my-location switch (its label is the description; the app's ids have
     * no separate description view).
     */
    public ItemLayoutBinding(LinearLayout section, SwitchCompat otherAlertsSwitch, SwitchCompat ownAlertsSwitch, SwitchCompat shareMyLocationSwitch, View shareMyLocationDividerView) {
        this.variant = 9;
        this.rootView = null;
        this.sectionRoot = section;
        this.otherAlertsSwitch = otherAlertsSwitch;
        this.ownAlertsSwitch = ownAlertsSwitch;
        this.shareMyLocationSwitch = shareMyLocationSwitch;
        this.shareMyLocationDividerView = shareMyLocationDividerView;
        this.mainText = otherAlertsSwitch;
        this.detailView = shareMyLocationSwitch;
        this.leadingView = otherAlertsSwitch;
        this.controlView = ownAlertsSwitch;
        this.extraView = shareMyLocationSwitch;
        this.trailingView = shareMyLocationDividerView;
        this.endItem = null;
    }

    /** Binds variant 9 from the whole profile settings screen (the section is looked up by id). */
    public static ItemLayoutBinding bind(View screenRoot) {
        int id = app.resources4.ViewIds.profile_settings_section;
        bind: {
            LinearLayout section = screenRoot.findViewById(id);
            if (section == null) break bind;
            id = app.resources4.ViewIds.receive_push_notifications_from_other_switch;
            SwitchCompat otherAlerts = section.findViewById(id);
            if (otherAlerts == null) break bind;
            id = app.resources4.ViewIds.receive_own_push_notifications_switch;
            SwitchCompat ownAlerts = section.findViewById(id);
            if (ownAlerts == null) break bind;
            id = app.resources4.ViewIds.share_my_location_switch;
            SwitchCompat shareLocation = section.findViewById(id);
            if (shareLocation == null) break bind;
            id = app.resources4.ViewIds.share_my_location_divider_view;
            View shareLocationDivider = section.findViewById(id);
            if (shareLocationDivider == null) break bind;
            return new ItemLayoutBinding(section, otherAlerts, ownAlerts, shareLocation, shareLocationDivider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(screenRoot.getResources().getResourceName(id)));
    }

    /**
     * Variant 4. Parameter order differs from field order: the icon goes to trailingView, the
     * switch to leadingView and the top layout to controlView.
     */
    public ItemLayoutBinding(ConstraintLayout rootView2, ImageView notificationIcon, SwitchCompat permissionSwitch, TextView notificationText, TextView permissionText, TextView subtitleText, ConstraintLayout topLayout, View bottomDivider) {
        this.variant = 4;
        this.rootView = rootView2;
        this.trailingView = notificationIcon;
        this.leadingView = permissionSwitch;
        this.mainText = notificationText;
        this.detailView = permissionText;
        this.extraView = subtitleText;
        this.controlView = topLayout;
        this.endItem = bottomDivider;
        findNamedViews();
    }

    /**
     * Variant 7. The two RadioButtons land in controlView and endItem, so callers must cast both
     * fields to reach the button API.
     */
    public ItemLayoutBinding(ConstraintLayout rootView2, TextView mainText, ConstraintLayout leadingView, RadioButton controlView, View extraView, TextView detailView, ConstraintLayout trailingView, RadioButton endItem) {
        this.variant = 7;
        this.rootView = rootView2;
        this.mainText = mainText;
        this.leadingView = leadingView;
        this.controlView = controlView;
        this.extraView = extraView;
        this.detailView = detailView;
        this.trailingView = trailingView;
        this.endItem = endItem;
        findNamedViews();
    }

    /**
     * Variant 0. The Guideline is stored as leadingView, and endItem holds the nested toolbar
     * binding rather than a view.
     */
    public ItemLayoutBinding(ConstraintLayout rootView2, Guideline iconGuideline, Button addButton, TextView addressText, ImageView closeButton, TextView latLongText, TextView labelText, StatusToolbarBinding statusToolbar) {
        this.variant = 0;
        this.rootView = rootView2;
        this.leadingView = iconGuideline;
        this.controlView = addButton;
        this.mainText = addressText;
        this.trailingView = closeButton;
        this.detailView = latLongText;
        this.extraView = labelText;
        this.endItem = statusToolbar;
        findNamedViews();
    }

    /**
     * Variant 6. The EditText is in extraView and the RatingBar in trailingView. Reading input
     * requires casting these fields back.
     */
    public ItemLayoutBinding(ConstraintLayout rootView2, LinearLayout layout, Button submitButton, EditText codeInput, RatingBar ratingBar, Button resendButton, TextView headerText, TextView messageText) {
        this.variant = 6;
        this.rootView = rootView2;
        this.leadingView = layout;
        this.controlView = submitButton;
        this.extraView = codeInput;
        this.trailingView = ratingBar;
        this.endItem = resendButton;
        this.mainText = headerText;
        this.detailView = messageText;
        findNamedViews();
    }

    public ItemLayoutBinding(ConstraintLayout rootView2, Group leadingView, CircularImageView controlView, ImageView trailingView, View detailView, RadioButton extraView, TextView mainText, ImageView endItem) {
        this.variant = 2;
        this.rootView = rootView2;
        this.leadingView = leadingView;
        this.controlView = controlView;
        this.trailingView = trailingView;
        this.detailView = detailView;
        this.extraView = extraView;
        this.mainText = mainText;
        this.endItem = endItem;
        findNamedViews();
    }

    /**
     * All constructors take eight views after the root. Overloads are told apart only by parameter
     * types, so an argument of an ambiguous static type, such as a bare null, does not select a
     * constructor.
     */
    public ItemLayoutBinding(ConstraintLayout rootView2, ImageView trailingView, ImageView leadingView, TextView mainText, TextView detailView, RecyclerView controlView, FloatingActionButton extraView, FloatingActionButton endItem) {
        this.variant = 3;
        this.rootView = rootView2;
        this.trailingView = trailingView;
        this.leadingView = leadingView;
        this.mainText = mainText;
        this.detailView = detailView;
        this.controlView = controlView;
        this.extraView = extraView;
        this.endItem = endItem;
        findNamedViews();
    }

    /**
     * Variant 1. leadingView and controlView hold Barriers, which are layout helpers and draw
     * nothing.
     */
    public ItemLayoutBinding(ConstraintLayout rootView2, Barrier container, Barrier sliderControl, LinearLayout weekSlider, TextView dateText, TextView summaryText, TextView barText, TextView warningText) {
        this.variant = 1;
        this.rootView = rootView2;
        this.leadingView = container;
        this.controlView = sliderControl;
        this.trailingView = weekSlider;
        this.mainText = dateText;
        this.detailView = summaryText;
        this.extraView = barText;
        this.endItem = warningText;
        findNamedViews();
    }

    public ItemLayoutBinding(ConstraintLayout rootView2, View iconView, TextView musicButton, SwitchCompat angleSwitch, View indicatorLight, SwitchCompat speedSwitch, View arrowView, SwitchCompat flashSwitch) {
        this.variant = 8;
        this.rootView = rootView2;
        this.leadingView = iconView;
        this.mainText = musicButton;
        this.controlView = angleSwitch;
        this.detailView = indicatorLight;
        this.extraView = speedSwitch;
        this.trailingView = arrowView;
        this.endItem = flashSwitch;
        findNamedViews();
    }

    /**
     * Every branch returns the same field, so the result never depends on variant. No constructor
     * sets 5, and unknown values fall to default with the same result.
     */
    public final ConstraintLayout rootLayout() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            case 2:
                return this.rootView;
            case 3:
                return this.rootView;
            case 4:
                return this.rootView;
            case 5:
                return this.rootView;
            case 6:
                return this.rootView;
            case 7:
                return this.rootView;
            case 8:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * Always resolves to the ConstraintLayout given as the first constructor argument.
     */
    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return rootLayout();
            case 1:
                return rootLayout();
            case 2:
                return rootLayout();
            case 3:
                return rootLayout();
            case 4:
                return rootLayout();
            case 5:
                return rootLayout();
            case 6:
                return rootLayout();
            case 7:
                return rootLayout();
            case 8:
                return rootLayout();
            case 9:
                return sectionRoot;
            default:
                return rootLayout();
        }
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout();
    }

    /** Variant 1 (cell_alert): the banner's button column. */
    public final LinearLayout getButtonList() {
        return (LinearLayout) trailingView;
    }

    /** Variant 1 (cell_alert): the "2 of 3" page index. */
    public final TextView getTextViewBannerNumber() {
        return mainText;
    }

    /** Variant 1 (cell_alert): the banner's body text. */
    public final TextView getTextViewBody() {
        return (TextView) detailView;
    }

    /** Variant 1 (cell_alert): the device name line. */
    public final TextView getTextViewDeviceName() {
        return (TextView) extraView;
    }

    /** Variant 1 (cell_alert): the banner's title. */
    public final TextView getTextViewTitle() {
        return (TextView) endItem;
    }

    /** The scheduled alert row's texts under the names ScheduledAlertAdapter reads. */
    public TextView getTitleText() {
        return mainText;
    }

    public TextView getSubtitleText() {
        return (TextView) detailView;
    }

    /** The alert's on/off switch, which also shows its title. */
    public androidx.appcompat.widget.SwitchCompat getFirstView() {
        return (androidx.appcompat.widget.SwitchCompat) leadingView;
    }

    public TextView getThirdView() {
        return (TextView) extraView;
    }

    /** Looked up by id (cell_safezone_profiles_recycler_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public androidx.recyclerview.widget.RecyclerView cellSafezoneProfilesRecyclerView;
    /** Looked up by id (cell_safezone_expand_profiles) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View cellSafezoneExpandProfiles;
    /** Looked up by id (radio_profile_selected) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View radioProfileSelected;
    /** Looked up by id (dialog_rate_app_feedback_cancel_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.Button cancelButton;
    /** Looked up by id (bottom_line) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View bottomLine;
    /** Looked up by id (border_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView borderImageView;
    /** Looked up by id (avatar_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView avatarImageView;
    /** Looked up by id (text_view_profile_name) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView textViewProfileName;
    /** Looked up by id (avatar_image) under the name callers use (a Group in cell_profile_assign); null when the layout lacks it. */
    public android.view.View avatarImage;
    /** Looked up by id (unmanaged_devices_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View unmanagedDevicesView;
    /** Looked up by id (cell_safezone_profiles_degraded) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View cellSafezoneProfilesDegraded;
    /** Looked up by id (dialog_rate_app_feedback_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View feedbackTextView;
    /** Looked up by id (dialog_rate_app_feedback_form_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View formEditText;
    /** Looked up by id (dialog_rate_app_feedback_rating_bar) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View ratingBar;
    /** Looked up by id (dialog_rate_app_feedback_submit_button) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View submitButton;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        View namedRoot = getRoot();
        View cellSafezoneProfilesRecyclerViewView = namedRoot.findViewById(app.resources4.ViewIds.cell_safezone_profiles_recycler_view);
        cellSafezoneProfilesRecyclerView = cellSafezoneProfilesRecyclerViewView instanceof androidx.recyclerview.widget.RecyclerView ? (androidx.recyclerview.widget.RecyclerView) cellSafezoneProfilesRecyclerViewView : null;
        View cellSafezoneExpandProfilesView = namedRoot.findViewById(app.resources4.ViewIds.cell_safezone_expand_profiles);
        cellSafezoneExpandProfiles = cellSafezoneExpandProfilesView instanceof android.view.View ? (android.view.View) cellSafezoneExpandProfilesView : null;
        View radioProfileSelectedView = namedRoot.findViewById(app.resources4.ViewIds.radio_profile_selected);
        radioProfileSelected = radioProfileSelectedView instanceof android.view.View ? (android.view.View) radioProfileSelectedView : null;
        View cancelButtonView = namedRoot.findViewById(app.resources4.ViewIds.dialog_rate_app_feedback_cancel_button);
        cancelButton = cancelButtonView instanceof android.widget.Button ? (android.widget.Button) cancelButtonView : null;
        View bottomLineView = namedRoot.findViewById(app.resources4.ViewIds.bottom_line);
        bottomLine = bottomLineView instanceof android.view.View ? (android.view.View) bottomLineView : null;
        View borderImageViewView = namedRoot.findViewById(app.resources4.ViewIds.border_image_view);
        borderImageView = borderImageViewView instanceof android.widget.ImageView ? (android.widget.ImageView) borderImageViewView : null;
        View avatarImageViewView = namedRoot.findViewById(app.resources4.ViewIds.avatar_image_view);
        avatarImageView = avatarImageViewView instanceof android.widget.ImageView ? (android.widget.ImageView) avatarImageViewView : null;
        View textViewProfileNameView = namedRoot.findViewById(app.resources4.ViewIds.text_view_profile_name);
        textViewProfileName = textViewProfileNameView instanceof android.widget.TextView ? (android.widget.TextView) textViewProfileNameView : null;
        View avatarImageView = namedRoot.findViewById(app.resources4.ViewIds.avatar_image);
        avatarImage = avatarImageView;
        View unmanagedDevicesViewView = namedRoot.findViewById(app.resources4.ViewIds.unmanaged_devices_view);
        unmanagedDevicesView = unmanagedDevicesViewView instanceof android.view.View ? (android.view.View) unmanagedDevicesViewView : null;
        View cellSafezoneProfilesDegradedView = namedRoot.findViewById(app.resources4.ViewIds.cell_safezone_profiles_degraded);
        cellSafezoneProfilesDegraded = cellSafezoneProfilesDegradedView instanceof android.view.View ? (android.view.View) cellSafezoneProfilesDegradedView : null;
        View feedbackTextViewView = namedRoot.findViewById(app.resources4.ViewIds.dialog_rate_app_feedback_text_view);
        feedbackTextView = feedbackTextViewView instanceof android.view.View ? (android.view.View) feedbackTextViewView : null;
        View formEditTextView = namedRoot.findViewById(app.resources4.ViewIds.dialog_rate_app_feedback_form_edit_text);
        formEditText = formEditTextView instanceof android.view.View ? (android.view.View) formEditTextView : null;
        View ratingBarView = namedRoot.findViewById(app.resources4.ViewIds.dialog_rate_app_feedback_rating_bar);
        ratingBar = ratingBarView instanceof android.view.View ? (android.view.View) ratingBarView : null;
        View submitButtonView = namedRoot.findViewById(app.resources4.ViewIds.dialog_rate_app_feedback_submit_button);
        submitButton = submitButtonView instanceof android.view.View ? (android.view.View) submitButtonView : null;
    }
}
