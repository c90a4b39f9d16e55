/*
 * Combines a profile, its device and five boolean flags into one MainViewModel.ProfileMenuStatus,
 * as the combining function of a seven-source RxJava combine. Some flags are copied straight
 * through. Phone guard, router availability and signal strength also query price-plan, settings
 * and drive-ranking sources with blockingGet, so apply waits for them on whichever thread calls
 * it.
 */
package com.dallenia.safepath.family.core.activity.main

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType

import io.reactivex.rxjava3.functions.Function7

import activity.main.MultiProfileCheck

class ProfileStatusCombiner2(private val dependencies: MainViewModel) :
    Function7<Profile, Device, Boolean, Boolean, Boolean, Boolean, Boolean, Any> {
    override fun apply(
        profile: Profile,
        device: Device,
        hasActivity: Boolean,
        hasUnmanaged: Boolean,
        isCyberProtectionEnabled: Boolean,
        isVpnRunning: Boolean,
        hasSignalStatus: Boolean
    ) = MainViewModel.ProfileMenuStatus(device, profile).apply {
        // For any other profile type, isPhoneGuardEnabled keeps whatever value ProfileMenuStatus
        // starts with.
        if (profile.type in listOf(ProfileType.Home, ProfileType.Child, ProfileType.Unmanaged)) {
            isPhoneGuardEnabled = !dependencies.vpnServiceWrapped.isActive() && dependencies.pricePlanService.allowsPlan(
                DeviceType.SmartPhone
            ).blockingGet()
        }
        isCyberProtectionActive = isCyberProtectionEnabled
        isPar2BcActive = isVpnRunning
        // All three conditions must hold, and && stops at the first false one, so non-admin
        // profiles skip both blocking lookups.
        isParAvailable = profile.type == ProfileType.Admin &&
            dependencies.pricePlanService.allowsPlan(DeviceType.Router).blockingGet() &&
            !dependencies.repoParSetting.isEnabled(null).blockingGet()
        if (profile.type.isAdult()) {
            // Drive ranking lookup; errors are logged and treated as false.
            isSignalStrengthEnabled = hasSignalStatus && pr.e_2(
                io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(dependencies.driveRankingRepository.getDriveRanking(null), MultiProfileCheck.INSTANCE),
                { timber.log.Timber.e(it) }
            ).onErrorReturnItem(false).blockingGet()
        }
        isBatteryStatusEnabled = hasActivity
        isUnmanaged = hasUnmanaged
    }
}
