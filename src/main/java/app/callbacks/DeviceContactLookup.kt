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
        fr.k_2<Device, dr.b_2> {

    override fun apply(currentDevice: Device): dr.b_2 {
        // An unknown contactId returns kr.f_2.a before any phone lookup. A non-wearable device
        // makes the cast throw.
        val contact = (currentDevice.getData(SingleDeviceData::class.java).device as WearableSubDevice)
                .contacts[contactId]
                ?: return kr.f_2.a
        // A null phoneNumber or no match gives an empty String and false, which are stored as-is.
        val udid = repository.findUdidByPhoneNumber(phoneNumber).d()
        contact.name = name
        contact.externalId = udid.a
        contact.hasMessaging = udid.b
        contact.phoneNumber = phoneNumber
        contact.imageUrl = imageUrl

        // The contact was edited in place above, so the consumer receives the updated fields.
        val task = DeviceContactConsumer(repository, contact, 0)
        return mr.p_2(repository.deviceService.observeDeviceUpdates(deviceId, task))
    }
}
