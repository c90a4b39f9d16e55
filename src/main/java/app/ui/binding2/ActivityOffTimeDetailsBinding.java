/*
 * Carries the views of the off-time details screen, including a nested TimePeriodBinding for the
 * period editor. The name field is exposed twice, as offtimeNameEditText and as nameInput, and
 * both always refer to the same EditText.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the off-time details screen: name field with its clear button, time period editor, save and delete. */
public final class ActivityOffTimeDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView clearText;
    @NonNull
    public final TextView deleteOfftime;
    @NonNull
    public final TimePeriodBinding editTimePeriod;
    @NonNull
    public final EditText offtimeNameEditText;
    @NonNull
    public final Button saveButton;
    /** The name field, as the clear-text click reads it (= offtimeNameEditText). */
    @NonNull
    public final EditText nameInput;

    public ActivityOffTimeDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearText, @NonNull TextView deleteOfftime, @NonNull TimePeriodBinding editTimePeriod, @NonNull EditText offtimeNameEditText, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.clearText = clearText;
        this.deleteOfftime = deleteOfftime;
        this.editTimePeriod = editTimePeriod;
        this.offtimeNameEditText = offtimeNameEditText;
        this.saveButton = saveButton;
        // Assigned from the same argument as offtimeNameEditText, so text set or cleared through
        // either name shows in the one view. Changing only one of these assignments would split
        // the two names onto different views.
        this.nameInput = offtimeNameEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
