/*
 * Holds the root and seventeen child views of one off-time row layout as public final fields. No
 * lookup or inflation happens here, so every field is exactly what the caller passed, null
 * included. The only method is getRoot, which returns the stored root.
 */
package com.dallenia.safepath.family.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dallenia.safepath.family.core.activity.parentalcontrol.WeekDaysView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Views of cell_offtime (one off time row of OffTimeAdapter). The screen looks them up itself and builds this holder.
 */
public final class CellOfftimeBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The three avatar slots, and the three border slots after them, are separate numbered fields
     * rather than an array, so code choosing a slot by number has to pick the field itself.
     */
    public final CircularImageView avatar1ImageView;
    public final CircularImageView avatar2ImageView;
    public final CircularImageView avatar3ImageView;
    public final ImageView border1ImageView;
    public final ImageView border2ImageView;
    public final ImageView border3ImageView;
    public final TextView createFromExistingTextView;
    public final TextView ellipsizeTextView;
    public final TextView endTextView;
    public final TextView endTimeTextView;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View line;
    public final TextView nameTextView;
    /**
     * A ConstraintLayout separate from root, even though both have the same type.
     */
    public final ConstraintLayout offTimeView;
    public final SwitchCompat offtimeSwitch;
    public final TextView startTextView;
    public final TextView startTimeTextView;
    public final WeekDaysView weekDaysView;

    /**
     * Eighteen positional parameters, several of the same type, such as nine TextViews in all. Two
     * same-typed arguments passed in the wrong order compile and simply land in each other's
     * fields, so call sites must follow this order exactly.
     */
    public CellOfftimeBinding(ConstraintLayout root, CircularImageView avatar1ImageView, CircularImageView avatar2ImageView, CircularImageView avatar3ImageView, ImageView border1ImageView, ImageView border2ImageView, ImageView border3ImageView, TextView createFromExistingTextView, TextView ellipsizeTextView, TextView endTextView, TextView endTimeTextView, View line, TextView nameTextView, ConstraintLayout offTimeView, SwitchCompat offtimeSwitch, TextView startTextView, TextView startTimeTextView, WeekDaysView weekDaysView) {
        this.root = root;
        this.avatar1ImageView = avatar1ImageView;
        this.avatar2ImageView = avatar2ImageView;
        this.avatar3ImageView = avatar3ImageView;
        this.border1ImageView = border1ImageView;
        this.border2ImageView = border2ImageView;
        this.border3ImageView = border3ImageView;
        this.createFromExistingTextView = createFromExistingTextView;
        this.ellipsizeTextView = ellipsizeTextView;
        this.endTextView = endTextView;
        this.endTimeTextView = endTimeTextView;
        this.line = line;
        this.nameTextView = nameTextView;
        this.offTimeView = offTimeView;
        this.offtimeSwitch = offtimeSwitch;
        this.startTextView = startTextView;
        this.startTimeTextView = startTimeTextView;
        this.weekDaysView = weekDaysView;
    }

    /**
     * Returns the row's root with its ConstraintLayout type, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
