/*
 * Handles results for ReminderEditFragment by kind: 0 takes the date validation result from the
 * save click, and any other kind takes an error from the reminders patch and passes it to
 * handlePatchError.
 */
package app.reminders;

import android.widget.Toast;

import java.util.Calendar;

import app.resources4.StringIds;

import callbacks.DialogBuilderFunction;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReminderResultConsumer implements Consumer {
    public final int kind;
    public final ReminderEditFragment owner;

    public ReminderResultConsumer(ReminderEditFragment reminderEditFragment, int i) {
        this.kind = i;
        this.owner = reminderEditFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ReminderEditFragment fragment = this.owner;
                ReminderStore.ValidationResult result = (ReminderStore.ValidationResult) obj;
                if (result.equals(ReminderStore.ValidationResult.VALIDATION_OK)) {
                    // Only VALIDATION_OK saves at once; the other results are sorted below.
                    fragment.addReminder();
                } else {
                    switch (result) {
                        case DATE_PASSED:
                            // A past date shows a short toast and saves nothing.
                            Toast.makeText(fragment.getContext(), StringIds.reminders_date_in_the_past_error, Toast.LENGTH_SHORT).show();
                            break;
                        case REMINDER_LAST_DAY_OF_MONTH: {
                            Calendar instance = Calendar.getInstance();
                            instance.setTime(fragment.reminder.getDate());
                            int dayOfMonth = instance.get(Calendar.DAY_OF_MONTH);
                            if (fragment.getActivity() != null) {
                                // The warning receives the reminder's day of month, for example
                                // 31; it is skipped when the fragment has no activity.
                                fragment.queryWithTransform(new DialogBuilderFunction(fragment, dayOfMonth, 1));
                            }
                            break;
                        }
                        default:
                            // Any other result is saved as if it were valid.
                            fragment.addReminder();
                            break;
                    }
                }
                return;
            }
            default:
                ReminderEditFragment.handlePatchError(this.owner, (Throwable) obj);
                return;
        }
    }
}
