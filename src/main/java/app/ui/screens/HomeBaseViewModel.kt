/*
 * Loads lists of profiles paired with their devices and asks for a fresh location for each profile
 * whose shared fix is stale. It also works out the per-profile status flags and SOS availability
 * from the injected services. The grouping step inside loadProfiles writes devicesByProfile as a
 * side effect. The HOME_BASE_ONLINE preference, written by HomeBaseOnlineConsumer, feeds the
 * online flag. Both Single pipelines go through RxHelpers.e with the scheduler provider before
 * being returned. The SOS and settings methods call blockingGet, so they hold the calling thread
 * until their lookups finish.
 */
package app.ui.screens

import android.content.SharedPreferences
import androidx.compose.ui.platform.RxHelpers
import app.common2.DevicePermissionHelper
import app.common2.DeviceLocationRules
import app.common2.DeviceSelector
import app.common2.HomeBaseSettings
import app.datetime.DateStringConverter
import app.device.SchedulerProvider
import app.ring.sync.RingSyncApi
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.AlertSyncService
import com.dallenia.safepath.family.core.data.service.AppConfig
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.RouterService

class HomeBaseViewModel
    (@JvmField val deviceService: DeviceService, val homeBaseDevicesService: AlertSyncService,
     @JvmField val accountService: AccountService2, @JvmField val pricePlanService: DevicePlanLimits,
     @JvmField val profileService: ProfileService, @JvmField val schedulerProvider: SchedulerProvider,
     @JvmField val deviceHelper: DeviceLocationRules, @JvmField val clientConfigurationService: AppConfig,
     val routerService: RouterService, val sharedPreferences: SharedPreferences,
     val utcDateHelper: DateStringConverter, val homeBaseHelper: HomeBaseSettings,
     @JvmField val tamperedPermissionsHelper: DevicePermissionHelper, @JvmField val upgradeService: RingSyncApi,
     val profileLocationDeviceHelper: DeviceSelector) : androidx.lifecycle.ViewModel() {

    // Output of BannerTypeMapper, one value per emission, with NoBanner when nothing else applies.
    enum class BannerType {
        HomeBase,
        OfflineHomeBase,
        WhatsNew,
        NoBanner
    }

    // Maps each visible profile's id to that profile's devices. ProfileDeviceGrouper replaces the
    // whole map on each load, and it stays empty until the first load completes.
    var devicesByProfile: Map<Long, List<Device>> = emptyMap<Long, List<Device>>()

    fun getCurrentDevice(): Device? = deviceService.get()

    // Membership test against Child and Home only; every other type, Admin included, gives false.
    fun isChildOrHomeProfile(profile: Profile): Boolean {
        val profileList = listOf(ProfileType.Child, ProfileType.Home)
        val profileType = profile.type
        return profileList.contains(profileType)
    }

    // No current profile gives false, since the null-safe comparison cannot match Admin.
    fun isAdminProfile(): Boolean {
        val currentProfile = profileService.get()
        return if (currentProfile?.type == ProfileType.Admin) true else false
    }

    // update picks the device source: true reads the alert sync service, false the device service.
    // Only the first emitted device list is used, so the Single completes even though the source
    // is a Flowable, and it fails if that Flowable completes without emitting.
    fun loadProfiles(update: Boolean): io.reactivex.rxjava3.core.Single<List<ProfileWithDevices>> {

        val devicesObservable: io.reactivex.rxjava3.core.Flowable<List<Device>> = when {
            update -> homeBaseDevicesService.observeDevices()
            else -> deviceService.observeDevices()
        }
        // zip waits for both the profile list and that first device list, then
        // ProfileDeviceGrouper orders the profiles for display and records devicesByProfile.
        return RxHelpers.e(io.reactivex.rxjava3.core.Single.zip(profileService.getProfileList(), devicesObservable.firstOrError(),
                ProfileDeviceGrouper(this)), schedulerProvider)
    }

    // Loads profiles from the device service and sends a locate command for each profile that
    // LocationStalePredicate keeps. Once every command completes, it emits the same unchanged
    // list.
    fun refreshProfiles(): io.reactivex.rxjava3.core.Single<List<ProfileWithDevices>> {
        val profilesWithDevices = loadProfiles(false)
        // The commands run through flatMapCompletable, so a single failed send fails the whole
        // Single, while an empty or fully fresh list emits straight away.
        val locateCommand = io.reactivex.rxjava3.functions.Function<List<ProfileWithDevices>, io.reactivex.rxjava3.core.Single<List<ProfileWithDevices>>> { profiles ->
            io.reactivex.rxjava3.core.Flowable.fromIterable(profiles)
                .filter(LocationStalePredicate(this@HomeBaseViewModel))
                .flatMapCompletable(LocateCommandMapper(this@HomeBaseViewModel))
                .andThen(io.reactivex.rxjava3.core.Single.just(profiles))
        }

        // SingleFlatMap starts the locate step only after the profile load succeeds; a failed load
        // skips it.
        return RxHelpers.e(io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(profilesWithDevices, locateCommand), schedulerProvider)
    }

    // Groups every alert sync device by profile id, drops the groups that contain this device, and
    // keeps the groups that still hold a smartphone.
    fun isSosEnabled(device: Device?): Boolean {
        val sosDevicesFromOtherProfiles = homeBaseDevicesService.all.groupBy { it.profile }

        // Example: if the only smartphone sits in the device's own group, the result is empty and
        // the method returns false without consulting the plan.
        var sosDevicesFromOtherProfilesWithPhone = sosDevicesFromOtherProfiles.filterNot { it.value.contains(device) }
                .filter { profileWithDevices ->
                    profileWithDevices.value.any { it.type == DeviceType.SmartPhone }
                }

        return when {

            // A profile that is not found counts as hidden, and a null device falls back to the
            // smartphone plan check.
            sosDevicesFromOtherProfilesWithPhone.isNotEmpty() && profileService.getProfileByIdSync(device?.profile)?.isVisible ?: false ->
                pricePlanService.isSosEnabled(device?.type ?: DeviceType.SmartPhone).blockingGet()
            else -> false
        }
    }

    /**
     * The six flags a profile card shows (features allowed, permission issue, internet blocked,
     * home base online, low battery, location tampered), as e7.k_2's HomeBaseState mode works them
     * out. Blocks on the plan and tamper lookups, so callers run it off the main thread.
     */
    fun getProfileSettings(profile: Profile, devices: List<Device>): app.device.HomeBaseState<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean> {
        // The three features are checked for the smartphone type only.
        val type = DeviceType.SmartPhone
        // The || chain short-circuits, so the voice and call lookups only run when the earlier
        // ones return false.
        val anyFeatureAllowed = pricePlanService.hasGeofenceFeature(type).blockingGet() ||
                pricePlanService.hasVoiceFeature(type).blockingGet() ||
                pricePlanService.hasCallFeature(type).blockingGet()
        // The issue checks run in order and stop at the first device that raises one. A missing VPN
        // setup only counts for child or home profiles.
        val hasPermissionIssue = (isChildOrHomeProfile(profile) && devices.any { deviceHelper.needsVpnSetup(it) }) ||
                devices.any { upgradeService.isOutdatedSmartPhone(it) } ||
                devices.any { tamperedPermissionsHelper.hasAlarmsRemindersDisabled(it) && !tamperedPermissionsHelper.isAlarmsRemindersDismissed(it.udid) } ||
                devices.any { device ->
                    // Only while location sharing is off: a location plan with push notifications off.
                    !profile.data.isShareLocationEnabled &&
                            tamperedPermissionsHelper.pricePlanService.hasLocationFeature(device.type).blockingGet() &&
                            device.data is com.dallenia.safepath.family.core.data.model.SmartPhoneData &&
                            !(device.data as com.dallenia.safepath.family.core.data.model.SmartPhoneData).isPushNotificationsEnabled &&
                            !tamperedPermissionsHelper.isNotificationsTampered(device.udid)
                }
        // Internet state is only evaluated for child or home profiles with a device other than a
        // router. An empty account value counts as enabled; the account or the profile disabling
        // it blocks it outright, else a smartphone or profile device with internet off does.
        val nonRouterDevices = devices.filter { it.type != DeviceType.Router }
        val internetBlocked = if (isChildOrHomeProfile(profile) && nonRouterDevices.isNotEmpty()) {
            // An account stream that emits nothing, or a mapped value that is not a Boolean,
            // counts as enabled.
            val accountInternet = accountService.get().map(InternetEnabledMapper.INSTANCE).defaultIfEmpty(true).blockingFirst() as? Boolean ?: true
            if (accountInternet && profile.data.isInternetEnabled) {
                // && binds tighter than ||, so each side pairs a data type with its own flag.
                // Example: with account and profile both enabled, one smartphone with internet off
                // gives true, and all devices on gives false.
                nonRouterDevices.any { device ->
                    device.data is com.dallenia.safepath.family.core.data.model.SmartPhoneData &&
                            !device.getData(com.dallenia.safepath.family.core.data.model.SmartPhoneData::class.java).isInternetEnabled ||
                            device.data is com.dallenia.safepath.family.core.data.model.ProfileDeviceData &&
                            !device.getData(com.dallenia.safepath.family.core.data.model.ProfileDeviceData::class.java).isInternetEnabled
                }
            } else true
        } else false
        // Stays true until HomeBaseOnlineConsumer first stores a router status.
        val homeBaseOnline = sharedPreferences.getBoolean("HOME_BASE_ONLINE", true)
        // Battery counts as low only above zero and up to the threshold.
        val lowBattery = devices.any { device ->
            device.data is com.dallenia.safepath.family.core.data.model.SmartPhoneData &&
                    device.getData(com.dallenia.safepath.family.core.data.model.SmartPhoneData::class.java).batteryLevel.let {
                        // A level exactly equal to the threshold counts as low; a level of zero
                        // never does.
                        it <= clientConfigurationService.lowBatteryThreshold() && it > 0
                    }
        }
        // Tampering is only reported when an admin views a child, or an adult views their own
        // profile; devices still pending registration never count.
        val ownProfile = profileService.getCurrentProfile().blockingGet()
        // The blocking tamper-status lookup only runs once the role and sharing checks pass. A
        // null status does not count, because of the == true comparison.
        val locationTampered = devices.any { device ->
            (ownProfile.type == ProfileType.Admin && profile.type == ProfileType.Child ||
                    profile.type.isAdult() && ownProfile.id == profile.id) &&
                    profile.data.isShareLocationEnabled &&
                    io.reactivex.rxjava3.core.Single.wrap(tamperedPermissionsHelper.getAlarmsTamperStatus(device)).blockingGet() == true &&
                    !tamperedPermissionsHelper.isDismissTampered(device.udid) &&
                    !tamperedPermissionsHelper.isAlarmsRemindersDismissed(device.udid) &&
                    device.status != com.dallenia.safepath.family.core.data.model.DeviceStatus.PENDING_REGISTRATION
        }
        return app.device.HomeBaseState(anyFeatureAllowed, hasPermissionIssue, internetBlocked, homeBaseOnline, lowBattery, locationTampered)
    }

    // A null device falls back to the smartphone plan; the call blocks until the plan lookup
    // returns.
    fun isSosAllowed(device: Device?): Boolean {
        return pricePlanService.isSosAllowed(device?.type ?: DeviceType.SmartPhone).blockingGet()
    }
}
