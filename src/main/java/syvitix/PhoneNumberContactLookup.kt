package syvitix

import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityEventEntity
import dr.u_2

class PhoneNumberContactLookup(
        private val viewModel: SyviTixViewModel
) : fr.k_2<PhoneActivityEventEntity, u_2<Contact>> {

    /**
     * Looks the contact up by the record's phone number and writes its name back onto that record.
     */
    override fun apply(record: PhoneActivityEventEntity): u_2<Contact> =
            viewModel.carrierContactsService.getContact(record.phoneNumber)
                    .g(
                            ContactNameApplier(record)
                    )
}
