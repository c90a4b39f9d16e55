/*
 * Routes three action clicks on the profile details screen by kind. Kind 0 hides the recenter
 * button. Kind 1 opens either the timeline upselling flow or the location history, depending on
 * two price plan checks over the profile's devices. Any other kind opens rewards. Both opening
 * paths log an analytics event first and pass the profile id in a Bundle under EXTRA_PROFILE_ID.
 */
package app.profile;

import android.os.Bundle;
import android.view.View;

import app.delta.UtilHelpers;
import app.resources4.StringIds;

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity;

import java.util.List;

public final class ProfileDetailsActionClickListener implements View.OnClickListener {
    public final ProfileDetailsActivity activity;
    /**
     * 0 selects recenter, 1 selects timeline, and any other value selects rewards.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProfileDetailsActivity profileDetailsActivity = this.activity;
                ProfileDetailsActivity.Companion companion = ProfileDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(profileDetailsActivity, "this$0");
                profileDetailsActivity.hideRecenterButton();
                return;
            case 1:
                ProfileDetailsActivity profileDetailsActivity2 = this.activity;
                ProfileDetailsActivity.Companion companion2 = ProfileDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(profileDetailsActivity2, "this$0");
                profileDetailsActivity2.getAnalytics().logEvent("TimelineIcon");
                // The profile's devices are gathered once, and both plan checks below use that
                // same list.
                DeviceLocationManager deviceLocationManager = profileDetailsActivity2.getProfileLocationViewModel();
                List devicesByProfile = deviceLocationManager.getAllByProfile(profileDetailsActivity2.profileId);
                // blockingGet makes the check synchronous, so the click handler waits for the
                // answer before choosing a screen.
                Object breadcrumbsAvailable = deviceLocationManager.pricePlanService.isBreadcrumbsAvailable(devicesByProfile).blockingGet();
                UtilHelpers.throwNpeWithFormattedMessage(breadcrumbsAvailable, "pricePlanService.isBread\u2026ileDevices).blockingGet()");
                // Breadcrumbs without timeline leads to the upsell flow
                if (((Boolean) breadcrumbsAvailable).booleanValue() && !((Boolean) deviceLocationManager.pricePlanService.isTimelineAvailable(devicesByProfile).blockingGet()).booleanValue()) {
                    profileDetailsActivity2.startActivityByType(StringIds.TimelineUpsellingFlow);
                    return;
                }
                // Reached when breadcrumbs are unavailable, or when both features are available.
                // Because && short-circuits, isTimelineAvailable is queried only when breadcrumbs
                // are available. For example, false and anything, or true and true, lands here,
                // while true and false takes the upsell path.
                Bundle bundle = new Bundle();
                bundle.putLong("EXTRA_PROFILE_ID", profileDetailsActivity2.profileId);
                // Opens location history for this profile with the flags argument -1.
                profileDetailsActivity2.startActivityByTypeWithFlags(StringIds.LocationHistoryActivity, bundle, -1);
                return;
            default:
                ProfileDetailsActivity profileDetailsActivity3 = this.activity;
                ProfileDetailsActivity.Companion companion3 = ProfileDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(profileDetailsActivity3, "this$0");
                profileDetailsActivity3.getAnalytics().logEvent("RewardsIcon");
                Bundle bundle2 = new Bundle();
                bundle2.putLong("EXTRA_PROFILE_ID", profileDetailsActivity3.profileId);
                // Opens rewards for the same profile id, passed the same way as for location
                // history.
                profileDetailsActivity3.startActivityByTypeWithFlags(StringIds.RewardsActivity, bundle2, -1);
        }
    }

    public ProfileDetailsActionClickListener(ProfileDetailsActivity profileDetailsActivity, int i) {
        this.kind = i;
        this.activity = profileDetailsActivity;
    }
}
