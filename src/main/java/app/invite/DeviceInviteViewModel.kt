/*
 * Holds the device and app-settings services so invite steps can reach them, and adds no behaviour
 * of its own.
 */
package app.invite

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DeviceService

class DeviceInviteViewModel(
    val deviceService: DeviceService,
    val clientConfigurationService: AppSettings
) : ViewModel() {
}
