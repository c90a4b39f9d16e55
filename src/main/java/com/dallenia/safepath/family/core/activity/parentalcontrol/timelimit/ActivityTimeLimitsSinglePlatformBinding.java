/*
 * Holds the inflated views of the single-platform time-limit layout, with getRoot returning the
 * layout's root. The constructor stores each view once and then exposes three of them a second
 * time under other names. Both names point at the same objects, so a change made through either is
 * visible through the other.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit;

import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.mikhaellopez.circularimageview.CircularImageView;
import databinding.TimeLimitViewBinding;

/**
 * View binding for activity_time_limits_single_platform.xml. The category icon, the confirm button
 * and the value picker are the platform image, the save button and the time picker under the names
 * the screen's listeners use.
 */
public final class ActivityTimeLimitsSinglePlatformBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final CircularImageView platformImage;

    @NonNull
    public final Button timelimitsSave;

    @NonNull
    public final NumberPicker timelimitsTimepicker;

    /**
     * The nested binding of the included time-limit view, passed in already inflated.
     */
    @NonNull
    public final TimeLimitViewBinding viewTimelimit;

    @NonNull
    public final CircularImageView categoryIcon;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final NumberPicker valuePicker;

    public ActivityTimeLimitsSinglePlatformBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView descriptionText, @NonNull CircularImageView platformImage,
            @NonNull Button timelimitsSave, @NonNull NumberPicker timelimitsTimepicker,
            @NonNull TimeLimitViewBinding viewTimelimit) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.platformImage = platformImage;
        this.timelimitsSave = timelimitsSave;
        this.timelimitsTimepicker = timelimitsTimepicker;
        this.viewTimelimit = viewTimelimit;
        // These assignments add no views: categoryIcon, confirmButton and valuePicker are the same
        // instances as platformImage, timelimitsSave and timelimitsTimepicker. A listener set
        // through one name replaces the one set through the other.
        this.categoryIcon = platformImage;
        this.confirmButton = timelimitsSave;
        this.valuePicker = timelimitsTimepicker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
