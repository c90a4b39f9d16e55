/*
 * Selects, by an integer kind, what to do on the profile settings fragment when an RxJava chain
 * ends. Kind 3 reloads the profile through refreshProfile, and every other kind, including any
 * value not listed in the switch, only calls setLoading(false). SwitchSubscriber passes kind 1 to
 * clear the loading state after the family map update.
 */
package app.profile.settings;

import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileUpdateRunnable implements Action {
    /**
     * Example: kind 1 runs onNotificationToggleChangeSuccess, which ends loading, while kind 3
     * reloads the profile.
     */
    public final int kind;
    public final ProfileSettingsFragment owner;

    @Override
    public final void run() {
        switch (this.kind){
            default:
                ProfileUpdateRunnable.updateViewsOnSuccessResponse(this.owner);
                break;
            case 0:
                ProfileUpdateRunnable.updateMonitoringProfileSuccess(this.owner);
                break;
            case 1:
                ProfileUpdateRunnable.onNotificationToggleChangeSuccess(this.owner);
                break;
            case 2:
                ProfileUpdateRunnable.refreshMonitoringHoursSummaryView(this.owner);
                break;
            case 3:
                ProfileUpdateRunnable.refreshProfile(this.owner);
        }
    }

    public ProfileUpdateRunnable(ProfileSettingsFragment profileSettingsFragment, int n) {
        this.kind = n;
        this.owner = profileSettingsFragment;
    }
    private static void onNotificationToggleChangeSuccess(final ProfileSettingsFragment owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.setLoading(false);
    }

    private static  void updateViewsOnSuccessResponse(final ProfileSettingsFragment owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.setLoading(false);
    }
    private static void refreshMonitoringHoursSummaryView(final ProfileSettingsFragment owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.setLoading(false);
    }
    private static void updateMonitoringProfileSuccess(final ProfileSettingsFragment owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.setLoading(false);
    }
    /**
     * Kind 3 is the only branch that reloads rather than just ending the loading state.
     */
    private static void refreshProfile(final ProfileSettingsFragment owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.refreshProfile();
    }

}
