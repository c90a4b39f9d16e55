package app.profile;

import androidx.compose.ui.platform.RxHelpers;

import app.delta.UtilHelpers;
import app.ui.listrow.CheckedChangeListener;
import app.ui.listrow.CompoundRow;
import app.ui.listrow.ListRowView;

import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity;

import dialogs.ComingSoonDialog;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import io.reactivex.rxjava3.core.Completable;

/**
 * Reacts to the secondary toggle on the email settings screen. With kind 0 it sends the new daily
 * email setting for the activity's profile through the view model on the activity's schedulers. A
 * subscribe hook runs when the call starts and a doFinally action hides the loader. Completion
 * logs the daily analytics event, errors go to an error consumer, and the subscription is tracked
 * in the activity's CompositeDisposable. With any other kind it reverts the toggle and shows a
 * coming-soon dialog.
 */
public final class EmailSettingsSecondaryToggleListener implements CheckedChangeListener<CompoundRow> {
    public final EmailSettingsActivity activity;
    /**
     * 0 saves the daily setting, and any other value refuses the change.
     */
    public final int kind;

    @Override
    public final void onCheckedChanged(CompoundRow listRowView, boolean newChecked) {
        switch (this.kind) {
            case 0:
                CompoundRow compoundRow = (CompoundRow) listRowView;
                EmailSettingsActivity emailSettingsActivity = this.activity;
                UtilHelpers.checkParameterNotNull(emailSettingsActivity, "this$0");
                // The activity's shared container, so this update can be disposed along with the
                // activity's other subscriptions.
                CompositeDisposable compositeDisposable = emailSettingsActivity.disposables;
                // DailyEmailToggle carries newChecked into updateEmailSettings; doFinally with
                // dismiss kind 1 clears the loader on success, error or disposal.
                Completable completable = RxHelpers.b(emailSettingsActivity.getViewModel().updateEmailSettings(emailSettingsActivity.profileId, new DailyEmailToggle(newChecked)), emailSettingsActivity.getSchedulerProvider())
                        .doOnSubscribe(new EmailSettingsRefreshConsumer(emailSettingsActivity))
                        .doFinally(new EmailSettingsDismissRunnable(emailSettingsActivity, 1));
                // Kind 1 makes the runnable log the daily event, Enabled or Disabled according to
                // newChecked.
                EmailSettingsAlertRunnable emailSettingsAlertRunnable = new EmailSettingsAlertRunnable(newChecked, emailSettingsActivity, 1);
                EmailSettingsErrorConsumer emailSettingsErrorConsumer = new EmailSettingsErrorConsumer(emailSettingsActivity);
                // The same observer object is both subscribed and tracked, so disposing the
                // container cancels this exact update.
                CallbackCompletableObserver callbackObserver = new CallbackCompletableObserver(emailSettingsErrorConsumer, emailSettingsAlertRunnable);
                completable.subscribe(callbackObserver);
                // Tracking comes after subscribe; the update has already started by the time it is
                // recorded.
                compositeDisposable.add(callbackObserver);
                return;
            default:
                CompoundRow compoundRow2 = (CompoundRow) listRowView;
                EmailSettingsActivity emailSettingsActivity2 = this.activity;
                UtilHelpers.checkParameterNotNull(emailSettingsActivity2, "this$0");
                // Restores the toggle's earlier state by setting the opposite of newChecked,
                // because nothing is saved here.
                emailSettingsActivity2.getBinding().secondaryToggle.setChecked(!newChecked);
                ComingSoonDialog.show(emailSettingsActivity2, false);
        }
    }

    public EmailSettingsSecondaryToggleListener(EmailSettingsActivity emailSettingsActivity, int i) {
        this.kind = i;
        this.activity = emailSettingsActivity;
    }
}
