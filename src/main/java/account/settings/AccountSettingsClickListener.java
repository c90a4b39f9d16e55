/*
 * Turns a click on one of the account settings buttons into an action on the owning
 * AccountSettingsActivity. The integer code fixed at construction picks the action: opening push
 * notification settings, showing the home base removal dialog, or going to privacy settings. Where
 * an analytics event is logged, it is logged before the screen changes.
 */
package account.settings;

import android.content.Intent;
import android.view.View;

import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity;
import com.dallenia.safepath.family.core.activity.settings.PushNotificationSettingsActivity;

import app.navigation4.PrivacySettingRoute;

public final class AccountSettingsClickListener implements View.OnClickListener {
    // Selects which of the account settings buttons this listener handles.
    public final int action;

    public final AccountSettingsActivity activity;

    public AccountSettingsClickListener(AccountSettingsActivity accountSettingsActivity, int action) {
        this.action = action;
        this.activity = accountSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Code 0 logs "AccountSettingsPushNotifBtn" and then starts
            // PushNotificationSettingsActivity with an explicit intent.
            case 0:
                AccountSettingsActivity accountSettingsActivity = this.activity;
                accountSettingsActivity.getAnalytics().logEvent("AccountSettingsPushNotifBtn");
                accountSettingsActivity.startActivity(new Intent(accountSettingsActivity, PushNotificationSettingsActivity.class));
                return;
            case 1:
                AccountSettingsActivity accountSettingsActivity2 = this.activity;
                accountSettingsActivity2.showDialog(new RemoveHomeBaseDialog(accountSettingsActivity2));
                return;
            // Every code other than 0 and 1, for example 2 or -1, lands here and opens the privacy
            // settings route.
            default:
                AccountSettingsActivity accountSettingsActivity3 = this.activity;
                accountSettingsActivity3.getAnalytics().logEvent("AccountSettingsPrivacyBtn");
                AccountSettingsActivity accountSettingsActivity4 = this.activity;
                PrivacySettingRoute privacySettingRoute = new PrivacySettingRoute();
                accountSettingsActivity4.navigator.navigate(accountSettingsActivity4, privacySettingRoute);
                return;
        }
    }
}
