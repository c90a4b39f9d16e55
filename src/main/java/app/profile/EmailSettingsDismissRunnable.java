/*
 * Hides the email settings loading indicator as an RxJava Action; the toggle listeners attach it
 * with doFinally. Both kinds call setLoadingVisible(false, null), so kind only records the
 * creator, 0 for the primary toggle and 1 for the secondary one.
 */
package app.profile;

import app.delta.UtilHelpers;

import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity;

import io.reactivex.rxjava3.functions.Action;

public final class EmailSettingsDismissRunnable implements Action {
    public final EmailSettingsActivity activity;
    public final int kind;

    @Override
    public final void run() {
        // The branches are identical, so any kind value, even an unexpected one, hides the loader
        // the same way.
        switch (this.kind) {
            case 0:
                EmailSettingsActivity emailSettingsActivity = this.activity;
                UtilHelpers.checkParameterNotNull(emailSettingsActivity, "this$0");
                emailSettingsActivity.setLoadingVisible(false, null);
                return;
            default:
                EmailSettingsActivity emailSettingsActivity2 = this.activity;
                UtilHelpers.checkParameterNotNull(emailSettingsActivity2, "this$0");
                emailSettingsActivity2.setLoadingVisible(false, null);
        }
    }

    public EmailSettingsDismissRunnable(EmailSettingsActivity emailSettingsActivity, int i) {
        this.kind = i;
        this.activity = emailSettingsActivity;
    }
}
