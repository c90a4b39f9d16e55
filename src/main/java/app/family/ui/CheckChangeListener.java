/*
 * Routes a compound button's checked change to one of four handlers chosen by kind, and casts
 * owner and extra to the types that handler needs. Kind 0 reports a user-driven toggle of a
 * scheduled alert row to the adapter's listener. Kinds 1 and 2 each write one boolean profile
 * setting through the settings fragment's view model. They then subscribe an observer that handles
 * success and failure, and keep it in the fragment's disposables. Any other kind treats a check as
 * a choice in a reminder dialog and closes the dialog.
 */
package app.family.ui;

import android.app.Dialog;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.RxHelpers;

import app.delta.UtilHelpers;
import app.profile.SendCollisionToggle;
import app.profile.TripEndNotificationUpdater;
import app.profile.settings.DriveAlertToggleConsumer;
import app.profile.settings.DriveSwitchRevertConsumer;
import app.profile.settings.DriveTripEndedToggleConsumer;
import app.profile.settings.InvertedSwitchRevertConsumer;
import app.profile.settings.ProfileRefreshRunnable;
import app.profile.settings.ProfileSettingsFragment;
import app.profile.settings.ProfileUpdateRunnable;
import app.profile.settings.RefreshAfterUpdateConsumer;
import app.profile.settings.RefreshConsumer;
import app.reminders.ReminderEditFragment;

import com.dallenia.safepath.family.core.data.model.Profile;

import c2.LogHelper;

import java.util.Objects;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged. The casts of owner and extra hold only for the
     * pairing each branch expects; any other pairing throws a ClassCastException when the button
     * changes.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    public CheckChangeListener(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int intValue;
        switch (kind) {
            case 0:
                ScheduledAlertAdapter scheduledAlertAdapter = (ScheduledAlertAdapter) owner;
                ScheduledAlertAdapter.ScheduledAlertViewHolder scheduledAlertViewHolder = (ScheduledAlertAdapter.ScheduledAlertViewHolder) extra;
                UtilHelpers.checkParameterNotNull(scheduledAlertAdapter, "this$0");
                UtilHelpers.checkParameterNotNull(scheduledAlertViewHolder, "$viewHolder");
                Integer num = null;
                // -1 is RecyclerView's no-position value, returned while the holder is not bound
                // to an adapter item. In that case num stays null and nothing is reported.
                if (scheduledAlertViewHolder.getBindingAdapterPosition() != -1) {
                    num = Integer.valueOf(scheduledAlertViewHolder.getBindingAdapterPosition());
                }
                // isPressed is false when code changes the state, for example setChecked during
                // binding, so only changes made by the user's touch reach the listener. The item
                // at the holder's position supplies the alert id.
                if (num != null && (intValue = num.intValue()) != -1 && compoundButton.isPressed()) {
                    scheduledAlertAdapter.listener.onScheduledAlertEnabledChanged(compoundButton.isChecked(), scheduledAlertAdapter.getItem(intValue).getScheduledAlert().getId());
                    return;
                }
                return;
            case 1:
                ProfileSettingsFragment profileSettingsFragment = (ProfileSettingsFragment) owner;
                SwitchCompat switchCompat = (SwitchCompat) extra;
                UtilHelpers.checkParameterNotNull(profileSettingsFragment, "this$0");
                UtilHelpers.checkParameterNotNull(switchCompat, "$this_apply");
                io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = profileSettingsFragment.disposables;
                // The profile update completes first. andThen then emits the newly requested
                // checked value as a Single, and the whole chain is passed to RxHelpers.e together
                // with the fragment's scheduler provider.
                io.reactivex.rxjava3.core.SingleSource single = RxHelpers.e(profileSettingsFragment.getViewModel().updateProfile(profileSettingsFragment.profileId, new TripEndNotificationUpdater(isChecked)).andThen(io.reactivex.rxjava3.core.Single.just(isChecked)), profileSettingsFragment.getSchedulerProvider());
                RefreshAfterUpdateConsumer refreshAfterUpdateConsumer = new RefreshAfterUpdateConsumer(profileSettingsFragment);
                ProfileUpdateRunnable profileUpdateRunnable = new ProfileUpdateRunnable(profileSettingsFragment, 2);
                DriveTripEndedToggleConsumer driveTripEndedToggleConsumer = new DriveTripEndedToggleConsumer(profileSettingsFragment);
                // ConsumerSingleObserver takes the success consumer first and the error consumer
                // second. The trip-ended consumer runs on success, and on failure the revert
                // consumer receives the switch and the value that was requested.
                InvertedSwitchRevertConsumer invertedSwitchRevertConsumer = new InvertedSwitchRevertConsumer(switchCompat, isChecked);
                io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver consumerSingleObserver = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(driveTripEndedToggleConsumer, invertedSwitchRevertConsumer);
                Objects.requireNonNull(consumerSingleObserver, "observer is null");
                // SingleDoOnSubscribe runs the refresh consumer as soon as the chain is
                // subscribed. SingleDoFinally runs the update runnable once, after success, error
                // or disposal.
                try {
                    // The observers are nested. The refresh consumer wraps the action observer,
                    // which wraps the consumer observer built above. Subscribing happens in
                    // subscribe().
                    io.reactivex.rxjava3.core.Single actionObserver = new io.reactivex.rxjava3.internal.operators.single.SingleDoFinally(new io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe(single, refreshAfterUpdateConsumer), profileUpdateRunnable);
                    Objects.requireNonNull(actionObserver, "observer is null");
                    try {
                        // Subscription follows RxJava's own contract: a NullPointerException
                        // passes through, throwIfFatal rethrows fatal errors, and any other
                        // failure is wrapped in a NullPointerException with the original as its
                        // cause.
                        actionObserver.subscribe(consumerSingleObserver);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable th) {
                        androidx.activity.LibraryHelpers.throwIfFatal(th);
                        NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                        nullPointerException.initCause(th);
                        throw nullPointerException;
                    }
                } catch (NullPointerException e2) {
                    throw e2;
                } catch (Throwable th2) {
                    // Failures that the inner block did not already turn into a
                    // NullPointerException are converted here through LogHelper, using the same
                    // message.
                    throw LogHelper.toNullPointerException(th2, "subscribeActual failed", th2);
                }
                // Adding the observer after subscribing lets the fragment dispose a request that
                // is still in flight, together with its other subscriptions.
                compositeDisposable.add(consumerSingleObserver);
                return;
            case 2:
                ProfileSettingsFragment profileSettingsFragment2 = (ProfileSettingsFragment) owner;
                Profile profile = (Profile) extra;
                UtilHelpers.checkParameterNotNull(profileSettingsFragment2, "this$0");
                UtilHelpers.checkParameterNotNull(profile, "$profile");
                // Unlike kind 1, the profile id comes from the bound Profile. Unboxing throws a
                // NullPointerException if getId returns null.
                long longValue = profile.getId().longValue();
                io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable2 = profileSettingsFragment2.disposables;
                // This is the same pipeline as kind 1, but it writes the collision sending flag.
                // On failure its revert consumer receives the fragment rather than the switch.
                io.reactivex.rxjava3.core.SingleSource single2 = RxHelpers.e(profileSettingsFragment2.getViewModel().updateProfile(longValue, new SendCollisionToggle(isChecked)).andThen(io.reactivex.rxjava3.core.Single.just(isChecked)), profileSettingsFragment2.getSchedulerProvider());
                RefreshConsumer refreshConsumer = new RefreshConsumer(profileSettingsFragment2);
                ProfileRefreshRunnable profileRefreshRunnable = new ProfileRefreshRunnable(profileSettingsFragment2, 1);
                DriveAlertToggleConsumer driveAlertToggleConsumer = new DriveAlertToggleConsumer(profileSettingsFragment2);
                DriveSwitchRevertConsumer driveSwitchRevertConsumer = new DriveSwitchRevertConsumer(profileSettingsFragment2, isChecked);
                io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver consumerSingleObserver2 = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(driveAlertToggleConsumer, driveSwitchRevertConsumer);
                Objects.requireNonNull(consumerSingleObserver2, "observer is null");
                try {
                    // The nesting matches kind 1: the refresh consumer runs on subscribe, and the
                    // refresh runnable runs once after success, error or disposal.
                    io.reactivex.rxjava3.core.Single actionObserver2 = new io.reactivex.rxjava3.internal.operators.single.SingleDoFinally(new io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe(single2, refreshConsumer), profileRefreshRunnable);
                    Objects.requireNonNull(actionObserver2, "observer is null");
                    try {
                        actionObserver2.subscribe(consumerSingleObserver2);
                    } catch (NullPointerException e3) {
                        throw e3;
                    } catch (Throwable th3) {
                        androidx.activity.LibraryHelpers.throwIfFatal(th3);
                        NullPointerException nullPointerException2 = new NullPointerException("subscribeActual failed");
                        nullPointerException2.initCause(th3);
                        throw nullPointerException2;
                    }
                } catch (NullPointerException e4) {
                    throw e4;
                } catch (Throwable th4) {
                    throw LogHelper.toNullPointerException(th4, "subscribeActual failed", th4);
                }
                compositeDisposable2.add(consumerSingleObserver2);
                return;
            default:
                // Reached for every kind other than 0, 1 and 2.
                ReminderEditFragment.SelectionCallback selectionCallback = (ReminderEditFragment.SelectionCallback) owner;
                Dialog dialog = (Dialog) extra;
                // Only a change to checked counts as a selection. The button's tag is passed as
                // the chosen value and the dialog is closed; unchecking does nothing.
                if (isChecked) {
                    selectionCallback.onSelected(compoundButton.getTag());
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
