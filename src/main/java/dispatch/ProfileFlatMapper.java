package dispatch;

import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.service.ProfileServiceImpl;

import analytics.Analytics;

/**
 * Runs after a profile was saved ({@code kind} 7): when it is the locally kept profile, the local
 * copy is replaced by it; then the screens are told the profiles were refreshed. A null profile
 * only announces the refresh.
 */
public final class ProfileFlatMapper implements io.reactivex.rxjava3.functions.Action {
    public final ProfileServiceImpl service;
    public final Profile profile;
    public final int kind;

    public ProfileFlatMapper(ProfileServiceImpl service, Profile profile, int kind) {
        this.service = service;
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (profile != null) {
            Profile local = service.getLocalProfile();
            if (local != null && java.util.Objects.equals(local.getId(), profile.getId())) {
                service.saveLocalProfile(profile);
            }
        }
        Analytics.trackEvent("PROFILES_REFRESHED", service.apiErrorHandler);
    }
}
