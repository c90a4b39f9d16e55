package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * One binding type shared by several layouts. Constructors fix variant to 1, 2, 3 or 6, and the
 * first constructor takes any caller-chosen value. Field meaning depends on the constructor used,
 * and bind always produces variant 1.
 */
public final class ContactItemBinding implements ViewBinding {
    // Identifies which layout this shared binding class was constructed for.
    public final int variant;
    public final ConstraintLayout rootView;
    public final View leadingView;
    public final View secondaryView;
    public final TextView titleText;
    public final View iconView;
    public final View detailView;
    public final View trailingView;
    /**
     * Typed Object so the general constructor accepts non-view values. The fixed constructors
     * store a ConstraintLayout, Guideline or SwitchCompat here.
     */
    public final Object endItem;
    public final View extraView;
    /** The seven day buttons of the week day picker (variant 7), Friday first as it is bound. */
    public Button timelimitsDayFriday;
    public Button timelimitsDayMonday;
    public Button timelimitsDaySaturday;
    public Button timelimitsDaySunday;
    public Button timelimitsDayThursday;
    public Button timelimitsDayTuesday;
    public Button timelimitsDayWednesday;

    /**
     * Takes variant from the caller without checking its range. getRoot gives the same result for
     * any value, so a wrong variant only misleads code that branches on the field.
     */
    public ContactItemBinding(ConstraintLayout rootView2, Button leadingView, View secondaryView, TextView titleText, View iconView, View detailView, View trailingView, Object endItem, View extraView, int variant) {
        this.variant = variant;
        this.rootView = rootView2;
        this.leadingView = leadingView;
        this.secondaryView = secondaryView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.detailView = detailView;
        this.trailingView = trailingView;
        this.endItem = endItem;
        this.extraView = extraView;
        if (variant == 7) {
            this.timelimitsDayFriday = leadingView;
            this.timelimitsDayMonday = (Button) secondaryView;
            this.timelimitsDaySaturday = (Button) titleText;
            this.timelimitsDaySunday = (Button) iconView;
            this.timelimitsDayThursday = (Button) detailView;
            this.timelimitsDayTuesday = (Button) trailingView;
            this.timelimitsDayWednesday = (Button) endItem;
        }
        findNamedViews();
    }

    /**
     * Variant 1, the layout bind inflates against. It is the only constructor whose first child is
     * an ImageView followed by a ConstraintLayout.
     */
    public ContactItemBinding(ConstraintLayout rootView2, ImageView canMessageImageView, ConstraintLayout contactEditableAreaConstraintLayout, CircularImageView contactImageView, TextView contactNameTextView, TextView contactNumberTextView, ImageView deleteContactImageView, ConstraintLayout deleteEditContactLayout, TextView editPrimaryContactTextView) {
        this.variant = 1;
        this.rootView = rootView2;
        this.iconView = canMessageImageView;
        this.leadingView = contactEditableAreaConstraintLayout;
        this.secondaryView = contactImageView;
        this.titleText = contactNameTextView;
        this.detailView = contactNumberTextView;
        this.trailingView = deleteContactImageView;
        this.endItem = deleteEditContactLayout;
        this.extraView = editPrimaryContactTextView;
        findNamedViews();
    }

    /**
     * Variant 2. Four Guidelines fill extraView, detailView, trailingView and endItem, and the
     * settings button is in iconView.
     */
    public ContactItemBinding(ConstraintLayout rootView2, CircularImageView contactImageView, TextView contactNumberTextView, View contactNameTextView, Guideline editPrimaryAccountContainer, Guideline editPrimaryContactContainer, Guideline editPrimaryContactText, Guideline editPrimaryNameText, ImageView settingsButton) {
        this.variant = 2;
        this.rootView = rootView2;
        this.leadingView = contactImageView;
        this.titleText = contactNumberTextView;
        this.secondaryView = contactNameTextView;
        this.extraView = editPrimaryAccountContainer;
        this.detailView = editPrimaryContactContainer;
        this.trailingView = editPrimaryContactText;
        this.endItem = editPrimaryNameText;
        this.iconView = settingsButton;
        findNamedViews();
    }

    public ContactItemBinding(ConstraintLayout rootView2, TextView contactNumberTextView, ImageView settingsButton, Guideline editPrimaryAccountContainer, Guideline editPrimaryContactContainer, Guideline editPrimaryContactText, TextView editPrimaryNameText, Guideline editPrimaryNameTextView, ConstraintLayout setupPinButton) {
        this.variant = 3;
        this.rootView = rootView2;
        this.titleText = contactNumberTextView;
        this.iconView = settingsButton;
        this.extraView = editPrimaryAccountContainer;
        this.leadingView = editPrimaryContactContainer;
        this.secondaryView = editPrimaryContactText;
        this.detailView = editPrimaryNameText;
        this.trailingView = editPrimaryNameTextView;
        this.endItem = setupPinButton;
        findNamedViews();
    }

    public ContactItemBinding(ConstraintLayout rootView2, ImageView iconView, TextView titleText, View leadingView, ConstraintLayout secondaryView, TextView detailView, ConstraintLayout trailingView, SwitchCompat endItem, TextView extraView) {
        this.variant = 6;
        this.rootView = rootView2;
        this.iconView = iconView;
        this.titleText = titleText;
        this.leadingView = leadingView;
        this.secondaryView = secondaryView;
        this.detailView = detailView;
        this.trailingView = trailingView;
        this.endItem = endItem;
        this.extraView = extraView;
        findNamedViews();
    }

    /** Variant 7 only (null otherwise): the section root and its family map switch, by the names ProfileBinder reads. */
    public android.view.ViewGroup sectionRoot;
    public SwitchCompat familyMapSwitch;

    /**
     * Variant 7: the child dashboard section of fragment_profile_settings (a LinearLayout, so rootView is
     * null and getRoot() gives the section). titleText is the family map switch, whose label carries the
     * section's description (the app's ids have no separate text view for it).
     */
    public ContactItemBinding(android.widget.LinearLayout section, SwitchCompat familyMapSwitch) {
        this.variant = 7;
        this.rootView = null;
        this.sectionRoot = section;
        this.familyMapSwitch = familyMapSwitch;
        this.titleText = familyMapSwitch;
        this.leadingView = familyMapSwitch;
        this.secondaryView = null;
        this.iconView = null;
        this.detailView = null;
        this.trailingView = null;
        this.endItem = null;
        this.extraView = null;
    }

    /** Binds variant 7 from the whole profile settings screen (child_dashboard_section, looked up by id). */
    public static ContactItemBinding bindChildDashboardSection(View screenRoot) {
        int id = ViewIds.child_dashboard_section;
        android.widget.LinearLayout section = screenRoot.findViewById(id);
        if (section != null) {
            id = ViewIds.family_map_on_child_dashboard_section;
            SwitchCompat familyMapSwitch = section.findViewById(id);
            if (familyMapSwitch != null) {
                return new ContactItemBinding(section, familyMapSwitch);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(screenRoot.getResources().getResourceName(id)));
    }

    /**
     * Looks up eight required children in a fixed order and stops at the first one missing. For
     * example, if contact_image_view is absent, the later five lookups never run and the exception
     * names contact_image_view. Each found view is cast to the type the layout must declare.
     */
    public static ContactItemBinding bind(View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the id that returned
        // null. That is what the exception message reports.
        int id = ViewIds.can_message_image_view;
        ImageView canMessageImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (canMessageImageView != null) {
            id = ViewIds.contact_editable_area_constraint_layout;
            ConstraintLayout contactEditableAreaConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contactEditableAreaConstraintLayout != null) {
                id = ViewIds.contact_image_view;
                CircularImageView contactImageView = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
                if (contactImageView != null) {
                    id = ViewIds.contact_name_text_view;
                    TextView contactNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (contactNameTextView != null) {
                        id = ViewIds.contact_number_text_view;
                        TextView contactNumberTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (contactNumberTextView != null) {
                            id = ViewIds.delete_contact_image_view;
                            ImageView deleteContactImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (deleteContactImageView != null) {
                                id = ViewIds.delete_edit_contact_layout;
                                ConstraintLayout deleteEditContactLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (deleteEditContactLayout != null) {
                                    id = ViewIds.edit_primary_contact_text_view;
                                    TextView editPrimaryContactTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (editPrimaryContactTextView != null) {
                                        // The root is cast to ConstraintLayout only after all
                                        // children are found. A root of another type throws
                                        // ClassCastException here rather than the missing-view
                                        // exception.
                                        return new ContactItemBinding((ConstraintLayout) rootView, canMessageImageView, contactEditableAreaConstraintLayout, contactImageView, contactNameTextView, contactNumberTextView, deleteContactImageView, deleteEditContactLayout, editPrimaryContactTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName throws
        // Resources.NotFoundException instead if the id is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Every branch returns the same ConstraintLayout, so the result never depends on variant.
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
                // The week-day picker (WeekDayPickerView) also passes 7 to the general constructor: its root is rootView.
                return sectionRoot != null ? sectionRoot : rootLayout();
            default:
                return rootLayout();
        }
    }

    /**
     * Every branch returns rootView, whatever variant holds, including values no constructor sets.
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
            default:
                return this.rootView;
        }
    }

    /** The root, under the name the safe zone list reads it by. */
    public final ConstraintLayout getRootLayout() {
        return rootLayout();
    }

    /**
     * The safe zone list (variant 0) reads its views under these names: editLayout is the list
     * (detailView: a RecyclerView there, the contact number text in variant 1) and primaryText the
     * pull-to-refresh layout (trailingView).
     */
    public View editLayout;
    public View primaryText;
    /** The first slot (the contact row's image area; the safe zone list's create button). */
    public View contactImage;

    /** The contact list row's views (variant 1) under the names ContactListAdapter reads. */
    public View getContactImage() {
        return leadingView;
    }

    public TextView getContactNumber() {
        return titleText;
    }

    public com.mikhaellopez.circularimageview.CircularImageView getContactImageView() {
        return (com.mikhaellopez.circularimageview.CircularImageView) secondaryView;
    }

    public TextView getEditLayout() {
        return (TextView) detailView;
    }

    public View getDeleteContactImageView() {
        return trailingView;
    }

    public View getDeleteImage() {
        return iconView;
    }

    /** Looked up by id (empty_group) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View emptyGroup;
    /** Looked up by id (recycler_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    /** Looked up by id (swipe_refresh_layout) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.ViewGroup swipeRefreshLayout;
    /** Looked up by id (contact_number_text_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView contactNumber;
    /** Looked up by id (delete_contact_image_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View deleteImage;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        editLayout = detailView;
        primaryText = trailingView;
        contactImage = leadingView;
        View namedRoot = getRoot();
        View emptyGroupView = namedRoot.findViewById(app.resources4.ViewIds.empty_group);
        emptyGroup = emptyGroupView instanceof android.view.View ? (android.view.View) emptyGroupView : null;
        View recyclerViewView = namedRoot.findViewById(app.resources4.ViewIds.recycler_view);
        recyclerView = recyclerViewView instanceof androidx.recyclerview.widget.RecyclerView ? (androidx.recyclerview.widget.RecyclerView) recyclerViewView : null;
        View swipeRefreshLayoutView = namedRoot.findViewById(app.resources4.ViewIds.swipe_refresh_layout);
        swipeRefreshLayout = swipeRefreshLayoutView instanceof android.view.ViewGroup ? (android.view.ViewGroup) swipeRefreshLayoutView : null;
        View contactNumberView = namedRoot.findViewById(app.resources4.ViewIds.contact_number_text_view);
        contactNumber = contactNumberView instanceof android.widget.TextView ? (android.widget.TextView) contactNumberView : null;
        View deleteImageView = namedRoot.findViewById(app.resources4.ViewIds.delete_contact_image_view);
        deleteImage = deleteImageView instanceof android.view.View ? (android.view.View) deleteImageView : null;
        if (variant == 0) {
            // The safe zone list names these by its own ids: the empty-state group
            // (safezone_degraded_content), the list and the pull-to-refresh layout are its slots.
            if (emptyGroup == null) emptyGroup = secondaryView;
            if (recyclerView == null && detailView instanceof androidx.recyclerview.widget.RecyclerView) recyclerView = (androidx.recyclerview.widget.RecyclerView) detailView;
            if (swipeRefreshLayout == null && trailingView instanceof android.view.ViewGroup) swipeRefreshLayout = (android.view.ViewGroup) trailingView;
        }
        if (variant == 1) {
            // A watch contact's row (ContactListAdapter): its name (contact_name_text_view) is the slot read as
            // contactNumber; the number goes to editLayout. The icon dimmed for a contact without messaging is
            // its messaging icon (can_message_image_view), as on the primary contact's row.
            contactNumber = titleText;
            deleteImage = iconView;
        }
        if (variant == 2) {
            // A linked account's row (LinkedAccountsAdapter): its name (account_name) and its remove button
            // (remove_linked_account) are the slots read as contactNumber and deleteImage.
            if (contactNumber == null && titleText instanceof android.widget.TextView) contactNumber = (android.widget.TextView) titleText;
            if (deleteImage == null) deleteImage = iconView;
        }
        if (variant == 3) {
            // A linked account's sub-device row (SubDeviceAdapter): its description line (device_description, the
            // manufacturer) and its image (device_image) are the slots read as contactNumber and deleteImage.
            if (contactNumber == null && titleText instanceof android.widget.TextView) contactNumber = (android.widget.TextView) titleText;
            if (deleteImage == null) deleteImage = iconView;
        }
    }
}
