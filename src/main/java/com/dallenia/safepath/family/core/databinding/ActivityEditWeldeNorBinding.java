/*
 * Holds the root and two views of one layout as public final fields. No lookup happens here, so
 * whatever the caller passes in, null included, is stored as given and getRoot hands back the same
 * root.
 */
package com.dallenia.safepath.family.core.databinding;

import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding2.TimePeriodBinding;

/**
 * Views of activity_edit_monitoring_period (EditWeldeNorActivity). The screen looks them up itself and builds this holder.
 */
public final class ActivityEditWeldeNorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TimePeriodBinding editTimePeriodView;
    public final Button saveTimePeriodButton;

    public ActivityEditWeldeNorBinding(ConstraintLayout root, TimePeriodBinding editTimePeriodView, Button saveTimePeriodButton) {
        this.root = root;
        this.editTimePeriodView = editTimePeriodView;
        this.saveTimePeriodButton = saveTimePeriodButton;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
