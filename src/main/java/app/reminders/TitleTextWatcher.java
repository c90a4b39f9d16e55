/*
 * Keeps the save button enabled only while both the title and the description have text after
 * trimming. One instance is attached to each field, and each re-checks both fields, so editing
 * either one updates the button. For example, a title of three spaces leaves formValid false and
 * the button disabled, whatever the description holds.
 */
package app.reminders;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public final class TitleTextWatcher implements TextWatcher {
    public final ReminderEditFragment owner;

    public TitleTextWatcher(ReminderEditFragment reminderEditFragment) {
        this.owner = reminderEditFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ReminderEditFragment fragment = this.owner;
        // Runs on every change, including the setText calls that onCreateView makes for an edited
        // reminder.
        fragment.formValid = ((EditText) fragment.binding.toolbarHolder).getText().toString().trim().length() > 0
                && ((EditText) this.owner.binding.container).getText().toString().trim().length() > 0;
        ReminderEditFragment current = this.owner;
        ((Button) current.binding.button).setEnabled(current.formValid);
    }
}
