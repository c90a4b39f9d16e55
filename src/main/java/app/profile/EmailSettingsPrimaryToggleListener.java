/*
 * Reacts to the primary toggle on the email settings screen. With kind 0 it sends the new weekly
 * email setting for the activity's profile through the view model on the activity's schedulers. A
 * subscribe hook runs when the call starts, and a doFinally action hides the loader. Success logs
 * an analytics event and failure goes to a finish consumer. With any other kind it flips the
 * toggle back and shows a coming-soon dialog instead of saving.
 */
package app.profile;

import androidx.compose.ui.platform.RxHelpers;

import app.delta.UtilHelpers;
import app.ui.listrow.CheckedChangeListener;
import app.ui.listrow.CompoundRow;
import app.ui.listrow.ListRowView;

import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity;

import dialogs.ComingSoonDialog;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import io.reactivex.rxjava3.core.Completable;

public final class EmailSettingsPrimaryToggleListener implements CheckedChangeListener<CompoundRow> {
    public final EmailSettingsActivity activity;
    /**
     * 0 saves the setting, and any other value blocks the change with a dialog.
     */
    public final int kind;

    @Override
    public final void onCheckedChanged(CompoundRow listRowView, boolean newChecked) {
        switch (this.kind) {
            case 0:
                CompoundRow compoundRow = (CompoundRow) listRowView;
                EmailSettingsActivity emailSettingsActivity = this.activity;
                UtilHelpers.checkParameterNotNull(emailSettingsActivity, "this$0");
                // doFinally with EmailSettingsDismissRunnable kind 0 runs whether the update
                // completes, fails or is disposed, so the loader is cleared in each case.
                Completable completable = RxHelpers.b(emailSettingsActivity.getViewModel().updateEmailSettings(emailSettingsActivity.profileId, new WeeklyEmailUpdater(newChecked)), emailSettingsActivity.getSchedulerProvider())
                        .doOnSubscribe(new EmailSettingsReloadConsumer(emailSettingsActivity))
                        .doFinally(new EmailSettingsDismissRunnable(emailSettingsActivity, 0));
                // Runs only on successful completion and logs the weekly Enabled or Disabled event
                // for newChecked.
                EmailSettingsAlertRunnable emailSettingsAlertRunnable = new EmailSettingsAlertRunnable(newChecked, emailSettingsActivity, 0);
                EmailSettingsFinishConsumer emailSettingsFinishConsumer = new EmailSettingsFinishConsumer(emailSettingsActivity);
                // Errors go to EmailSettingsFinishConsumer and completion goes to the alert
                // runnable. Subscribing starts the update.
                completable.subscribe(new CallbackCompletableObserver(emailSettingsFinishConsumer, emailSettingsAlertRunnable));
                return;
            default:
                CompoundRow compoundRow2 = (CompoundRow) listRowView;
                EmailSettingsActivity emailSettingsActivity2 = this.activity;
                UtilHelpers.checkParameterNotNull(emailSettingsActivity2, "this$0");
                // Setting the toggle to the opposite of newChecked puts it back where it was
                // before the tap, since nothing is saved on this path.
                emailSettingsActivity2.getBinding().primaryToggle.setChecked(!newChecked);
                ComingSoonDialog.show(emailSettingsActivity2, false);
        }
    }

    public EmailSettingsPrimaryToggleListener(EmailSettingsActivity emailSettingsActivity, int i) {
        this.kind = i;
        this.activity = emailSettingsActivity;
    }
}
