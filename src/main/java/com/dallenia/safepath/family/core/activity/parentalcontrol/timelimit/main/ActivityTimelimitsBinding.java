package com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main;

import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding2.AppBarBinding;
import app.ui.binding2.TimeLimitsBinding2;

/**
 * View binding for activity_timelimits.xml under the names the time-limits screen uses:
 * chevronView is the save button, itemNameText the on/off flipper, limitValueText the
 * enable switch (also enabledSwitch), itemIconView the "limits off" block and pickerView the "limits on" block.
 */
public final class ActivityTimelimitsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final View itemNameText;

    @NonNull
    public final View chevronView;

    @NonNull
    public final View limitValueText;

    @NonNull
    public final ViewBinding toolbar;

    @NonNull
    public final Object itemIconView;

    @NonNull
    public final Object pickerView;

    /** The enable switch, under its layout name. */
    @NonNull
    public final View enabledSwitch;

    /** The time-limit list of the "limits on" block. */
    @NonNull
    public final View recyclerView;

    public ActivityTimelimitsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintRoot,
            @NonNull ViewFlipper timelimitsEnabledFlipper, @NonNull Button timelimitsSave,
            @NonNull SwitchCompat timelimitsSwitch, @NonNull ViewBinding toolbar,
            @NonNull AppBarBinding viewTimelimitsOff, @NonNull TimeLimitsBinding2 viewTimelimitsOn) {
        this.rootView = rootView;
        this.constraintRoot = constraintRoot;
        this.itemNameText = timelimitsEnabledFlipper;
        this.chevronView = timelimitsSave;
        this.limitValueText = timelimitsSwitch;
        this.toolbar = toolbar;
        this.itemIconView = viewTimelimitsOff;
        this.pickerView = viewTimelimitsOn;
        this.enabledSwitch = timelimitsSwitch;
        this.recyclerView = viewTimelimitsOn.timelimitsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getConstraintRoot() {
        return constraintRoot;
    }
}
