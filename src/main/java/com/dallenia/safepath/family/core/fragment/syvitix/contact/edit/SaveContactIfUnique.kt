/*
 * RxJava Function that takes the current contacts and returns either a failing Completable or the
 * save of the contact through the carrier contacts service.
 */
package com.dallenia.safepath.family.core.fragment.syvitix.contact.edit

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class SaveContactIfUnique(
    private val viewModel: EditContactViewModel,
    private val defaultDevice: Device,
    private val contactId: String,
    private val name: String
) : Function<List<Contact>, Completable> {
    override fun apply(contacts: List<Contact>): Completable {
        // A clash needs another contactId with exactly the same name, case-sensitive: renaming c1
        // to Mom fails if c2 is Mom, but mom passes.
        val isDuplicate = contacts.any { contact ->
            contact.contactId != contactId && name.equals(contact.name, ignoreCase = false)
        }
        return if (isDuplicate) {
            Completable.error(EditContactViewModel.EntityAlreadyExistsException())
        } else {
            viewModel.carrierContactsService.addContact(defaultDevice.udid, contactId, name)
        }
    }
}
