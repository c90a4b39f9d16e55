package app.collision

import android.location.Location
import androidx.compose.ui.platform.RxHelpers
import androidx.lifecycle.ViewModel
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import geocoding.Geocoder2 as Geocoder

class CollisionViewModel(
    val profileService: ProfileService,
    val clientConfigurationService: AppSettings,
    val deviceService: DeviceService,
    val familyEventService: FamilyEventRepository,
    val schedulerProvider: SchedulerProvider,
    val geocoding: Geocoder
) : ViewModel() {

    /**
     * Set by CollisionProfileMerger when both profiles arrive.
     */
    var collisionProfile: Profile? = null
    var ownProfile: Profile? = null
    /**
     * Supplies the fallback location when live location is off or missing.
     */
    var intentData: CollisionActivityIntentData? = null

    fun getDeviceLocation(
        deviceId: String,
    ): Single<Pair<Location?, Boolean>> =
        RxHelpers.e(
            deviceService
                .fetchDeviceById(deviceId)
                .map { device: Device ->
                    val phoneData = device.getData(SmartPhoneData::class.java)
                    // Location counts as enabled only when continuous tracking and sharing are
                    // both on. Missing phone data counts as off.
                    val isLocationEnabled =
                        phoneData != null && phoneData.isContinuousLocationEnabled &&
                                phoneData.isShareLocationEnabled

                    // Fall back to the location delivered with the intent when live location is unavailable
                    val location: Location? = when {
                        // phoneData is non-null here because isLocationEnabled requires it.
                        isLocationEnabled && phoneData?.location != null -> phoneData.location
                        // The intent location is also used when sharing is on but no live fix
                        // exists.
                        intentData != null -> intentData!!.location
                        else -> null
                    }

                    // The flag is returned too, so callers can tell whether live location was
                    // enabled.
                    location to isLocationEnabled
                },
            schedulerProvider,
        )

    object AdminProfileFilter : Function<List<Profile>, List<Profile>> {
        override fun apply(
            list: List<Profile>,
        ): List<Profile> =
            list.filter {
                // Keeps only admins who have a phone number. An admin without one is dropped.
                it.type == ProfileType.Admin && it.phoneNumber != null
            }
    }

    fun getAdminProfiles(): Single<List<Profile>> =
        RxHelpers.e(profileService.profileList, schedulerProvider)
            .map(AdminProfileFilter)

    /** The viewed (collided) profile, once loaded. */
    val currentProfile: Profile?
        get() = collisionProfile

    /** Settings of the client configuration (emergency number). */
    val preferences: AppSettings
        get() = clientConfigurationService

    /** Profiles offered for a call from the crash notification: the admins with a phone number. */
    fun getCallProfiles(): Single<List<Profile>> = getAdminProfiles()

    /** Emergency contacts of a child: the admins with a phone number. */
    fun loadEmergencyContacts(): Single<List<Profile>> = getAdminProfiles()

    /** Location of the collided device and whether its live location is on (see getDeviceLocation). */
    fun getCallStatus(deviceId: String): Single<Pair<Location?, Boolean>> = getDeviceLocation(deviceId)
}
