/*
 * ViewModel holding the profile, usage-controls contact and device services given at construction;
 * contactService is a getter over carrierContactsService, so both names always return the same
 * object.
 */
package app.contactedit

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.UsageControlsContactService
import com.dallenia.safepath.family.core.data.service.DeviceService

class ProfileViewModel(val profileService: ProfileService,
                       val carrierContactsService: UsageControlsContactService,
                       val deviceService: DeviceService) : ViewModel() {
    /** The contact lookups go through the carrier contacts service. */
    val contactService: UsageControlsContactService
        get() = carrierContactsService
}
