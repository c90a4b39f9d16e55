package com.dallenia.safepath.family.core.activity.main

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import io.reactivex.rxjava3.functions.Function7

/**
 * Builds the main screen's home state from the own profile and device, whether the family has a
 * managed device, whether its internet is on, and the plan's pause, hub menu and locate
 * allowances. The drive ranking and home base lookups block, so this runs on the io scheduler.
 */
class HomeStateZipper<T>(private val viewModel: MainViewModel) :
    Function7<Profile, Device, Boolean, Boolean, Boolean, Boolean, Boolean, MainViewModel.ProfileMenuStatus> {
    override fun apply(
        profile: Profile,
        device: Device,
        hasManagedDevices: Boolean,
        internetEnabled: Boolean,
        pauseAllowed: Boolean,
        hubMenuAllowed: Boolean,
        locateAllowed: Boolean
    ) = MainViewModel.ProfileMenuStatus(device, profile).apply {
        isFamilyEmpty = !hasManagedDevices
        internetPaused = internetEnabled
        pauseInternetEnabled = pauseAllowed
        // Home base setup is offered while the plan has the hub menu and no home base is set up.
        canSetUpHomeBase = hubMenuAllowed && !viewModel.hasHomeBase()
        // A managed phone without the VPN running is offered its installation.
        showInstallVpn = profile.type in listOf(ProfileType.Child, ProfileType.Home) && !viewModel.isVpnEnabled()
        driveRankingEnabled = profile.type.isAdult() &&
            viewModel.pricePlanService.allowsDriveRanking().onErrorReturnItem(false).blockingGet()
        minoVikSupported = locateAllowed
        minoVikEnabled = locateAllowed && !isFamilyEmpty
    }
}
