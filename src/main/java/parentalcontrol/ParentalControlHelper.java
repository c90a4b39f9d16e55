/*
 * Holds the services that the parental-control functions reach through it; ProfileUpdateFunction
 * and SwitchFunction use profileService to load and patch profiles. It also offers a blocking
 * profile lookup and a check of whether a profile has a time limit for a category.
 */
package parentalcontrol;

import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryService;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.ProfileService;

import app.device.SchedulerProvider;

import predicates.TimeLimitPredicate;

public final class ParentalControlHelper {
    public final SchedulerProvider client;
    public final AppSettings deviceRepository;
    public final ParentalControlCategoryService profileRepository;
    public final ProfileService profileService;

    public ParentalControlHelper(SchedulerProvider schedulerProvider, ParentalControlCategoryService parentalControlCategoryService, ProfileService profileService, AppSettings appSettings) {
        this.client = schedulerProvider;
        this.profileRepository = parentalControlCategoryService;
        this.profileService = profileService;
        this.deviceRepository = appSettings;
    }

    public final Profile getProfile(Long profileId) {
        return this.profileService.getProfileByIdSync(profileId);
    }

    /**
     * Returns false when the profile has no data or no time-limit list, and otherwise true if any
     * entry satisfies TimeLimitPredicate for this category. The profile itself must not be null.
     */
    public final boolean hasTimeLimit(ParentalControlCategory parentalControlCategory, Profile profile) {
        if (profile.getData() == null || profile.getData().getTimeLimits() == null) {
            return false;
        }
        return profile.getData().getTimeLimits().stream().anyMatch(new TimeLimitPredicate(parentalControlCategory, 1));
    }
}
