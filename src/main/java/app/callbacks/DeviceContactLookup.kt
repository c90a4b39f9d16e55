/*
 * Updates an existing contact on a wearable sub-device and returns a Completable that pushes the
 * change. It finds the contact by contactId on the device passed in and resolves phoneNumber to an
 * owning udid through DeviceRepository2.findUdidByPhoneNumber. It then overwrites the contact's
 * fields and hands the contact to a DeviceUpdateConsumer2 with type 0 for
 * deviceService.observeDeviceUpdates.
 */
package app.callbacks

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.SingleDeviceData
import com.dallenia.safepath.family.core.data.model.WearableSubDevice

class DeviceContactLookup constructor(val repository: DeviceRepository2,
                                          val contactId: String,
                                          val phoneNumber: PhoneNumber?,
                                          val name: String?,
                                          val imageUrl: String?,
                                          val deviceId: String) :
        io.reactivex.rxjava3.functions.Function<Device, io.reactivex.rxjava3.core.Completable> {

    override fun apply(currentDevice: Device): io.reactivex.rxjava3.core.Completable {
        // An unknown contactId returns io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE before any phone lookup. A non-wearable device
        // makes the cast throw.
        val contact = (currentDevice.getData(SingleDeviceData::class.java).device as WearableSubDevice)
                .contacts[contactId]
                ?: return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
        // blockingGet waits on the calling thread for the first device list. A null phoneNumber
        // yields ("", false), which clears externalId and hasMessaging.
        val udid = repository.findUdidByPhoneNumber(phoneNumber).blockingGet()
        contact.name = name
        contact.externalId = udid.first
        contact.hasMessaging = udid.second
        contact.phoneNumber = phoneNumber
        contact.imageUrl = imageUrl

        val task = DeviceUpdateConsumer2(repository, contact, 0)
        // The update stream's value is discarded, so the returned Completable only signals
        // completion or error.
        return io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable(repository.deviceService.observeDeviceUpdates(deviceId, task))
    }
}
