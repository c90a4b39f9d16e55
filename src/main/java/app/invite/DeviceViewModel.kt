/*
 * A ViewModel that only holds a device service, a scheduler provider and a Gson instance for
 * screens to use; it defines no behavior of its own.
 */
package app.invite

import androidx.lifecycle.ViewModel
import app.device.SchedulerProvider
import com.google.gson.Gson
import com.dallenia.safepath.family.core.data.service.DeviceService

class DeviceViewModel(
    val deviceService: DeviceService,
    val schedulerProvider: SchedulerProvider,
    val gson: Gson
) : ViewModel() {
}
