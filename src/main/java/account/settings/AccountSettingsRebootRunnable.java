/*
 * RxJava completion callback for AccountSettingsActivity whose integer code picks the effect. Code
 * 0 hides the loading indicator, while any other code disables the home base controls and logs at
 * info level that the reboot command was sent.
 */
package account.settings;

import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity;

public final class AccountSettingsRebootRunnable implements io.reactivex.rxjava3.functions.Action {
    // Selects which completion callback this instance runs.
    public final int action;

    public final AccountSettingsActivity activity;

    public AccountSettingsRebootRunnable(AccountSettingsActivity accountSettingsActivity, int action) {
        this.action = action;
        this.activity = accountSettingsActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AccountSettingsActivity accountSettingsActivity = this.activity;
                accountSettingsActivity.setLoadingVisible(false, null);
                return;
            default:
                AccountSettingsActivity accountSettingsActivity2 = this.activity;
                // Controls are disabled on this success path; AccountSettingsDelayRunnable with
                // code 0 turns them back on.
                accountSettingsActivity2.setHomeBaseControlsEnabled(false);
                timber.log.Timber.i("Reboot command sent with success.");
                return;
        }
    }
}
