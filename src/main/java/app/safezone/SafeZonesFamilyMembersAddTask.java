/*
 * RxJava Action that ends the add-safe-zone flow in the family members screen, chosen by caseId.
 * Id 0 only hides the loading indicator; any other id records the add success, shows a tooltip
 * with the confirmation text and closes the activity.
 */
package app.safezone;

import android.app.Application;

import com.dallenia.safepath.family.core.activity.safezone.SafeZonesFamilyMembersActivity;

import app.resources4.StringIds;
import app.ui.ActivityResumeTooltip;
import io.reactivex.rxjava3.functions.Action;

public final class SafeZonesFamilyMembersAddTask implements Action {
    public final int caseId;
    public final SafeZonesFamilyMembersActivity activity;

    public SafeZonesFamilyMembersAddTask(SafeZonesFamilyMembersActivity safeZonesFamilyMembersActivity, int i) {
        this.caseId = i;
        this.activity = safeZonesFamilyMembersActivity;
    }

    @Override
    public final void run() {
        Application application;
        int i = this.caseId;
        SafeZonesFamilyMembersActivity safeZonesFamilyMembersActivity = this.activity;
        switch (i) {
            // Id 0 hides loading here, the reverse of SafeZonesFamilyMembersEditTask, where 0 is
            // the success path.
            case 0:
                safeZonesFamilyMembersActivity.setLoadingVisible(false, null);
                return;
            default:
                safeZonesFamilyMembersActivity.getAnalytics().trackEvent("SafezoneAddSuccess");
                String string = safeZonesFamilyMembersActivity.getString(StringIds.safezone_snack_bar_messsage);
                // The tooltip is built from the Application, not the activity, and shown before
                // finish() closes the screen.
                application = safeZonesFamilyMembersActivity.getApplication();
                new ActivityResumeTooltip(application, string, null, null).show();
                safeZonesFamilyMembersActivity.finish();
                return;
        }
    }
}
