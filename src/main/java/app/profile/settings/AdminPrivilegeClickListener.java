/*
 * Handles a click on a profile's privilege setting. For an adult profile it opens the privilege
 * editor with the profile id. Otherwise it shows the single-admin alert, and only when the
 * viewer's own profile type is Admin.
 */
package app.profile.settings;

import android.os.Bundle;
import android.view.View;

import app.delta.UtilHelpers;
import app.resources4.StringIds;

import com.dallenia.safepath.family.core.data.model.ProfileType;

public final class AdminPrivilegeClickListener implements View.OnClickListener {

   public final boolean adultProfile;
   public final ProfileSettingsFragment fragment;

   @Override
   public final void onClick(View view) {
      boolean adultProfile = this.adultProfile;
      ProfileSettingsFragment this$0 = this.fragment;

      ProfileSettingsFragment.Companion companion = ProfileSettingsFragment.Companion;
      UtilHelpers.checkParameterNotNull(this$0, "this$0");
      // The adult flag is fixed when the listener is built, so one instance always takes the same
      // branch.
      if (adultProfile) {
         Bundle bundle = new Bundle();
         bundle.putLong("EXTRA_PROFILE_ID", this$0.profileId);
         bundle.putBoolean("EXTRA_ADULT_PROFILE", true);
         this$0.startActivityWithExtras(StringIds.PrivilegeEditActivity, bundle);
      } else {
         ProfileType userProfileType = this$0.userProfileType;
         if (userProfileType != null) {
            if (userProfileType == ProfileType.Admin) {
               this$0.showDialog(SingleAdminAlertDialog.INSTANCE);
            }
         } else {
            // Reached when userProfileType was never set; the branch ends in a throw, so no dialog
            // is shown.
            UtilHelpers.throwUninitializedProperty("userProfileType");
            throw null;
         }
      }
   }

   public AdminPrivilegeClickListener(boolean adultProfile, ProfileSettingsFragment fragment) {
      this.adultProfile = adultProfile;
      this.fragment = fragment;
   }

}
