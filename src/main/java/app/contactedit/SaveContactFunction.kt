/*
 * For a given device, loads that device's carrier contacts by udid. It flatMaps them into
 * SaveContactIfUnique together with the view model, the device, the contact id and the new name.
 */
package app.contactedit

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.fragment.syvitix.contact.edit.EditContactViewModel
import com.dallenia.safepath.family.core.fragment.syvitix.contact.edit.SaveContactIfUnique
import io.reactivex.rxjava3.functions.Function

internal class SaveContactFunction(
    private val viewModel: EditContactViewModel,
    private val contactId: String,
    private val name: String
) : Function<Device, Any> {
    @Throws(Throwable::class)
    override fun apply(device: Device): Any {
        // The flatMapCompletable result is returned typed as Any.
        return viewModel.carrierContactsService.getContacts(device.getUdid())
            .flatMapCompletable(SaveContactIfUnique(viewModel, device, contactId, name))
    }
}
