package com.dallenia.safepath.family.core.activity.profile

import app.common2.DeviceLocationRules
import app.common2.DevicePermissionHelper
import app.common2.PermissionFlag
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.tbruyelle.rxpermissions3.RxPermissions
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.PhoneActivityService
import com.dallenia.safepath.family.core.data.service.ProfileService

/**
 * The services the profile details slider cards and banners read from.
 */
class ProfileViewModel(
    @JvmField val profileService: ProfileService,
    @JvmField val deviceService: DeviceService,
    @JvmField val pricePlanService: DevicePlanLimits,
    @JvmField val deviceHelper: DeviceLocationRules,
    @JvmField val accountService: PhoneActivityService,
    @JvmField val schedulerProvider: SchedulerProvider,
    @JvmField val tamperedPermissionsHelper: DevicePermissionHelper,
    @JvmField val rxPermissions: dagger.Lazy<RxPermissions>
) {
    /** The stored profile, or null when none with this id is stored. */
    fun getProfile(profileId: Long): Profile? = profileService.getProfileByIdSync(profileId)

    /** The device as the server has it now; fails when it no longer exists. */
    fun getDevice(udid: String): io.reactivex.rxjava3.core.Single<Device> = deviceService.fetchDeviceById(udid)

    /**
     * True when alarms and reminders is the only permission turned off on the device: the general
     * tampered-permissions banner then gives way to the alarms-and-reminders one.
     */
    fun shouldHideAlarmsAndReminders(permissions: Map<PermissionFlag, Boolean?>, udid: String?): Boolean =
        permissions[PermissionFlag.ALARMS_AND_REMINDERS] == false &&
            permissions.none { (flag, granted) -> flag != PermissionFlag.ALARMS_AND_REMINDERS && granted == false }

    /** The client configuration (the low battery threshold, the collision alert timeout). */
    val clientConfigurationService: com.dallenia.safepath.family.core.data.service.AppSettings
        get() = deviceHelper.clientConfigurationService

    /** Whether a collision still gets its banner: while it is inside the configured alert window. */
    val clientConfigurationHelper = CollisionBannerCheck()

    inner class CollisionBannerCheck {
        fun shouldShowCollision(collision: com.dallenia.safepath.family.core.data.model.Collision): Boolean =
            app.dashboard2.CollisionAlertWindow(clientConfigurationService.collisionTimeoutSeconds).shouldShow(collision)
    }

    /** Turns a collision's location into an address for its banner; set by the profile details screen. */
    lateinit var addressProvider: geocoding.Geocoder2

    /** The family event service the banners read collisions from; set by the profile details screen. */
    lateinit var familyEventService: com.dallenia.safepath.family.core.data.service.FamilyEventRepository2

    /** The Ring sync service; its getDevices(profileId) lists the profile's outdated smartphones. */
    lateinit var upgradeService: app.ring.sync.RingSyncApi

    /** The profile's events for the banners, under the name the screen reads them by. */
    val eventService = ProfileEvents()

    inner class ProfileEvents {
        /** The profile's events of [types] between [since] and [until] (the history summary of the profile). */
        @Suppress("UNCHECKED_CAST")
        fun getEvents(profileId: String, types: List<com.dallenia.safepath.family.core.data.model.notification.NotificationType>,
                      since: java.util.Date, until: java.util.Date): io.reactivex.rxjava3.core.Flowable<List<com.dallenia.safepath.family.core.data.model.FamilyEvent<*>>> =
            familyEventService.fetchEventSummary(profileId, types, since, until)
                as io.reactivex.rxjava3.core.Flowable<List<com.dallenia.safepath.family.core.data.model.FamilyEvent<*>>>
    }

    /** The earliest event time a banner still shows: a collision alert lasts the configured timeout. */
    fun eventFilter(): java.util.Date =
        java.util.Date(System.currentTimeMillis() - clientConfigurationService.collisionTimeoutSeconds * 1000L)

    /** The cards read the profile through this name (NetworkLimitClickHandler). */
    val profileInteractor: ProfileViewModel
        get() = this

    /** The stored profile with this id, as the server last sent it. */
    fun observeProfile(profileId: Long): io.reactivex.rxjava3.core.Single<Profile> = profileService.getProfileById(profileId)

    /** The profile the slider cards show (its internet mode, devices and settings), loaded again. */
    fun loadSliderCards(profileId: Long): io.reactivex.rxjava3.core.Single<Profile> = profileService.getProfileById(profileId)

    /** Picks a profile's default device among its devices (the one its cards read from). */
    @JvmField
    val analyticsTracker = DefaultDeviceFinder(app.common2.DeviceSelector(deviceHelper, profileService, pricePlanService))

    /** The default device of a profile's devices, as the device selector picks it; null for none. */
    class DefaultDeviceFinder(private val selector: app.common2.DeviceSelector) {
        fun getDefaultDevice(devices: List<Device>): Device? = selector.selectDevice(devices)
    }

    /** Keeps the devices that report smartphone data. */
    class PhoneDeviceFilter : io.reactivex.rxjava3.functions.Predicate<Device> {
        override fun test(device: Device): Boolean = device.data is SmartPhoneData
    }

    companion object {
        @JvmField
        val phoneDeviceFilter = PhoneDeviceFilter()

        /** The event types the banners are built from (collisions; BannerListBuilder). */
        @JvmField
        val EVENT_TYPES = listOf(com.dallenia.safepath.family.core.data.model.notification.NotificationType.CollisionEvent)
    }
}
