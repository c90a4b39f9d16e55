/*
 * Starts the contact detail chain from a device list: it picks the default device, fetches the
 * contact by id and hands it to ContactSourceMapper along with that device and the instant.
 */
package app.contact.detail

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.syvitix.ContactDetailModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.time.Instant
import java.util.NoSuchElementException

class DeviceContactMapper(private val viewModel: FamilyViewModel,
                                     private val contactId: String,
                                     private val instant: Instant) : Function<List<Device>, Observable<ContactDetailModel>> {
    override fun apply(devices: List<Device>): Observable<ContactDetailModel> {
        // With no default device a NoSuchElementException is thrown, which RxJava delivers as an
        // error to the stream.
        val device = viewModel.carrierDeviceUtils.findDefaultDevice(devices) ?: throw NoSuchElementException()
        return viewModel.carrierContactsService.getContact(contactId).flatMapObservable(
            ContactSourceMapper(viewModel, device,
                instant, contactId))
    }
}
