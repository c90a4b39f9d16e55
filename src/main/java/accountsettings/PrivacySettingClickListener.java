/*
 * Click handler for the two actions on the privacy settings screen, chosen by kind: each click
 * logs a button event through the activity's analytics and then navigates to the route for that
 * action.
 */
package accountsettings;

import android.view.View;

import com.dallenia.safepath.family.core.activity.settings.PrivacySettingActivity;

import app.navigation4.DeactivateAccountExplanationRoute;
import app.navigation4.PersonalInformationAuthenticationRoute;

public final class PrivacySettingClickListener implements View.OnClickListener {
    public final int kind;
    public final PrivacySettingActivity activity;

    public PrivacySettingClickListener(PrivacySettingActivity privacySettingActivity, int i) {
        this.kind = i;
        this.activity = privacySettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 opens personal information authentication; every other kind, not just 1, logs
        // AccountDeactivateBtn and opens the deactivation explanation.
        switch (this.kind) {
            case 0:
                this.activity.getAnalytics().logEvent("DownloadInformationBtn");
                this.activity.navigator.navigate(this.activity, new PersonalInformationAuthenticationRoute());
                return;
            default:
                this.activity.getAnalytics().logEvent("AccountDeactivateBtn");
                this.activity.navigator.navigate(this.activity, new DeactivateAccountExplanationRoute());
                return;
        }
    }
}
