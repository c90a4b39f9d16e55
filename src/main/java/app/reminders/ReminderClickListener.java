/*
 * Handles three clicks on the reminder edit screen, picked by kind: 0 opens a time picker, 1 opens
 * the repeat choice dialog, and any other kind saves. Saving copies the form into the fragment's
 * shared reminder and checks its date straight away. The check yields a single validation result,
 * which is passed through the io and main schedulers to ReminderResultConsumer kind 0; that
 * consumer decides whether the reminder is stored.
 */
package app.reminders;

import android.app.TimePickerDialog;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;

import com.dallenia.safepath.family.core.data.model.RecurrenceType;
import com.dallenia.safepath.family.core.data.model.Reminder;

import app.alarmedit.TimeSetListener;
import app.device.AppUtils;
import app.resources4.StringIds;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Calendar;
import java.util.TreeMap;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public final class ReminderClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. ReminderEditFragment.onCreateView passes 0 for the time
     * field, 1 for the repeat field and 2 for the save button, and 2 takes the default branch.
     */
    public final int kind;
    public final ReminderEditFragment owner;

    public ReminderClickListener(ReminderEditFragment reminderEditFragment, int i) {
        this.kind = i;
        this.owner = reminderEditFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ReminderEditFragment fragment = this.owner;
                // The picker opens on the hour and minute already held in dateTime and follows the
                // device's 12 or 24 hour setting; TimeSetListener receives the chosen time.
                new TimePickerDialog(fragment.getActivity(), new TimeSetListener(fragment, 1), fragment.dateTime.get(Calendar.HOUR_OF_DAY),
                        fragment.dateTime.get(Calendar.MINUTE), DateFormat.is24HourFormat(fragment.getActivity())).show();
                return;
            }
            case 1: {
                ReminderEditFragment fragment = this.owner;
                // A TreeMap keeps the five options in the natural order of their keys, and
                // showRadioDialog adds the buttons in the map's iteration order.
                TreeMap<RecurrenceType, String> treeMap = new TreeMap<>();
                Resources resources = fragment.getActivity().getResources();
                treeMap.put(RecurrenceType.None, resources.getString(StringIds.reminders_does_not_repeat));
                treeMap.put(RecurrenceType.Daily, resources.getString(StringIds.reminders_every_day));
                treeMap.put(RecurrenceType.Weekly, resources.getString(StringIds.reminders_every_week));
                treeMap.put(RecurrenceType.Monthly, resources.getString(StringIds.reminders_every_month));
                treeMap.put(RecurrenceType.Yearly, resources.getString(StringIds.reminders_every_year));
                // The reminder's current repeat type must be one of these five keys, or
                // showRadioDialog throws; onCreateView sets None when the reminder has no
                // recurrence. ReminderOptionsHandler.onSelected stores the user's choice.
                fragment.showRadioDialog(fragment.getActivity(), treeMap, fragment.reminder.getRecurrence().getType(), new ReminderOptionsHandler(fragment));
                return;
            }
            default: {
                ReminderEditFragment fragment = this.owner;
                // Title and description are stored trimmed, the same test TitleTextWatcher uses:
                // it enables this button only when both trimmed texts are non-empty.
                fragment.reminder.setTitle(((EditText) fragment.binding.toolbarHolder).getText().toString().trim());
                fragment.reminder.setDescription(((EditText) fragment.binding.container).getText().toString().trim());
                fragment.reminder.setDate(fragment.dateTime.getTime());
                // A new reminder, or an edited one that has no id, gets a fresh random id here; an
                // edited reminder that already has an id keeps it.
                if (!fragment.isEditing() || TextUtils.isEmpty(fragment.reminder.getId())) {
                    fragment.reminder.setId(AppUtils.randomUuid());
                }
                CompositeDisposable compositeDisposable = fragment.disposables;
                Reminder reminder = fragment.reminder;
                // Dates before the current minute count as passed
                Calendar now = Calendar.getInstance();
                // Example: at 10:15:42 the cut-off becomes 10:15:00, so a reminder set for 10:15
                // passes, while one set for 10:14 gives DATE_PASSED.
                now.set(Calendar.SECOND, 0);
                now.set(Calendar.MILLISECOND, 0);
                Observable validation;
                if (reminder.getDate().before(now.getTime())) {
                    validation = Observable.just(ReminderStore.ValidationResult.DATE_PASSED);
                } else {
                    Calendar reminderDate = Calendar.getInstance();
                    // getLeastMaximum is the smallest last day over all months, which is 28 for a
                    // Gregorian calendar. A monthly reminder on day 29, 30 or 31 therefore gives
                    // REMINDER_LAST_DAY_OF_MONTH, while day 28 or earlier, or any non-monthly
                    // reminder, gives VALIDATION_OK.
                    reminderDate.setTime(reminder.getDate());
                    // Monthly reminders on a day that not every month has
                    validation = RecurrenceType.Monthly.equals(reminder.getRecurrence().getType())
                            && reminderDate.getLeastMaximum(Calendar.DAY_OF_MONTH) < reminderDate.get(Calendar.DAY_OF_MONTH)
                            ? Observable.just(ReminderStore.ValidationResult.REMINDER_LAST_DAY_OF_MONTH)
                            : Observable.just(ReminderStore.ValidationResult.VALIDATION_OK);
                }
                // Observable.just already holds the computed result, so the schedulers only move
                // delivery: the subscription happens on the io scheduler and the consumer runs on
                // the main thread, where it may touch views.
                Observable scheduled = validation.observeOn(fragment.schedulers.mainThreadScheduler())
                        .subscribeOn(fragment.schedulers.ioScheduler());
                ReminderResultConsumer resultConsumer = new ReminderResultConsumer(fragment, 0);
                Consumer<Throwable> errorConsumer = Functions.ON_ERROR_MISSING;
                LambdaObserver observer = new LambdaObserver<>(resultConsumer, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                scheduled.subscribeWith(observer);
                // The observer is added to the fragment's disposables, so clearing or disposing
                // them when the view or fragment goes away stops a result that has not yet been
                // delivered.
                compositeDisposable.add(observer);
                return;
            }
        }
    }
}
