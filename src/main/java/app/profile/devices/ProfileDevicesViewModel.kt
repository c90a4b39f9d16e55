package app.profile.devices

import androidx.lifecycle.ViewModel
import app.common2.HomeBaseSettings
import app.ring.sync.RingSyncApi
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.service.AlertSyncService
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ProfileDevicesViewModel(
    val homeBaseDevicesService: AlertSyncService,
    val profileService: ProfileService,
    val deviceService: DeviceService,
    val upgradeService: RingSyncApi,
    val homeBaseHelper: HomeBaseSettings
) : ViewModel() {
    /**
     * Each read builds a new stream; nothing is cached between reads.
     */
    val homeBaseState: Single<Boolean>
        get() = homeBaseHelper.canUseRouter(null).onErrorReturn { false }

    fun getDevice(id: String): Device? = homeBaseDevicesService.get(id)

    /** The account's price plan, read from the app component when first needed. */
    private val pricePlanService by lazy { app.resources4.BaseApplication.instance.component.devicePlanLimitsProvider.get() }

    /** The unknown-devices check reads through this name (ProfileDevicesActivity). */
    val unknownDevicesService: ProfileDevicesViewModel
        get() = this

    /**
     * Whether any of [devices] (all the account's devices when null) belongs to no family member:
     * the home base found it on the network and it sits in the unknown profile.
     */
    fun hasUnknownDevices(devices: List<Device>?): Single<Boolean> =
        (if (devices != null) Single.just(devices) else deviceService.getDevices())
            .map { list -> list.any { it.profile == utils.ProfileConstants.UNKNOWN_PROFILE_ID } }

    /** Whether the account's paid plan is active (the device lists show premium rows then). */
    fun isPremium(): Single<Boolean> = pricePlanService.isPlanActive()

    val homeProfile: Single<Profile>
        get() = profileService.profileList.map(HomeProfileSelector)

    /**
     * Gives an empty name when no profile has this id.
     */
    fun getProfileName(id: Long) = profileService.getProfileByIdSync(id)?.name ?: ""
    /**
     * Null when no profile has this id.
     */
    fun getProfileType(id: Long) = profileService.getProfileByIdSync(id)?.type
    /**
     * False when there is no current profile.
     */
    fun isCurrentUserAdmin() = profileService.get()?.type == ProfileType.Admin

    /** The same as [isCurrentUserAdmin]. */
    fun isAdmin() = isCurrentUserAdmin()

    /** The device with this udid, or null once it has been removed. */
    fun findDevice(udid: String): Device? = getDevice(udid)

    /** The device store as the devices screen reads it: refresh() reloads, getDevices() streams the stored list. */
    val deviceRepository: DeviceStore
        get() = DeviceStore(deviceService)

    /** The profile store; refresh() reloads every profile from the back end. */
    val profileRepository: ProfileService
        get() = profileService

    /** Answers isUpgradeRequired(device) for the upgrade banner. */
    val upgradeChecker: ProfileDevicesViewModel
        get() = this

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /** The signed-in profile, whose data.isDefault is the auto-assign switch of the devices screen. */
    fun getProfile(): Single<Profile> = profileService.currentProfile

    /** Patches data.isDefault of the first profile of the pair against the second (the unchanged copy). */
    fun setDefaultProfile(profiles: Pair<Profile, Profile>, isDefault: Boolean): io.reactivex.rxjava3.core.Completable =
        SetDefaultProfileMapper(this, isDefault).apply(profiles)

    /** The listed devices, without routers, Circle Go devices and hidden admins' devices, by name then date. */
    fun sortDevices(devices: List<Device>): List<Device> = FilterDevicesMapper(this).apply(devices)

    /** A smartphone whose app is too old for the service needs an upgrade. */
    fun isUpgradeRequired(device: Device): Boolean = upgradeService.isOutdatedSmartPhone(device)

    /** Withdraws a pending invitation by deleting the device that was never confirmed; a failure is only logged. */
    fun cancelInvitation(device: Device) {
        disposables.add(
            deviceService.removeDevice(device)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe({}, { error -> timber.log.Timber.e(error) }),
        )
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    class DeviceStore(private val deviceService: DeviceService) {
        fun refresh(): io.reactivex.rxjava3.core.Completable = deviceService.refresh()

        fun getDevices(): io.reactivex.rxjava3.core.Flowable<List<Device>> = deviceService.observeDevices()
    }

    object HomeProfileSelector : Function<List<Profile>, Profile> {
        override fun apply(profiles: List<Profile>): Profile {
            // first throws NoSuchElementException when no profile has a home type, failing the
            // stream.
            return profiles.first { profile -> profile.type.isHome }
        }
    }
}
