/*
 * Combines a fixed contact and sync source with each emitted PhoneActivityEventsEntity to build a
 * ContactDetailModel. The second constructor argument is always false, and the activity is wrapped
 * in a ContactPhoneActivityModel with the constant 7.
 */
package app.contact.detail

import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import com.dallenia.safepath.family.core.data.model.syvitix.ContactDetailModel
import com.dallenia.safepath.family.core.data.model.syvitix.ContactPhoneActivityModel
import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityEventsEntity
import io.reactivex.rxjava3.functions.Function

class ContactDetailMapper(
    private val contact: Contact,
    private val syncSource: ContactDetailModel.SyncSource
) : Function<PhoneActivityEventsEntity, ContactDetailModel> {
    override fun apply(activity: PhoneActivityEventsEntity): ContactDetailModel {
        return ContactDetailModel(
            contact,
            false,
            syncSource, ContactPhoneActivityModel(7, activity)
        )
    }
}
