/*
 * Runs one of several completion callbacks on AccountSettingsActivity as an RxJava Action, with
 * the integer code fixed at construction choosing which one. The callbacks re-enable the home base
 * controls, hide the home base layout, or hide the loading indicator.
 */
package account.settings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity;

public final class AccountSettingsDelayRunnable implements io.reactivex.rxjava3.functions.Action {
    // Selects which completion callback this instance runs.
    public final int action;

    public final AccountSettingsActivity activity;

    public AccountSettingsDelayRunnable(AccountSettingsActivity accountSettingsActivity, int action) {
        this.action = action;
        this.activity = accountSettingsActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Code 0 turns the home base controls back on and also clears the static debugMode
            // flag, which belongs to the activity class rather than to one instance.
            case 0:
                AccountSettingsActivity accountSettingsActivity = this.activity;
                accountSettingsActivity.setHomeBaseControlsEnabled(true);
                AccountSettingsActivity.debugMode = false;
                return;
            case 1:
                AccountSettingsActivity accountSettingsActivity2 = this.activity;
                View layoutHomeBase = (View) accountSettingsActivity2.hbBinding.layoutHomeBase;
                layoutHomeBase.setVisibility(View.GONE);
                return;
            // Code 2 and every other code reach the same call, hiding the loading indicator with
            // no message.
            case 2:
                AccountSettingsActivity accountSettingsActivity3 = this.activity;
                accountSettingsActivity3.setLoadingVisible(false, null);
                return;
            default:
                AccountSettingsActivity accountSettingsActivity4 = this.activity;
                accountSettingsActivity4.setLoadingVisible(false, null);
                return;
        }
    }
}
