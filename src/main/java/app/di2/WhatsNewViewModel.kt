/*
 * Holds the profile and device services so the activity and ChildProfileMapper reach them through
 * one ViewModel kept across configuration changes.
 */
package app.di2

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService

class WhatsNewViewModel(profileService: ProfileService, deviceService: DeviceService) : ViewModel() {
    val profileService: ProfileService = profileService
    val deviceService: DeviceService = deviceService
}
