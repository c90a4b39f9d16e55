/*
 * Holds the contact and device services for editing a contact. contactService returns the same
 * carrier contacts service under another name, and EntityAlreadyExistsException signals a name
 * that another contact already uses.
 */
package com.dallenia.safepath.family.core.fragment.syvitix.contact.edit

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.UsageControlsContactService

class EditContactViewModel(
    val carrierContactsService: UsageControlsContactService,
    val deviceService: DeviceService
) : ViewModel() {
    /** The contact lookups go through the carrier contacts service. */
    val contactService: UsageControlsContactService
        get() = carrierContactsService

    class EntityAlreadyExistsException : Exception()
}
