package app.callbacks

import app.device.AppUtils
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.dallenia.safepath.family.core.data.model.Contact

class ContactMapper constructor(val primary: Boolean, val imageUrl: String?,
                            val name: String?, val phoneNumber: PhoneNumber?) :
        fr.k_2<gs.g_2<String, Boolean>, Contact> {
    /**
     * Every call creates a fresh random id, so mapping the same pair twice yields two distinct
     * contacts. An empty String with false is what findUdidByPhoneNumber yields when nothing
     * matches.
     */
    override fun apply(result: gs.g_2<String, Boolean>): Contact {
        val contact = Contact()
        contact.id = AppUtils.randomUuid()
        contact.externalId = result.a
        contact.hasMessaging = result.b
        contact.isPrimary = primary
        contact.imageUrl = imageUrl
        contact.name = name
        contact.phoneNumber = phoneNumber
        return contact
    }
}
