/*
 * RxJava Action for the edit-safe-zone flow, chosen by caseId: id 0 records the edit success and
 * closes the activity, and any other id hides the loading indicator.
 */
package app.safezone;

import com.dallenia.safepath.family.core.activity.safezone.SafeZonesFamilyMembersActivity;

import io.reactivex.rxjava3.functions.Action;

public final class SafeZonesFamilyMembersEditTask implements Action {
    public final int caseId;
    public final SafeZonesFamilyMembersActivity activity;

    public SafeZonesFamilyMembersEditTask(SafeZonesFamilyMembersActivity safeZonesFamilyMembersActivity, int i) {
        this.caseId = i;
        this.activity = safeZonesFamilyMembersActivity;
    }

    @Override
    public final void run() {
        int i = this.caseId;
        SafeZonesFamilyMembersActivity safeZonesFamilyMembersActivity = this.activity;
        switch (i) {
            case 0:
                safeZonesFamilyMembersActivity.getAnalytics().trackEvent("SafezoneEditSuccess");
                // Unlike the add path, the edit success shows no confirmation message before
                // finishing.
                safeZonesFamilyMembersActivity.finish();
                return;
            default:
                safeZonesFamilyMembersActivity.setLoadingVisible(false, null);
                return;
        }
    }
}
