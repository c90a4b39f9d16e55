/*
 * Binds the scheduled alert create-or-edit layout to a holder of its nine required views. inflate
 * builds the layout from the inflater and passes its root to bind. bind looks up each view by id
 * in a fixed order and returns the holder only when all nine are found; the first missing id ends
 * the lookup with an exception naming it. One more view, the assigned-for value text, is not held;
 * getAssignedForValueTextView finds it again on each call.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dallenia.safepath.family.core.activity.parentalcontrol.TimePickerView;
import com.dallenia.safepath.family.core.component.WeekDayPickerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.resources4.ViewIds;
import app.resources4.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_create_or_edit_scheduled_alert: the alert title with its clear button, the time picker, the week day picker, the repeat and family member rows, and the create and delete buttons. */
public final class FragmentCreateOrEditScheduledAlertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView clearText;
    @NonNull
    public final Button createButton;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final ConstraintLayout familyMembersLayout;
    @NonNull
    public final ConstraintLayout repeatLayout;
    @NonNull
    public final TextView repeatValueTextView;
    @NonNull
    public final TimePickerView timePickerView;
    @NonNull
    public final EditText titleEditTextView;
    @NonNull
    public final WeekDayPickerView weekDaysPickerView;

    /** The family members row's value text (id assigned_for_value_text_view): the names the alert is for. */
    public final TextView getAssignedForValueTextView() {
        // Searches the tree from rootView on every call instead of caching the result. It returns
        // null when no view carries the id, and throws ClassCastException when the view found is
        // not a TextView.
        return (TextView) rootView.findViewById(app.resources4.ViewIds.assigned_for_value_text_view);
    }

    /**
     * Stores the views as given, without checks. bind is the shown path that finds each one before
     * calling this.
     */
    public FragmentCreateOrEditScheduledAlertBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearText, @NonNull Button createButton, @NonNull TextView deleteButton, @NonNull ConstraintLayout familyMembersLayout, @NonNull ConstraintLayout repeatLayout, @NonNull TextView repeatValueTextView, @NonNull TimePickerView timePickerView, @NonNull EditText titleEditTextView, @NonNull WeekDayPickerView weekDaysPickerView) {
        this.rootView = rootView;
        this.clearText = clearText;
        this.createButton = createButton;
        this.deleteButton = deleteButton;
        this.familyMembersLayout = familyMembersLayout;
        this.repeatLayout = repeatLayout;
        this.repeatValueTextView = repeatValueTextView;
        this.timePickerView = timePickerView;
        this.titleEditTextView = titleEditTextView;
        this.weekDaysPickerView = weekDaysPickerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateOrEditScheduledAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the inflater returns the layout's own root rather
        // than parent, and that root is what bind must receive.
        View root = inflater.inflate(R.layout.fragment_create_or_edit_scheduled_alert, parent, false);
        // Attaching by hand afterwards keeps the returned view as the layout root. parent must be
        // non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateOrEditScheduledAlertBinding bind(@NonNull View rootView) {
        // The initial 0 is overwritten before every break, so the resource name lookup below
        // always gets a real view id, never 0.
        int id = 0;
        // The labeled block lets each failed lookup jump straight to the shared throw below, with
        // id set to the missing view. Reaching the return inside means all nine views were found.
        missingId: {
            id = ViewIds.clear_text;
            ImageView clearText = ViewBindings.findChildViewById(rootView, id);
            if (clearText == null) {
                break missingId;
            }
            id = ViewIds.create_button;
            Button createButton = ViewBindings.findChildViewById(rootView, id);
            if (createButton == null) {
                break missingId;
            }
            id = ViewIds.delete_button;
            TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = ViewIds.family_members_layout;
            ConstraintLayout familyMembersLayout = ViewBindings.findChildViewById(rootView, id);
            if (familyMembersLayout == null) {
                break missingId;
            }
            id = ViewIds.repeat_layout;
            ConstraintLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
            if (repeatLayout == null) {
                break missingId;
            }
            id = ViewIds.repeat_value_text_view;
            TextView repeatValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (repeatValueTextView == null) {
                break missingId;
            }
            id = ViewIds.time_picker_view;
            TimePickerView timePickerView = ViewBindings.findChildViewById(rootView, id);
            if (timePickerView == null) {
                break missingId;
            }
            id = ViewIds.title_edit_text_view;
            EditText titleEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleEditTextView == null) {
                break missingId;
            }
            id = ViewIds.week_days_picker_view;
            WeekDayPickerView weekDaysPickerView = ViewBindings.findChildViewById(rootView, id);
            if (weekDaysPickerView == null) {
                break missingId;
            }
            // Casting rootView to ConstraintLayout throws ClassCastException when the inflated
            // root is another type.
            return new FragmentCreateOrEditScheduledAlertBinding((ConstraintLayout) rootView, clearText, createButton, deleteButton, familyMembersLayout, repeatLayout, repeatValueTextView, timePickerView, titleEditTextView, weekDaysPickerView);
        }
        // For example, a layout lacking the week day picker passes the first eight checks and
        // arrives here with id = week_days_picker_view. The message then ends with that resource's
        // full name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
