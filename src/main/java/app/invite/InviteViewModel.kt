package app.invite

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.AppConfigService
import com.dallenia.safepath.family.core.data.service.DeviceProvisionService
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.ProfileService
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup
import io.reactivex.rxjava3.core.Single

class InviteViewModel(
    private val deviceProvisionService: DeviceProvisionService,
    private val profileService: ProfileService,
    val schedulerProvider: SchedulerProvider,
    val pricePlanService: DevicePlanLimits,
    private val clientConfigurationService: AppSettings
) : ViewModel() {

    /**
     * True only when the configured list holds exactly one entry, equal to profileType.
     */
    fun isSingleProfileType(profileType: ProfileType): Boolean =
        clientConfigurationService.getProfileTypes()?.let {
            // [Admin] with Admin gives true; [Admin, Viewer] gives false; a null list gives false.
            it.contains(profileType) && it.size == 1
        } ?: false

    fun getCurrentProfile(): Profile? = profileService.localProfile

    /** The signed-in user's own profile; null when nobody is signed in on this device. */
    fun getAccount(): Profile? = profileService.get()

    /** Whether the configured profile types include profileType. */
    fun isProfileTypeAllowed(profileType: ProfileType): Boolean =
        clientConfigurationService.getProfileTypes()?.contains(profileType) ?: false

    /** The provision groups the add-member chooser lists. */
    val provisionGroupRepository: DeviceProvisionService
        get() = deviceProvisionService

    /** The provision group of one profile type, for the device list. */
    @JvmField val provisionService: ProvisionGroups = ProvisionGroups()

    val schedulers: SchedulerProvider
        get() = schedulerProvider

    /** What the account's configuration allows when adding a member. */
    val accountService: AccountRules = AccountRules()

    /** The profile being set up, kept as the local profile until it is created. */
    val profileStore: ProfileDraftStore = ProfileDraftStore()

    inner class ProvisionGroups {
        fun getDeviceProvisionGroups(profileType: ProfileType): Single<DeviceProvisionGroup> =
            deviceProvisionService.getProvisionGroup(profileType)
    }

    inner class AccountRules {
        fun getAllowedProfileTypes(): List<ProfileType>? = clientConfigurationService.getProfileTypes()

        /** The stored client configuration's parental-consent switch; false without one. */
        fun isParentalConsentRequired(): Boolean =
            (clientConfigurationService as? AppConfigService)?.clientConfiguration?.general?.isParentalConsentEnabled
                ?: false
    }

    inner class ProfileDraftStore {
        /** The stored draft, or a new empty profile when none is stored yet. */
        fun getProfile(): Profile = profileService.localProfile ?: Profile()

        fun setProfile(profile: Profile) {
            profileService.saveLocalProfile(profile)
        }
    }
}
