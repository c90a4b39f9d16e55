/*
 * ViewModel with no logic that exposes profile and device services and an optional DeviceSelector
 * as Java fields.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import app.device.DeviceSelector
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService

class ProfileDeviceViewModel(
        @JvmField val profileService: ProfileService,
        @JvmField val deviceService: DeviceService,
        @JvmField val sessionStore: DeviceSelector?
) : ViewModel()
