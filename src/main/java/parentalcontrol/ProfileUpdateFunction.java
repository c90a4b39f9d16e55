/*
 * Builds the reactive step for two unrelated flows. Case 0 rewrites a profile's age group,
 * platforms and categories from a category list and prunes the time limits of categories now Off
 * or Unmanaged. It then loads the stored copy and hands both profiles to SwitchFunction case 0 for
 * patching. The default case sends a ping and passes the reply to ResponseHandler; each case
 * returns a Single built from the four constructor values.
 */
package parentalcontrol;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn.VpnStatus;
import com.dallenia.safepath.family.core.data.service.CoreDataService;
import com.dallenia.safepath.family.core.data.service.ResponseHandler;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Function with two operations chosen by caseId. Case 0 rebuilds a profile's parental-control
 * settings. Any other value sends a ping for the received device.
 */
public final class ProfileUpdateFunction implements Function {
    // Selects which of the bundled operations apply() performs.
    public final int caseId;
    /**
     * Case 0: the ParentalControlHelper; default: the CoreDataService.
     */
    public final Object target;
    /**
     * Case 0: the category list; default: the first ping argument.
     */
    public final Object first;
    /**
     * Case 0: the new age group; default: a code that is upper-cased before sending.
     */
    public final Object second;
    /**
     * Case 0: the profile id that is looked up again; default: the VPN status, sent by its enum
     * name.
     */
    public final Object third;

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        Single singleSource;
        switch (this.caseId) {
            case 0:
                ParentalControlHelper parentalControlHelper = (ParentalControlHelper) this.target;
                List list = (List) this.first;
                ProfileAgeGroup profileAgeGroup = (ProfileAgeGroup) this.second;
                Long profileId = (Long) this.third;
                Profile profile = (Profile) obj;
                Objects.requireNonNull(parentalControlHelper);
                List platforms = new ArrayList();
                List categories = new ArrayList();
                // Categories that ViewTypeFilter rejects never reach the consumer, so they are
                // absent from the new platform and category lists set below.
                list.stream().filter(ViewTypeFilter.INSTANCE).forEach(new CategoryBlockConsumer(parentalControlHelper, platforms, categories, profile));
                // Age group None also turns time limits off and empties the reward time limits; a
                // reward list that is null stays null.
                if (profileAgeGroup == ProfileAgeGroup.None) {
                    profile.getData().setTimeLimitsEnabled(false);
                    if (!(profile.getData().getReward() == null || profile.getData().getReward().getTimeLimits() == null)) {
                        profile.getData().getReward().setTimeLimits(new ArrayList());
                    }
                }
                profile.getData().setAgeGroup(profileAgeGroup);
                profile.getData().setPlatforms(platforms);
                profile.getData().setCategories(categories);
                // The edited profile is fully updated before the stored copy is fetched, so the
                // patch built in SwitchFunction case 0 covers every change made here.
                singleSource = new SingleFlatMap(parentalControlHelper.profileService.getProfileById(profileId), new SwitchFunction(parentalControlHelper, profile, 0));
                break;
            default:
                CoreDataService coreDataService = (CoreDataService) this.target;
                String str = (String) this.first;
                String code = (String) this.second;
                VpnStatus vpnStatus = (VpnStatus) this.third;
                Device device = (Device) obj;
                singleSource = new SingleFlatMap<>(coreDataService.logApi.get().sendPing(str, code.toUpperCase(), device.getName(), vpnStatus.name()), new ResponseHandler(coreDataService, 5));
                break;
        }
        return singleSource;
    }

    public ProfileUpdateFunction(Object target, Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
