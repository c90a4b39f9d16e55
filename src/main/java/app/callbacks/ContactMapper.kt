/*
 * Builds a new Contact for use as an RxJava map function. The lookup pair supplies the external id
 * and the messaging flag, and the constructor supplies the other fields.
 */
package app.callbacks

import app.device.AppUtils
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.dallenia.safepath.family.core.data.model.Contact

class ContactMapper constructor(val primary: Boolean, val imageUrl: String?,
                            val name: String?, val phoneNumber: PhoneNumber?) :
        io.reactivex.rxjava3.functions.Function<Pair<String, Boolean>, Contact> {
    override fun apply(result: Pair<String, Boolean>): Contact {
        val contact = Contact()
        // The id comes from AppUtils.randomUuid on each call, not from the pair.
        contact.id = AppUtils.randomUuid()
        contact.externalId = result.first
        contact.hasMessaging = result.second
        contact.primary = primary
        contact.imageUrl = imageUrl
        contact.name = name
        contact.phoneNumber = phoneNumber
        return contact
    }
}
