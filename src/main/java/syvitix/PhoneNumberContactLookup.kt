/*
 * Maps one activity event to a contact lookup by its phone number; when a contact is found, its
 * name is written onto that same event as a side effect.
 */
package syvitix

import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityEventEntity
import io.reactivex.rxjava3.core.Single

class PhoneNumberContactLookup(
        private val viewModel: SyviTixViewModel
) : io.reactivex.rxjava3.functions.Function<PhoneActivityEventEntity, io.reactivex.rxjava3.core.Maybe<Contact>> {

    override fun apply(record: PhoneActivityEventEntity): io.reactivex.rxjava3.core.Maybe<Contact> =
            viewModel.carrierContactsService.findContact(record.phoneNumber)
                    .doOnSuccess(
                            ContactNameApplier(record)
                    )
}
