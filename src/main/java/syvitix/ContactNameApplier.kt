/*
 * Copies a found contact's display name onto the event entity it holds.
 */
package syvitix

import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityEventEntity

class ContactNameApplier(
        private val entity: PhoneActivityEventEntity
) : io.reactivex.rxjava3.functions.Consumer<Contact> {

    override fun accept(contact: Contact) {
        entity.name = contact.displayName
        // The child icon needs both a child-sourced name and a name that is present.
        entity.showChildIcon = contact.isNameFromChild && contact.hasName()
    }
}
