/*
 * Android ViewModel that keeps a DeviceService across configuration changes.
 */
package app.homebase

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.service.DeviceService

class DeviceViewModel(
    val deviceService: DeviceService
) : ViewModel()
