/*
 * Holds the views of the bedtime card so the countdown and the off-time details can be updated in
 * place. Hours, minutes and seconds each have their own text view. offtimeGroup is a
 * ConstraintLayout Group, so setting its visibility shows or hides all the views it references at
 * once. The binding keeps two ConstraintLayouts: rootLayout, which getRoot returns, and the inner
 * bedtimeConstraintView.
 */
package app.ui.binding2;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of cell_bedtime_card_view, the bedtime and off-time card: a countdown (hours, minutes, seconds) and the profile's off-time name and span. */
public final class BedtimeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout bedtimeConstraintView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView hourTextView;
    @NonNull
    public final TextView minuteTextView;
    @NonNull
    public final Group offtimeGroup;
    @NonNull
    public final TextView profileNameTextView;
    @NonNull
    public final TextView startEndTimeTextView;
    @NonNull
    public final TextView secondsTextView;

    /**
     * Nine views in a fixed order. hourTextView, minuteTextView and secondsTextView are all
     * TextViews, so swapped arguments compile without error and show the countdown parts in the
     * wrong places.
     */
    public BedtimeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout bedtimeConstraintView, @NonNull TextView descriptionTextView, @NonNull TextView hourTextView, @NonNull TextView minuteTextView, @NonNull Group offtimeGroup, @NonNull TextView profileNameTextView, @NonNull TextView startEndTimeTextView, @NonNull TextView secondsTextView) {
        this.rootLayout = rootLayout;
        this.bedtimeConstraintView = bedtimeConstraintView;
        this.descriptionTextView = descriptionTextView;
        this.hourTextView = hourTextView;
        this.minuteTextView = minuteTextView;
        this.offtimeGroup = offtimeGroup;
        this.profileNameTextView = profileNameTextView;
        this.startEndTimeTextView = startEndTimeTextView;
        this.secondsTextView = secondsTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
