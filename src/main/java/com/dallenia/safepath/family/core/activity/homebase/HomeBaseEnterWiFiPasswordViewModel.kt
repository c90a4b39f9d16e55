/*
 * Holds the network service, device service and Home Base settings for the Wi-Fi password screen.
 */
package com.dallenia.safepath.family.core.activity.homebase

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.service.DeviceService
import app.common2.HomeBaseSettings
import app.network.api.NetworkService

class HomeBaseEnterWiFiPasswordViewModel(val homeBaseService: NetworkService,
                                         val deviceService: DeviceService,
                                         val homeBaseHelper: HomeBaseSettings)
    : ViewModel() {

    /**
     * Carries no message or cause.
     */
    class WifiPasswordException : Exception()

}
