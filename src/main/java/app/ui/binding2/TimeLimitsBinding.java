/*
 * Covers many layouts in one ViewBinding class, told apart by variant. The fixed constructors set
 * 1, 2, 3, 4, 5, 7 or 10, two general constructors take the variant from the caller, and bind
 * builds variant 8 from a time-limits row. Slots are typed loosely (Object or View) because their
 * contents differ per layout, so the getters and the mirrored fields cast them for callers. Every
 * constructor ends by calling findNamedViews, which copies slots into fields and looks up a fixed
 * set of ids under getRoot. getRoot casts rootView to LinearLayout for variants 3 and 9 and to
 * ConstraintLayout for everything else.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.component.CircleStrokeView;

import app.binding.StatusToolbarBinding;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TimeLimitsBinding implements ViewBinding {
    // Identifies which layout this shared binding class was constructed for.
    public final int variant;
    /**
     * Typed ViewGroup because variant 3 stores a LinearLayout. rootLayout and rootLinearLayout
     * cast it, so reading it through the one that does not match the real class throws
     * ClassCastException.
     */
    public final ViewGroup rootView;
    /**
     * Object because variant 2 stores a CellBinding here. getChevronView casts it to View, so call
     * that only for variants whose constructor stores a view in this slot.
     */
    public final Object leadingItem;
    public final View contentView;
    /**
     * Object for the same reason: variants 2 and 4 store a CellBinding or an AppBarBinding here
     * rather than a view.
     */
    public final Object middleItem;
    public final View titleView;
    /**
     * Declared TextView, so it can also hold a SwitchCompat, as variant 4 does, since SwitchCompat
     * is a TextView subclass.
     */
    public final TextView limitValueText;
    /**
     * Like endItem below, this may hold a nested binding (PhoneNumberBinding, CellBinding,
     * TimeLimitsBinding2, StatusToolbarBinding) or a view. findNamedViews copies it to pickerView
     * only when it is a View.
     */
    public final Object trailingItem;
    public final Object endItem;

    /**
     * Variant 3: the root is a LinearLayout, which is why getRoot routes this variant to
     * rootLinearLayout instead of the ConstraintLayout cast.
     */
    public TimeLimitsBinding(LinearLayout rootView2, LinearLayout container, LinearLayout itemView, TextView updateButton, TextView modeLabel, Button reloadButton, RelativeLayout mapLayout, PhoneNumberBinding controlLayout) {
        this.variant = 3;
        this.rootView = rootView2;
        this.contentView = container;
        this.middleItem = itemView;
        this.titleView = updateButton;
        this.limitValueText = modeLabel;
        this.leadingItem = reloadButton;
        this.trailingItem = mapLayout;
        this.endItem = controlLayout;
        findNamedViews();
    }

    /**
     * The caller chooses the variant. A LinearLayout root must come with 3 or 9, since getRoot,
     * already called here by findNamedViews, casts every other value to ConstraintLayout.
     */
    public TimeLimitsBinding(ViewGroup rootView2, View leadingItem, ViewGroup contentView, View middleItem, TextView titleView, TextView limitValueText, ViewGroup trailingItem, View endItem, int variant) {
        this.variant = variant;
        this.rootView = rootView2;
        this.leadingItem = leadingItem;
        this.contentView = contentView;
        this.middleItem = middleItem;
        this.titleView = titleView;
        this.limitValueText = limitValueText;
        this.trailingItem = trailingItem;
        this.endItem = endItem;
        findNamedViews();
    }

    /**
     * Takes titleView and limitValueText before middleItem, unlike the ViewGroup constructor
     * above, and accepts any Object as endItem. The caller must still pass a variant that getRoot
     * maps to ConstraintLayout.
     */
    public TimeLimitsBinding(ConstraintLayout rootView2, View leadingItem, View contentView, TextView titleView, TextView limitValueText, View middleItem, View trailingItem, Object endItem, int variant) {
        this.variant = variant;
        this.rootView = rootView2;
        this.leadingItem = leadingItem;
        this.contentView = contentView;
        this.titleView = titleView;
        this.limitValueText = limitValueText;
        this.middleItem = middleItem;
        this.trailingItem = trailingItem;
        this.endItem = endItem;
        findNamedViews();
    }

    /**
     * Variant 2: leadingItem, middleItem and trailingItem hold CellBinding objects and endItem a
     * StatusToolbarBinding, so getChevronView, getItemIconView and getPickerView must not be used
     * here.
     */
    public TimeLimitsBinding(ConstraintLayout rootView2, CellBinding endTimeButton, TextView endTimeCircleStroke, ScrollView accumulatedTime, TextView bottomInfoTextView, CellBinding addTimeButton, CellBinding addTimerString, StatusToolbarBinding endTimeButtonBottomLayout) {
        this.variant = 2;
        this.rootView = rootView2;
        this.leadingItem = endTimeButton;
        this.titleView = endTimeCircleStroke;
        this.contentView = accumulatedTime;
        this.limitValueText = bottomInfoTextView;
        this.middleItem = addTimeButton;
        this.trailingItem = addTimerString;
        this.endItem = endTimeButtonBottomLayout;
        findNamedViews();
    }

    /**
     * Variant 4: titleView holds a ViewFlipper and limitValueText a SwitchCompat. The last three
     * slots are nested bindings, so getItemNameText's TextView cast does not hold for this
     * variant.
     */
    public TimeLimitsBinding(ConstraintLayout rootView2, ConstraintLayout addChildLayout, ViewFlipper congratsFullscreen, Button congratsText, SwitchCompat errorText, StatusToolbarBinding loadingProfileAnswers, AppBarBinding onboardLimitsPerDevice, TimeLimitsBinding2 reactivateLimitsBottomLayout) {
        this.variant = 4;
        this.rootView = rootView2;
        this.contentView = addChildLayout;
        this.titleView = congratsFullscreen;
        this.leadingItem = congratsText;
        this.limitValueText = errorText;
        this.endItem = loadingProfileAnswers;
        this.middleItem = onboardLimitsPerDevice;
        this.trailingItem = reactivateLimitsBottomLayout;
        findNamedViews();
    }

    /**
     * Variant 1: contentView holds the EditText and middleItem a FrameLayout. findNamedViews
     * separately looks up feature_phone_confirm_code_edit_text into codeEditText.
     */
    public TimeLimitsBinding(ConstraintLayout rootView2, TextView codeVerification, TextView editText, EditText linearLayout, FrameLayout messageText, Button connected, StatusToolbarBinding planNameLabel, PhoneNumberBinding bottomNavigationView) {
        this.variant = 1;
        this.rootView = rootView2;
        this.titleView = codeVerification;
        this.limitValueText = editText;
        this.contentView = linearLayout;
        this.middleItem = messageText;
        this.leadingItem = connected;
        this.endItem = planNameLabel;
        this.trailingItem = bottomNavigationView;
        findNamedViews();
    }

    /**
     * Variant 5: endItem holds a CircleStrokeView, which getDividerView returns as a plain View.
     */
    public TimeLimitsBinding(ConstraintLayout rootView2, ConstraintLayout leadingItem, TextView titleView, ImageView contentView, TextView limitValueText, TextView middleItem, CircleStrokeView endItem, TextView trailingItem) {
        this.variant = 5;
        this.rootView = rootView2;
        this.leadingItem = leadingItem;
        this.titleView = titleView;
        this.contentView = contentView;
        this.limitValueText = limitValueText;
        this.middleItem = middleItem;
        this.endItem = endItem;
        this.trailingItem = trailingItem;
        findNamedViews();
    }

    /**
     * Variant 10 is not listed in getRoot's switch, so it falls to the default branch and gets
     * rootView cast to ConstraintLayout, matching this constructor's root type.
     */
    public TimeLimitsBinding(ConstraintLayout rootView2, TextView titleView, ConstraintLayout leadingItem, ImageView contentView, SeekBar middleItem, ImageView trailingItem, TextView limitValueText, Guideline endItem) {
        this.variant = 10;
        this.rootView = rootView2;
        this.titleView = titleView;
        this.leadingItem = leadingItem;
        this.contentView = contentView;
        this.middleItem = middleItem;
        this.trailingItem = trailingItem;
        this.limitValueText = limitValueText;
        this.endItem = endItem;
        findNamedViews();
    }

    /**
     * Variant 7: middleItem holds an ImageView, so getItemIconView's cast holds. leadingItem is a
     * RecyclerView, which getChevronView returns as a plain View.
     */
    public TimeLimitsBinding(ConstraintLayout rootView2, RecyclerView leadingItem, ConstraintLayout contentView, ImageView middleItem, CircularImageView trailingItem, TextView titleView, View endItem, TextView limitValueText) {
        this.variant = 7;
        this.rootView = rootView2;
        this.leadingItem = leadingItem;
        this.contentView = contentView;
        this.middleItem = middleItem;
        this.trailingItem = trailingItem;
        this.titleView = titleView;
        this.endItem = endItem;
        this.limitValueText = limitValueText;
        findNamedViews();
    }

    /**
     * Requires seven views and looks them up in a fixed order under the given root. id always
     * holds the id of the latest lookup, so the exception names the first view found missing.
     */
    public static TimeLimitsBinding bind(View rootView2) {
        int id = ViewIds.timelimits_chevron;
        // The cast applies to whatever view carries this id, so a view of another type throws
        // ClassCastException here, not the NullPointerException below.
        ImageView timelimits_chevron = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (timelimits_chevron != null) {
            id = ViewIds.timelimits_container;
            ConstraintLayout timelimits_container = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
            if (timelimits_container != null) {
                id = ViewIds.timelimits_item_icon;
                CircularImageView timelimits_item_icon = (CircularImageView) ViewBindings.findChildViewById(rootView2, id);
                if (timelimits_item_icon != null) {
                    id = ViewIds.timelimits_item_name;
                    TextView timelimits_item_name = (TextView) ViewBindings.findChildViewById(rootView2, id);
                    if (timelimits_item_name != null) {
                        id = ViewIds.timelimits_limit_value;
                        TextView timelimits_limit_value = (TextView) ViewBindings.findChildViewById(rootView2, id);
                        if (timelimits_limit_value != null) {
                            id = ViewIds.timelimits_timepicker;
                            NumberPicker timelimits_timepicker = (NumberPicker) ViewBindings.findChildViewById(rootView2, id);
                            if (timelimits_timepicker != null) {
                                id = ViewIds.top_divider;
                                View top_divider = ViewBindings.findChildViewById(rootView2, id);
                                if (top_divider != null) {
                                    // Resolves to the ViewGroup constructor, not the
                                    // ConstraintLayout one. CircularImageView is not a TextView,
                                    // so the other constructor does not apply, and NumberPicker, a
                                    // LinearLayout, fits the ViewGroup trailingItem. The chevron
                                    // lands in leadingItem, the icon in middleItem, the name in
                                    // titleView, the picker in trailingItem and the divider in
                                    // endItem.
                                    return new TimeLimitsBinding((ConstraintLayout) rootView2, timelimits_chevron, timelimits_container, timelimits_item_icon, timelimits_item_name, timelimits_limit_value, timelimits_timepicker, top_divider, 8);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the stored numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Variants 3 and 9 return the root as a LinearLayout; every other value, including 10 and
        // unlisted ones, returns it as a ConstraintLayout. Because findNamedViews calls this from
        // each constructor, a variant that disagrees with the root's real class throws during
        // construction.
        switch (this.variant) {
            case 0:
                return rootLayout();
            case 1:
                return rootLayout();
            case 2:
                return rootLayout();
            case 3:
                return rootLinearLayout();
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
                return rootLinearLayout();
            default:
                return rootLayout();
        }
    }

    /**
     * Every branch does the same cast, and variant 3 reaches it through default. Use this only
     * when the root really is a ConstraintLayout.
     */
    public final ConstraintLayout rootLayout() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            case 5:
                return (ConstraintLayout) this.rootView;
            case 6:
                return (ConstraintLayout) this.rootView;
            case 7:
                return (ConstraintLayout) this.rootView;
            case 8:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * The same field cast to LinearLayout; getRoot calls it only for variants 3 and 9.
     */
    public final LinearLayout rootLinearLayout() {
        switch (this.variant) {
            case 3:
                return (LinearLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }


    /** The slots under the names the row adapters and view holders read. */
    public ConstraintLayout getConstraintRoot() {
        // Goes through rootLayout, so it throws ClassCastException when the root is a
        // LinearLayout.
        return rootLayout();
    }

    public View getChevronView() {
        // Casts an Object slot, so a variant that stores a binding here throws ClassCastException.
        return (View) leadingItem;
    }

    public View getContainerView() {
        return contentView;
    }

    public View getClickableLayout() {
        // Returns the same slot as getContainerView; both names read contentView.
        return contentView;
    }

    public ImageView getItemIconView() {
        // The cast holds for variant 7 and for bind's variant 8, where middleItem is the item
        // icon.
        return (ImageView) middleItem;
    }

    public TextView getItemNameText() {
        // The cast holds where titleView is a TextView. Variant 4 stores a ViewFlipper here
        // instead.
        return (TextView) titleView;
    }

    public View getPickerView() {
        // For bind's variant 8 this is the NumberPicker.
        return (View) trailingItem;
    }

    public View getDividerView() {
        // For bind's variant 8 this is the top_divider view.
        return (View) endItem;
    }
    /** Looked up by id (timelimits_limit_value) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.TextView timelimitsLimitValue;
    /** Looked up by id (timelimits_timepicker) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.NumberPicker timelimitsTimepicker;
    /** Looked up by id (timelimits_chevron) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView timelimitsChevron;
    /** Looked up by id (recycler_view) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    /** Looked up by id (timelimits_item_icon) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.ImageView timelimitsItemIcon;
    /** Looked up by id (top_divider) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View topDivider;
    /** Looked up by id (timelimits_switch) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.view.View enabledSwitch;

    /**
     * The slots as fields, for Java callers that read them directly (the safe zone editor's circle
     * binding: chevronView is the circle layout, itemIconView the radius SeekBar, containerView the
     * circle image, pickerView the warning arrow); the same slots as the getters above.
     */
    public View chevronView;
    public View itemIconView;
    public View containerView;
    public View pickerView;
    /** Looked up by id (feature_phone_confirm_code_edit_text) under the name callers use; null when the layout lacks it or it is another kind of view. */
    public android.widget.EditText codeEditText;

    /** Fills the by-id fields from the root once the constructor has set it. */
    private void findNamedViews() {
        // Slots are copied before getRoot is used. An Object slot holding a nested binding becomes
        // null here instead of throwing.
        chevronView = leadingItem instanceof View ? (View) leadingItem : null;
        itemIconView = middleItem instanceof View ? (View) middleItem : null;
        // contentView is already declared View, so it is copied without a check.
        containerView = contentView;
        pickerView = trailingItem instanceof View ? (View) trailingItem : null;
        // getRoot applies the variant's cast, so a root whose class disagrees with the variant
        // throws here.
        View namedRoot = getRoot();
        // Each findViewById searches the whole tree under the root, the root included. A missing
        // id or a view of the wrong type leaves the field null.
        View codeEditTextView = namedRoot.findViewById(app.resources4.ViewIds.feature_phone_confirm_code_edit_text);
        codeEditText = codeEditTextView instanceof android.widget.EditText ? (android.widget.EditText) codeEditTextView : null;
        View timelimitsLimitValueView = namedRoot.findViewById(app.resources4.ViewIds.timelimits_limit_value);
        // For bind's variant 8 this finds the same view already stored in limitValueText.
        timelimitsLimitValue = timelimitsLimitValueView instanceof android.widget.TextView ? (android.widget.TextView) timelimitsLimitValueView : null;
        View timelimitsTimepickerView = namedRoot.findViewById(app.resources4.ViewIds.timelimits_timepicker);
        // Same view as trailingItem in bind's variant 8.
        timelimitsTimepicker = timelimitsTimepickerView instanceof android.widget.NumberPicker ? (android.widget.NumberPicker) timelimitsTimepickerView : null;
        View timelimitsChevronView = namedRoot.findViewById(app.resources4.ViewIds.timelimits_chevron);
        // Same view as leadingItem, and so chevronView, in bind's variant 8.
        timelimitsChevron = timelimitsChevronView instanceof android.widget.ImageView ? (android.widget.ImageView) timelimitsChevronView : null;
        View recyclerViewView = namedRoot.findViewById(app.resources4.ViewIds.recycler_view);
        recyclerView = recyclerViewView instanceof androidx.recyclerview.widget.RecyclerView ? (androidx.recyclerview.widget.RecyclerView) recyclerViewView : null;
        View timelimitsItemIconView = namedRoot.findViewById(app.resources4.ViewIds.timelimits_item_icon);
        timelimitsItemIcon = timelimitsItemIconView instanceof android.widget.ImageView ? (android.widget.ImageView) timelimitsItemIconView : null;
        View topDividerView = namedRoot.findViewById(app.resources4.ViewIds.top_divider);
        // Same view as endItem in bind's variant 8.
        topDivider = topDividerView instanceof android.view.View ? (android.view.View) topDividerView : null;
        View enabledSwitchView = namedRoot.findViewById(app.resources4.ViewIds.timelimits_switch);
        // Kept as a plain View, so callers must cast it to whatever switch class the layout uses.
        enabledSwitch = enabledSwitchView instanceof android.view.View ? (android.view.View) enabledSwitchView : null;
    }
}
