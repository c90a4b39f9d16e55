/*
 * Logs an analytics event once an email alert setting change succeeds, as an RxJava Action. Kind 0
 * reports the weekly alert and any other kind reports the daily one. The enabled flag captured at
 * construction chooses between the Enabled and Disabled event names.
 */
package app.profile;

import app.delta.UtilHelpers;

import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity;

import io.reactivex.rxjava3.functions.Action;

public final class EmailSettingsAlertRunnable implements Action {
    public final EmailSettingsActivity activity;
    /**
     * Checked state captured when the toggle changed; it is fixed per instance, so each toggle
     * change builds a new runnable.
     */
    public final boolean enabled;
    /**
     * 0 means weekly, and any other value means daily.
     */
    public final int kind;

    @Override
    public final void run() {
        // For example, kind 1 with enabled false falls to the default branch and logs
        // EmailSettingsAlertDailyDisabled.
        switch (this.kind) {
            case 0:
                boolean newChecked = this.enabled;
                EmailSettingsActivity emailSettingsActivity = this.activity;
                UtilHelpers.checkParameterNotNull(emailSettingsActivity, "this$0");
                // Kind 0 with enabled true logs EmailSettingsAlertWeeklyEnabled; with false it
                // logs EmailSettingsAlertWeeklyDisabled.
                if (newChecked) {
                    emailSettingsActivity.getAnalytics().logEvent("EmailSettingsAlertWeeklyEnabled");
                    return;
                } else {
                    emailSettingsActivity.getAnalytics().logEvent("EmailSettingsAlertWeeklyDisabled");
                    return;
                }
            default:
                boolean newChecked2 = this.enabled;
                EmailSettingsActivity emailSettingsActivity2 = this.activity;
                UtilHelpers.checkParameterNotNull(emailSettingsActivity2, "this$0");
                if (newChecked2) {
                    emailSettingsActivity2.getAnalytics().logEvent("EmailSettingsAlertDailyEnabled");
                } else {
                    emailSettingsActivity2.getAnalytics().logEvent("EmailSettingsAlertDailyDisabled");
                }
        }
    }

    public EmailSettingsAlertRunnable(boolean z, EmailSettingsActivity emailSettingsActivity, int i) {
        this.kind = i;
        this.enabled = z;
        this.activity = emailSettingsActivity;
    }
}
