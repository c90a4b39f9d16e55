/*
 * Maps an integer kind to a completion action for the profile settings fragment, for use as an
 * RxJava Action such as a doFinally callback. Kinds 0 through 4 each only call setLoading(false),
 * despite having separate handlers, and any other kind asks the fragment to refresh its profile.
 * For example, kind 3 clears the loading state, while kind 5 or -1 triggers refreshProfile.
 */
package app.profile.settings;

import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileRefreshRunnable implements Action {
    /**
     * Fixed at construction; callers in this package pass 0 for the drive toggle and 3 for the
     * own-notification toggle.
     */
    public final int kind;
    public final ProfileSettingsFragment owner;

    @Override
    public final void run() {
        switch (this.kind){
            default:
                ProfileRefreshRunnable.refreshProfile(this.owner);
                break;
            case 0:
                ProfileRefreshRunnable.onFamilyMapToggleDone(this.owner);
                break;
            case 1:
                ProfileRefreshRunnable.onNotificationToggleChangeSuccess(this.owner);
                break;
            case 2:
                ProfileRefreshRunnable.onLocationMapButtonDone(this.owner);
                break;
            case 3:
                ProfileRefreshRunnable.onMonitoringHoursChangeDone(this.owner);
                break;
            case 4:
                ProfileRefreshRunnable.onBadgesSwitchDone(this.owner);
        }
    }

    public ProfileRefreshRunnable(ProfileSettingsFragment profileSettingsFragment, int n) {
        this.kind = n;
        this.owner = profileSettingsFragment;
    }
    private static final void onFamilyMapToggleDone(ProfileSettingsFragment owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.setLoading(false);
    }
    /**
     * The only branch that reloads data rather than just ending the loading state.
     */
    private static final void refreshProfile(ProfileSettingsFragment ownerFragment) {
        Intrinsics.checkNotNullParameter(ownerFragment, "this$0");
        ownerFragment.refreshProfile();
    }
    private static void onLocationMapButtonDone(final ProfileSettingsFragment owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.setLoading(false);
    }
    private static void onBadgesSwitchDone(final ProfileSettingsFragment owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.setLoading(false);
    }

    private static void onNotificationToggleChangeSuccess(final ProfileSettingsFragment owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.setLoading(false);
    }
    private static void onMonitoringHoursChangeDone(final ProfileSettingsFragment owner) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.setLoading(false);
    }
}
