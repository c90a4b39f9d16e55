/*
 * Bundles eight unrelated Rx steps behind one Function: patching a profile against its stored
 * copy, deleting a provisioned device from a linked account, removing a device from a saved map,
 * adding a profile to a saved map, recording the last time zone, running a setup for one profile,
 * continuing sign-in after authentication, and attaching a location to phone data before observing
 * device updates. Each case reads its service from target and its input from argument, and the
 * value passed to apply is the result of the previous step. The return type differs by case
 * (Single, Completable, Maybe or whatever observeDeviceUpdates returns), so each caller must
 * expect the type of its own case.
 */
package parentalcontrol;

import android.location.Location;
import android.text.TextUtils;

import androidx.compose.ui.platform.RxHelpers;

import app.callbacks.ResultMapper;
import app.device.PatchUtils;
import app.device2.SmartPhoneDataUpdater;
import signin.SignInErrorHandler;
import api.error.ErrorType;
import data.mapping.DataServices;
import data.mapping.ValueCallable;
import timber.log.Timber;

import com.dallenia.safepath.family.core.data.model.AuthenticationResult;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.LinkedAccountDetails;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;
import com.dallenia.safepath.family.core.data.model.authentication.UsernamePasswordCredential;
import com.dallenia.safepath.family.core.data.repository.DeviceRepository;
import com.dallenia.safepath.family.core.data.repository.ProfileRepository;
import com.dallenia.safepath.family.core.data.service.CoreDataService;
import com.dallenia.safepath.family.core.data.service.ProfileServiceImpl;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService;
import com.dallenia.safepath.family.core.services.foreground.LocateForegroundService;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable;

import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;

/**
 * Function that runs one of several unrelated operations, chosen by caseId. apply() casts target,
 * argument and the incoming value to the types that case expects, so a mismatched constructor call
 * fails with ClassCastException only when apply runs.
 */
public final class SwitchFunction implements Function {
    // Selects which of the bundled operations apply() performs.
    public final int caseId;
    public final Object target;
    public final Object argument;

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        Single singleSource;
        // Case 0 receives the stored profile from ProfileUpdateFunction case 0, which supplies the
        // helper as target and the edited profile as argument.
        switch (this.caseId) {
            case 0:
                ParentalControlHelper parentalControlHelper = (ParentalControlHelper) this.target;
                Profile profile = (Profile) this.argument;
                Profile storedProfile = (Profile) obj;
                // obj is the stored profile. The patch is built from the edited profile against it
                // and sent under the edited profile's id; the single answers the saved profile (the edited one when nothing changed).
                return new io.reactivex.rxjava3.internal.operators.maybe.MaybeToSingle<>(parentalControlHelper.profileService.fetchProfile(profile.getId(), PatchUtils.createPatch(profile, storedProfile, true)), profile);
            case 1:
                DataServices dataServices = (DataServices) this.target;
                DeviceType deviceType = (DeviceType) this.argument;
                LinkedAccountDetails linkedAccountDetails = (LinkedAccountDetails) obj;
                Objects.requireNonNull(dataServices);
                // The account is accepted only when its first device exists, has a non-empty id
                // and is of the requested type. Later devices are not examined, and any failure
                // becomes an UNKNOWN_ERROR repository error.
                if (linkedAccountDetails == null || linkedAccountDetails.getDevices() == null || linkedAccountDetails.getDevices().isEmpty() || linkedAccountDetails.getDevices().get(0) == null || TextUtils.isEmpty(linkedAccountDetails.getDevices().get(0).getId()) || linkedAccountDetails.getDevices().get(0).getType() != deviceType) {
                    Timber.d("Failed to get the device being provisioned from linked account.", new Object[0]);
                    singleSource = Single.error(new RepositoryException(ErrorType.UNKNOWN_ERROR));
                } else {
                    String id = linkedAccountDetails.getDevices().get(0).getId();
                    // andThen starts the callable single only after the delete completes, so a
                    // failed delete ends the chain before the id is used.
                    singleSource = dataServices.repository.delete(id).andThen(new SingleFromCallable(new ValueCallable(id, 0)));
                }
                return singleSource;
            case 2:
                DeviceRepository deviceRepository = (DeviceRepository) this.target;
                Device device = (Device) this.argument;
                Map<String, Device> map = (Map) obj;
                Type deviceMapType = DeviceRepository.deviceMapType;
                Objects.requireNonNull(deviceRepository);
                // The map is changed in place and saved whole; if no device has that udid, the map
                // is saved unchanged.
                map.remove(device.getUdid());
                return deviceRepository.saveDevices(map);
            case 3:
                ProfileRepository profileRepository = (ProfileRepository) this.target;
                Profile updatedProfile = (Profile) this.argument;
                Map profileMap = (Map) obj;
                Type profileMapType = ProfileRepository.profileMapType;
                Objects.requireNonNull(profileRepository);
                // put replaces any stored profile with the same id, so saving acts as an insert or
                // an update.
                profileMap.put(updatedProfile.getId(), updatedProfile);
                Throwable error = RxHelpers.g(profileRepository.saveProfiles(profileMap));
                // Emits the updated profile when the returned Throwable is null, and otherwise
                // fails the Maybe with that Throwable.
                return error == null ? Maybe.just(updatedProfile) : Maybe.error(error);
            case 4:
                CoreDataService coreDataService = (CoreDataService) this.target;
                String timeZone = (String) this.argument;
                Response apiResponse = (Response) obj;
                // The time zone is stored only once the response arrives, so it stays unchanged if
                // the request fails. SharedPreferences apply() writes asynchronously.
                coreDataService.prefs.edit().putString("PREFS_LAST_TIME_ZONE", timeZone).apply();
                return CompletableEmpty.INSTANCE;
            case 5:
                ProfileServiceImpl profileServiceImpl = (ProfileServiceImpl) this.target;
                Long profileId = (Long) this.argument;
                Profile currentProfile = (Profile) obj;
                Objects.requireNonNull(profileServiceImpl);
                // The drive account is set up again only when the current profile has the refreshed id.
                // Any other profile completes at once.
                return profileId.equals(currentProfile.getId()) ? profileServiceImpl.workSchedulerProvider.get().setup() : CompletableEmpty.INSTANCE;
            case 6:
                AuthJobIntentService authJobIntentService = (AuthJobIntentService) this.target;
                UsernamePasswordCredential usernamePasswordCredential = (UsernamePasswordCredential) this.argument;
                AuthenticationResult authenticationResult = (AuthenticationResult) obj;
                // The authentication is saved before the account is fetched and stays saved if the
                // lookup or ResultMapper fails; those failures go to SignInErrorHandler.
                authJobIntentService.sessionStore.saveAuthentication(authenticationResult);
                // The account is looked up by the id in the saved result, and ResultMapper case 1
                // receives the service, that result and the credential together with the account.
                return new SingleResumeNext(new SingleFlatMap(authJobIntentService.connectivity.getAccount(authenticationResult.getAccountId()), new ResultMapper(authJobIntentService, authenticationResult, usernamePasswordCredential, 1)), new SignInErrorHandler(authJobIntentService, 2));
            default:
                LocateForegroundService locateForegroundService = (LocateForegroundService) this.target;
                Location location = (Location) this.argument;
                SmartPhoneData smartPhoneData = (SmartPhoneData) obj;
                Objects.requireNonNull(locateForegroundService.prefs);
                // The location is written into the received data object before that same object is
                // passed to SmartPhoneDataUpdater.
                smartPhoneData.setLocation(location);
                // Updates are observed for the service's own userId, not for any id taken from the
                // received data.
                return locateForegroundService.locationSource.observeDeviceUpdates(locateForegroundService.userId, new SmartPhoneDataUpdater(smartPhoneData, 1));
        }
    }

    public SwitchFunction(Object target, Object argument, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }
}
