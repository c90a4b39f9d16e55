/*
 * Gives the main screen one activity-scoped access point to account, plan, device, profile and VPN
 * state. Single-returning methods leave threading to the subscriber, while the Boolean methods
 * call blockingGet and hold the calling thread until the underlying source answers. ProfileStatus
 * and ProfileMenuStatus are mutable snapshots built from these results, and ProfileTypeFilter
 * serves as the mapper for profile-type checks. Beyond the injected services, no state is kept
 * here.
 */
package com.dallenia.safepath.family.core.activity.main

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.AlertSyncService
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.DriveService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.common2.HomeBaseSettings
import java.util.Objects

class MainViewModel(@JvmField val accountService: AccountService2,
                    @JvmField val pricePlanService: DevicePlanLimits,
                    @JvmField val homeBaseDevicesService: AlertSyncService,
                    private val homeBaseHelper: HomeBaseSettings,
                    @JvmField val profileService: ProfileService,
                    private val driveService: DriveService,
                    sharedPreferences: SharedPreferences,
                    private val vpnManager: VpnManager
) : ViewModel() {

    fun profileAsync(): Single<Profile> = profileService.getCurrentProfile()

    /**
     * Maps the current profile through ProfileTypeFilter and blocks for the answer; an error from
     * the profile lookup yields false instead of an exception, so a missing profile reads as not
     * having the type.
     */
    fun hasProfileOfType(type: ProfileType): Boolean =
            profileAsync().map(ProfileTypeFilter(type)).onErrorReturnItem(false).blockingGet()

    fun hasSmartPhoneSosFeature(): Single<Boolean> = pricePlanService.hasSosFeature(DeviceType.SmartPhone)

    /**
     * Blocks until the account service reports a value; unlike hasProfileOfType there is no
     * fallback, so a failure surfaces as an exception from blockingGet.
     */
    fun hasInternetEnabled(): Boolean = accountService.observeInternetEnabled().blockingGet()

    fun homeBaseDevicesAsync(): Single<Device> = homeBaseDevicesService.loadCurrentDevice()

    /** The account store MainActivity refreshes and edits (internet mode); the account service itself. */
    @JvmField
    val profileStore: AccountService2 = accountService

    /** The signed-in user's own profile. */
    fun getOwnProfileAsync(): Single<Profile> = profileAsync()

    /** This phone's own device record. */
    fun getOwnDeviceAsync(): Single<Device> = homeBaseDevicesService.loadCurrentDevice()

    /**
     * Delegates to hasProfileOfType, with the same blocking and error-to-false behaviour.
     */
    fun hasProfileType(type: ProfileType): Boolean = hasProfileOfType(type)

    /** Whether any stored device belongs to a Child or Home profile (a device the family manages). */
    fun hasManagedDevicesAsync(): Single<Boolean> = Single.fromCallable {
        // Runs on whichever scheduler subscribes, loading the stored devices and one profile per
        // device synchronously. It stops at the first managed match, a device whose profile is not
        // found counts as unmanaged, and an empty device list gives false.
        homeBaseDevicesService.getAll().any { device ->
            profileService.getProfileByIdSync(device.profile)?.type.let { it == ProfileType.Child || it == ProfileType.Home }
        }
    }

    /** Whether a confirmed home-base router is set up for this account. */
    fun hasHomeBase(): Boolean = homeBaseHelper.hasConfirmedRouter(null).blockingGet()

    /** Whether this phone's VPN is running. */
    fun isVpnEnabled(): Boolean = vpnManager.isVpnEnabled()

    /**
     * RxJava Function used by hasProfileOfType's map: true only when the profile's type equals the
     * one given at construction.
     */
    class ProfileTypeFilter(private val type: ProfileType) : Function<Profile, Boolean> {
        override fun apply(p: Profile): Boolean = p.type == type
    }

    /**
     * Only device and profile are constructor properties, so the generated copy() carries those
     * two and resets every flag to false.
     */
    data class ProfileStatus(@JvmField val device: Device, @JvmField val profile: Profile) {
        @JvmField var pauseInternetAllowed: Boolean = false
        @JvmField var checkInAllowed: Boolean = false
        @JvmField var safeZonesAllowed: Boolean = false
        /** The family has no managed (Child or Home) device yet. */
        @JvmField var isFamilyEmpty: Boolean = false
        /** True while the internet is on: the main screen reads it so (setInternetPausedState(internetOn), the hub item). */
        @JvmField var internetPaused: Boolean = false
        @JvmField var minoVikEnabled: Boolean = false
        /** The bottom navigation stays hidden for this state. */
        @JvmField var hideNavigation: Boolean = false

        /**
         * Equality covers device, profile and the three permission flags only; isFamilyEmpty,
         * internetPaused, minoVikEnabled and hideNavigation can differ between equal instances.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ProfileStatus

            return device == other.device
                    && profile == other.profile
                    && checkInAllowed == other.checkInAllowed
                    && pauseInternetAllowed == other.pauseInternetAllowed
                    && safeZonesAllowed == other.safeZonesAllowed
        }

        /**
         * Hashes exactly the fields equals compares, which keeps equal instances at equal hash
         * codes.
         */
        override fun hashCode(): Int {
            return Objects.hash(device, profile, checkInAllowed, pauseInternetAllowed, safeZonesAllowed)
        }
    }

    /**
     * Menu-level counterpart of ProfileStatus, with the same copy() behaviour: the flags are not
     * constructor properties and start false.
     */
    data class ProfileMenuStatus(@JvmField val device: Device, @JvmField val profile: Profile) {
        @JvmField var pauseInternetEnabled: Boolean = false
        @JvmField var checkInEnabled: Boolean = false
        @JvmField var safeZonesEnabled: Boolean = false
        @JvmField var editEnabled: Boolean = false
        @JvmField var deleteEnabled: Boolean = false
        @JvmField var unpairEnabled: Boolean = false
        @JvmField var addProfileEnabled: Boolean = false
        /** The family has no managed (Child or Home) device yet. */
        @JvmField var isFamilyEmpty: Boolean = false
        /** True while the internet is on: the main screen reads it so (setInternetPausedState(internetOn), the hub item). */
        @JvmField var internetPaused: Boolean = false
        @JvmField var showInstallVpn: Boolean = false
        @JvmField var canSetUpHomeBase: Boolean = false
        @JvmField var driveRankingEnabled: Boolean = false
        @JvmField var minoVikEnabled: Boolean = false
        @JvmField var minoVikSupported: Boolean = false

        /**
         * Compares profile, device and the seven action flags from pauseInternetEnabled through
         * addProfileEnabled; isFamilyEmpty, internetPaused, showInstallVpn, canSetUpHomeBase,
         * driveRankingEnabled and both MinoVik flags are ignored.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ProfileMenuStatus

            return profile == other.profile
                    && device == other.device
                    && pauseInternetEnabled == other.pauseInternetEnabled
                    && checkInEnabled == other.checkInEnabled
                    && safeZonesEnabled == other.safeZonesEnabled
                    && editEnabled == other.editEnabled
                    && deleteEnabled == other.deleteEnabled
                    && unpairEnabled == other.unpairEnabled
                    && addProfileEnabled == other.addProfileEnabled
        }

        /**
         * Hashes the nine values equals compares plus a constant false, which is identical for
         * every instance and so keeps equal objects' hashes equal.
         */
        override fun hashCode(): Int = Objects.hash(profile, device, pauseInternetEnabled, checkInEnabled, safeZonesEnabled,
                editEnabled, deleteEnabled, unpairEnabled, addProfileEnabled, false)
    }
}
