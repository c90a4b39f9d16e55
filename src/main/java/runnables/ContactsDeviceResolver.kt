/*
 * Finds a profile's default device and adds a phone number to that device's contact list through
 * the usage-controls contact service. A caller normally gets the udid from findDefaultUdid and
 * then passes it to addContact. addContact returns a Maybe that emits a contact only when the
 * number is already listed.
 */
package runnables

import app.bootstrap.AppPermissions
import app.device.DeviceSelector
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.UsageControlsContactService
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContactState
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Provider

class ContactsDeviceResolver(
    val carrierContactsService: UsageControlsContactService,
    val runtimePermissionsManager: AppPermissions,
    val deviceService: DeviceService,
    val rxPermissions: Provider<RxPermissions>,
    val clientConfigurationService: AppSettings,
    val carrierDeviceUtils: DeviceSelector
) {

    fun findDefaultUdid(
        profileId: Long
    ): String {
        // The selector chooses among all of the profile's devices; if it returns null, a
        // NoSuchElementException with no message is thrown.
        val defaultDevice = carrierDeviceUtils.findDefaultDevice(
            deviceService.getDevicesByProfile(
                profileId
            )
        ) ?: throw NoSuchElementException()
        return defaultDevice.udid
    }

    /**
     * Lists [phoneNumber] on the device [udid] with [state]. A number the device already lists is
     * emitted instead and nothing is sent, so the caller can offer to change its state.
     */
    fun addContact(
        phoneNumber: PhoneNumber,
        udid: String,
        state: UsageControlsContactState
    ): Maybe<UsageControlsContact> =
        carrierContactsService.findUsageControlsContact(phoneNumber, udid)
            .switchIfEmpty(Maybe.defer {
                // Maybe.defer delays this block until subscription, so the contact is built only
                // when the lookup completes empty; the number is set after construction.
                val contact = UsageControlsContact(null, state)
                contact.phoneNumber = phoneNumber
                // After toMaybe the update emits no contact, so a new listing ends in completion
                // with no item while an existing one emits the contact that was found.
                carrierContactsService.updateContactFlag(contact, udid).toMaybe<UsageControlsContact>()
            })
}
