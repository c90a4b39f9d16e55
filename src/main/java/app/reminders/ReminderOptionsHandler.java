/*
 * Serves ReminderEditFragment in two roles: the toolbar menu listener set up in edit mode, and the
 * callback of the repeat dialog. A menu click shows loading, logs ReminderRemovedSuccess and sends
 * a reminders patch built from the reminder's id. Completion goes to MultiActionRunnable kind 18
 * and errors to UiResultConsumer kind 13, both on the main thread. A selection stores the chosen
 * repeat type in the fragment's reminder and shows its text in the repeat field.
 */
package app.reminders;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dallenia.safepath.family.core.data.model.Recurrence;
import com.dallenia.safepath.family.core.data.model.RecurrenceType;
import com.dallenia.safepath.family.core.data.model.Reminder;

import accountsettings.MultiActionRunnable;

import app.callback.UiResultConsumer;
import app.detail.actions.DeviceUpdateConsumer;
import app.device.ReminderUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable;

public final class ReminderOptionsHandler implements Toolbar.OnMenuItemClickListener, ReminderEditFragment.SelectionCallback {
    public final ReminderEditFragment owner;

    public ReminderOptionsHandler(ReminderEditFragment reminderEditFragment) {
        this.owner = reminderEditFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ReminderEditFragment fragment = this.owner;
        fragment.setLoading(true);
        fragment.analytics.notifyEvent("ReminderRemovedSuccess");
        CompositeDisposable compositeDisposable = fragment.disposables;
        Maybe update = fragment.reminderStore.repository.patchReminders(fragment.deviceUdid,
                new DeviceUpdateConsumer(fragment.reminder.getId(), 4));
        // MaybeIgnoreElementCompletable drops any value, so only completion or error is observed.
        Completable completable = new MaybeIgnoreElementCompletable<>(update).observeOn(fragment.schedulers.mainThreadScheduler())
                .subscribeOn(fragment.schedulers.ioScheduler());
        MultiActionRunnable onComplete = new MultiActionRunnable(fragment, 18);
        UiResultConsumer onError = new UiResultConsumer(fragment, 13);
        // CallbackCompletableObserver takes the error consumer first and the completion action
        // second. It is added to the fragment's disposables, so leaving the screen cancels it.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        completable.subscribeWith(observer);
        compositeDisposable.add(observer);
        // Returning false reports the menu click as not consumed.
        return false;
    }

    @Override
    public final void onSelected(Object obj) {
        ReminderEditFragment fragment = this.owner;
        // The cast relies on showRadioDialog being given RecurrenceType keys, as
        // ReminderClickListener kind 1 does.
        RecurrenceType recurrenceType = (RecurrenceType) obj;
        Reminder reminder = fragment.reminder;
        // A fresh Recurrence with only its type set replaces the old one instead of the old one
        // being changed.
        Recurrence recurrence = new Recurrence();
        recurrence.setType(recurrenceType);
        reminder.setRecurrence(recurrence);
        ((TextView) fragment.binding.button2).setText(ReminderUtils.getRecurrenceStringRes(recurrenceType));
    }
}
