package app.contacts

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.syvitix.CallBlockPreferences
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContactState
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.UsageControlsContactService
import app.device.DeviceSelector
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleMap

class ContactsViewModel(
        val profileService: ProfileService,
        val deviceService: DeviceService,
        private val carrierContactsService: UsageControlsContactService,
        private val carrierDeviceUtils: DeviceSelector): ViewModel() {

    /**
     * Written by the functions passed to the returned value when they run, not by loadContacts
     * itself.
     */
    var model: ContactsModel? = null

    /** The loaded contacts and call-block preferences, as the remove action reads them. */
    val state: ContactsModel?
        get() = model

    /** The default-device lookup and the contact service, as the remove action reads them. */
    val deviceSelector: DeviceSelector
        get() = carrierDeviceUtils
    val usageControlsService: UsageControlsContactService
        get() = carrierContactsService

    /** The model on screen; a failed switch change puts the earlier one back. */
    var lastContactsModel: ContactsModel?
        get() = model
        set(value) { model = value }

    /**
     * Turns blocking of restricted (hidden-number) calls on or off for the profile's default
     * device. Other call-block preferences keep their last loaded values (false when none were
     * loaded). On success the stored model carries the new preferences.
     */
    fun setCallBlockState(profileId: Long, blockRestrictedCalls: Boolean): Completable {
        val device =
            carrierDeviceUtils
                .findDefaultDevice(deviceService.getDevicesByProfile(profileId))
                ?: return Completable.error(NoSuchElementException())
        val current = model?.callBlockPreferences
        val preferences = CallBlockPreferences(
                blockDirectoryAssistance = current?.blockDirectoryAssistance ?: false,
                blockRestrictedCalls = blockRestrictedCalls
        )
        return carrierContactsService.setCallBlockPreferences(device.udid, preferences)
                .doOnComplete { model = model?.copy(callBlockPreferences = preferences) }
    }
    /**
     * The device lookup runs at call time and throws NoSuchElementException when the profile has
     * no default device.
     */
    fun loadContacts(profileId: Long, type: ContactType): Single<ContactsModel> {
        // Get the devices and find the default one
        val device =
            carrierDeviceUtils
                .findDefaultDevice(deviceService.getDevicesByProfile(profileId))
                ?: throw NoSuchElementException()

        // Throws IllegalArgumentException if no state has the same name as the type.
        val contactState = UsageControlsContactState.valueOf(type.name)
        val contacts = carrierContactsService.getUsageControlsContacts(device.udid, contactState)
        // Only blocked lists are combined with the call-block preferences; every other type gets a
        // model with null preferences.
        return if (contactState == UsageControlsContactState.BLOCKED) {
            Single.zip(
                    contacts,
                    carrierContactsService.getCallBlockPreferences(device.udid),
                    BiFunction<List<UsageControlsContact>, CallBlockPreferences, ContactsModel> { a, b ->
                        val model = ContactsModel(
                                contacts = a.toList(),
                                callBlockPreferences = b
                        )
                        this@ContactsViewModel.model = model
                        model
                    }
            )
        } else {
            SingleMap(contacts, Function<List<UsageControlsContact>, ContactsModel> {
                val model = ContactsModel(
                        contacts = it.toList(),
                        callBlockPreferences = null
                )
                this.model = model
                model
            })
        }
    }
}
