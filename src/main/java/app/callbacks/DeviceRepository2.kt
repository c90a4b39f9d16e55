/*
 * Groups the device, file, profile and scheduler services used by the callback classes. addContact
 * edits a device's wearable contact map in place, and getDevice fetches one device with threading
 * applied. findUdidByPhoneNumber matches a phone number against smartphone devices.
 */
package app.callbacks

import app.device.SchedulerProvider
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.dallenia.safepath.family.core.data.model.Contact
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.SingleDeviceData
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.model.WearableSubDevice
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.FileUploader
import com.dallenia.safepath.family.core.data.service.ProfileService

class DeviceRepository2 constructor(
  val deviceService: DeviceService,
  val fileService: FileUploader,
  val schedulerProvider: SchedulerProvider,
  val profileService: ProfileService
) {
  /**
   * Stores the contact under its id, so a contact with the same id is replaced. Device data that
   * isn't a WearableSubDevice throws ClassCastException.
   */
  fun addContact(device: Device, contact: Contact) {
    val subDevice =
      device.getData(SingleDeviceData::class.java).device as WearableSubDevice
    val contacts = subDevice.contacts
    contacts.put(contact.id, contact)
  }

  /**
   * The fetch is subscribed on the io scheduler and delivered on the main-thread scheduler.
   */
  fun getDevice(udid: String): io.reactivex.rxjava3.core.Single<Device> {
    return deviceService.fetchDeviceById(udid)
        .observeOn(schedulerProvider.mainThreadScheduler())
        .subscribeOn(schedulerProvider.ioScheduler())

  }

  /**
   * Returns UDID of the [Device] that is the owner of given phone number.
   * If phoneNumber is null or device with given phone number was not found, an empty string
   * will be returned.
   */
  fun findUdidByPhoneNumber(phoneNumber: PhoneNumber?): io.reactivex.rxjava3.core.Single<Pair<String, Boolean>> {
    // Only the first list from observeDevices is read, so later changes aren't seen. A stream that
    // ends without a list fails with NoSuchElementException from firstOrError.
    return io.reactivex.rxjava3.internal.operators.single.SingleMap(
      deviceService
        .observeDevices()
        .firstOrError(),
      io.reactivex.rxjava3.functions.Function<List<Device>, Pair<String, Boolean>> mapper@{ devices ->
          for (device in devices) {
            // Only devices whose data is SmartPhoneData are compared.
            if (device.data !is SmartPhoneData) {
              continue
            }
            val devicePhone = device.getData(SmartPhoneData::class.java).phoneNumber
            if (phoneNumber != null && devicePhone != null) {
              val phoneNumberUtil = PhoneNumberUtil.getInstance()
              // Both numbers are compared as E.164 strings. Country code 1 with national number
              // 6505550100 formats to +16505550100 on both sides, whatever the other fields hold.
              if (phoneNumberUtil.format(phoneNumber, PhoneNumberFormat.E164) == phoneNumberUtil.format(
                    devicePhone, PhoneNumberFormat.E164
                  )) {
                // The first match wins, and later devices with the same number are ignored.
                return@mapper Pair(
                  device.udid,
                  true
                )
              }
            }
          }
          // Reached when phoneNumber is null, the list is empty or nothing matched. The false flag
          // is stored by callers as hasMessaging.
          return@mapper Pair(
            "",
            false
          )
        }
    )
  }
}
