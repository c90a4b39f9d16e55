/*
 * Gathers several completion callbacks of the profile details screen into one RxJava Action,
 * selected by kind. Kind 0, and any kind other than 0 to 3, hides the loading indicator. Kind 1
 * logs a dismissed alert and reloads the device list. Kind 2 writes a debug log line for a cleared
 * emergency call and reloads the device list. Kind 3 closes the grouped devices dialog if it is
 * showing.
 */
package app.profile;

import androidx.fragment.app.DialogFragment;

import app.delta.UtilHelpers;

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity;

import io.reactivex.rxjava3.functions.Action;

import timber.log.Timber;

public final class ProfileDetailsAlertRunnable implements Action {
    public final ProfileDetailsActivity activity;
    /**
     * 0 to 3 select the specific actions, and any other value falls to the loader dismissal.
     */
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProfileDetailsActivity profileDetailsActivity = this.activity;
                ProfileDetailsActivity.Companion companion = ProfileDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(profileDetailsActivity, "this$0");
                profileDetailsActivity.setLoadingVisible(false, null);
                return;
            case 1:
                ProfileDetailsActivity profileDetailsActivity2 = this.activity;
                ProfileDetailsActivity.Companion companion2 = ProfileDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(profileDetailsActivity2, "this$0");
                Timber.d("Clear Alert success");
                profileDetailsActivity2.getAnalytics().logEvent("FamilyAlertDismissedSuccess");
                // The reload runs after the analytics event, so the device list is fetched again
                // only once the clear has succeeded.
                profileDetailsActivity2.refreshDeviceList();
                return;
            case 2:
                ProfileDetailsActivity profileDetailsActivity3 = this.activity;
                ProfileDetailsActivity.Companion companion3 = ProfileDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(profileDetailsActivity3, "this$0");
                // Unlike kind 1, this path logs only to Timber, with no analytics event, before
                // the reload.
                Timber.d("Clear Emergency call success");
                profileDetailsActivity3.refreshDeviceList();
                return;
            case 3:
                ProfileDetailsActivity profileDetailsActivity4 = this.activity;
                ProfileDetailsActivity.Companion companion4 = ProfileDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(profileDetailsActivity4, "this$0");
                // Both the flag and a non-null dialog are required. The flag is reset only when a
                // dialog was actually dismissed, so a flag set while the dialog is null stays
                // true.
                if (profileDetailsActivity4.groupedDevicesDialogShown) {
                    DialogFragment dialogFragment = profileDetailsActivity4.groupedMarkerDialog;
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                        profileDetailsActivity4.groupedDevicesDialogShown = false;
                    }
                }
                return;
            // Kinds outside 0 to 3, negative ones included, hide the loader just as kind 0 does.
            default:
                ProfileDetailsActivity profileDetailsActivity5 = this.activity;
                ProfileDetailsActivity.Companion companion5 = ProfileDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(profileDetailsActivity5, "this$0");
                profileDetailsActivity5.setLoadingVisible(false, null);
        }
    }

    public ProfileDetailsAlertRunnable(ProfileDetailsActivity profileDetailsActivity, int i) {
        this.kind = i;
        this.activity = profileDetailsActivity;
    }
}
