/*
 * Takes a fetched contact, decides its sync source, and returns the phone activity stream for that
 * contact on the given device and instant. Each result is mapped to a ContactDetailModel by
 * ContactDetailMapper.
 */
package app.contact.detail

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import com.dallenia.safepath.family.core.data.model.syvitix.ContactDetailModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.time.Instant

/**
 * Maps a contact entity into a ContactDetailModel
 */
class ContactSourceMapper(private val viewModel: FamilyViewModel,
                                     private val device: Device,
                                     private val instant: Instant,
                                     private val contactId: String) : Function<Contact, Observable<ContactDetailModel>> {
    override fun apply(contact: Contact): Observable<ContactDetailModel> {
        // Order matters: a contact without a name is NONE even if a flag is set, and a name from
        // the child wins over one from the admin.
        val syncSource = when {
            !contact.hasName() -> ContactDetailModel.SyncSource.NONE
            contact.isNameFromChild -> ContactDetailModel.SyncSource.CHILD
            contact.isNameFromAdmin -> ContactDetailModel.SyncSource.CURRENT_USER
            else -> ContactDetailModel.SyncSource.NONE
        }
        return viewModel.carrierActivityService.getPhoneActivityByType(device.udid,
            instant, contactId).map(ContactDetailMapper(contact, syncSource))
    }
}
