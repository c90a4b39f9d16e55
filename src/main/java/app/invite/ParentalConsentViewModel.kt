/*
 * View model giving parental consent its device service and scheduler provider, exposed as plain
 * Java fields.
 */
package app.invite

import androidx.lifecycle.ViewModel
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.service.DeviceService

class ParentalConsentViewModel(
    @JvmField val deviceService: DeviceService,
    @JvmField val schedulerProvider: SchedulerProvider
) : ViewModel()
