/*
 * Binds the expandable time-limit row's views from an inflated layout. bind looks up each required
 * child by id and fails with the name of the first one that is absent; otherwise it builds the
 * binding through the private constructor. Four views are stored twice, under their layout names
 * and under shorter aliases, and both fields of each pair point to the same view object. Both root
 * getters return the same LinearLayout.
 */
package app.timelimits.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dallenia.safepath.family.core.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * View binding for cell_timelimits_item.xml, the expandable time-limit row. The row's views are
 * held under their layout names and under the shorter names the time-limit holders use
 * (pickerView, chevronView, limitValueText, itemIconView).
 */
public final class CellTimelimitsItemBinding implements ViewBinding {

    /**
     * This is reached only through getRoot and getConstraintRoot, which both return it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView timelimitsChevron;

    @NonNull
    public final CircularImageView timelimitsItemIcon;

    @NonNull
    public final ConstraintLayout containerView;

    @NonNull
    public final TextView itemNameText;

    @NonNull
    public final TextView timelimitsLimitValue;

    @NonNull
    public final NumberPicker timelimitsTimepicker;

    @NonNull
    public final View topDivider;

    /**
     * chevronView, itemIconView, limitValueText and pickerView are set from the same constructor
     * arguments as timelimitsChevron, timelimitsItemIcon, timelimitsLimitValue and
     * timelimitsTimepicker, so a change made through either name reaches the one view.
     */
    @NonNull
    public final ImageView chevronView;

    @NonNull
    public final CircularImageView itemIconView;

    @NonNull
    public final TextView limitValueText;

    @NonNull
    public final NumberPicker pickerView;

    /**
     * The constructor is private, so within this class bind is the only way to make a binding; the
     * arguments are taken as found and not checked again.
     */
    private CellTimelimitsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView timelimitsChevron,
            @NonNull CircularImageView timelimitsItemIcon, @NonNull ConstraintLayout containerView,
            @NonNull TextView itemNameText, @NonNull TextView timelimitsLimitValue,
            @NonNull NumberPicker timelimitsTimepicker, @NonNull View topDivider) {
        this.rootView = rootView;
        this.timelimitsChevron = timelimitsChevron;
        this.timelimitsItemIcon = timelimitsItemIcon;
        this.containerView = containerView;
        this.itemNameText = itemNameText;
        this.timelimitsLimitValue = timelimitsLimitValue;
        this.timelimitsTimepicker = timelimitsTimepicker;
        this.topDivider = topDivider;
        // The alias fields are filled last from the same arguments; containerView, itemNameText
        // and topDivider get no alias.
        this.chevronView = timelimitsChevron;
        this.itemIconView = timelimitsItemIcon;
        this.limitValueText = timelimitsLimitValue;
        this.pickerView = timelimitsTimepicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The row's root, whose background marks a row set for deletion. */
    @NonNull
    public LinearLayout getConstraintRoot() {
        // This returns the same object as getRoot.
        return rootView;
    }

    @NonNull
    public static CellTimelimitsItemBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails it still names that view
        // for the error below. Views are checked in this fixed order, and the first missing one
        // stops the search.
        int id = R.id.timelimits_chevron;
        ImageView chevron = ViewBindings.findChildViewById(rootView, id);
        if (chevron != null) {
            id = R.id.timelimits_item_icon;
            CircularImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.timelimits_container;
                ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = R.id.timelimits_item_name;
                    TextView name = ViewBindings.findChildViewById(rootView, id);
                    if (name != null) {
                        id = R.id.timelimits_limit_value;
                        TextView limitValue = ViewBindings.findChildViewById(rootView, id);
                        if (limitValue != null) {
                            id = R.id.timelimits_timepicker;
                            NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
                            if (picker != null) {
                                id = R.id.top_divider;
                                View divider = ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    // All seven views were found. The cast assumes the root is a
                                    // LinearLayout and throws ClassCastException for any other
                                    // view type.
                                    return new CellTimelimitsItemBinding((LinearLayout) rootView, chevron, icon,
                                            container, name, limitValue, picker, divider);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the chevron is found but the icon is not, id is still
        // R.id.timelimits_item_icon here. getResourceName turns it into its full package:type/name
        // form, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
