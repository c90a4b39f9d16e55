/*
 * Dispatches clicks on the account settings options to AccountSettingsActivity by an integer code
 * set at construction. One code shows the home base reboot dialog; the others log an analytics
 * event and then navigate through the activity's navigator to security settings or change
 * password. Each navigation click builds a fresh route object.
 */
package account.settings;

import android.view.View;

import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity;

import app.navigation4.ChangePasswordRoute;
import app.navigation4.SecuritySettingsRoute;

public final class AccountSettingsOptionClickListener implements View.OnClickListener {
    // Selects which of the account settings options this listener handles.
    public final int action;

    public final AccountSettingsActivity activity;

    public AccountSettingsOptionClickListener(AccountSettingsActivity accountSettingsActivity, int action) {
        this.action = action;
        this.activity = accountSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Code 0 only shows the reboot dialog; unlike the other cases it logs no analytics
            // event.
            case 0:
                AccountSettingsActivity accountSettingsActivity = this.activity;
                accountSettingsActivity.showDialog(new RebootHomeBaseDialog(accountSettingsActivity));
                return;
            // Code 1 and the default branch do the same thing, so any code other than 0 and 2 logs
            // "AccountSettingsSecurityBtn" and opens security settings.
            case 1:
                AccountSettingsActivity accountSettingsActivity2 = this.activity;
                accountSettingsActivity2.getAnalytics().logEvent("AccountSettingsSecurityBtn");
                AccountSettingsActivity accountSettingsActivity3 = this.activity;
                SecuritySettingsRoute securitySettingsRoute = new SecuritySettingsRoute();
                accountSettingsActivity3.navigator.navigate(accountSettingsActivity3, securitySettingsRoute);
                return;
            // Code 2 logs "AccountSettingsChangePwdBtn" before navigating to the change password
            // route.
            case 2:
                AccountSettingsActivity accountSettingsActivity4 = this.activity;
                accountSettingsActivity4.getAnalytics().logEvent("AccountSettingsChangePwdBtn");
                AccountSettingsActivity accountSettingsActivity5 = this.activity;
                ChangePasswordRoute changePasswordRoute = new ChangePasswordRoute();
                accountSettingsActivity5.navigator.navigate(accountSettingsActivity5, changePasswordRoute);
                return;
            default:
                AccountSettingsActivity accountSettingsActivity6 = this.activity;
                accountSettingsActivity6.getAnalytics().logEvent("AccountSettingsSecurityBtn");
                AccountSettingsActivity accountSettingsActivity7 = this.activity;
                SecuritySettingsRoute securitySettingsRoute2 = new SecuritySettingsRoute();
                accountSettingsActivity7.navigator.navigate(accountSettingsActivity7, securitySettingsRoute2);
                return;
        }
    }
}
