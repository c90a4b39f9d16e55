/*
 * Joins the carrier contact repository, the usage-controls repository and the device repository
 * behind Rx streams. getContacts loads a device's carrier contacts, gives each one the device id,
 * stores each one locally, indexes them by E.164 number in contactsByPhoneNumber, sorts them by
 * rank, and keeps the chain per device in contactsCache. getContact, findContact and saveContact
 * read or refresh that shared index, so the name shown for a number comes from whichever contact
 * was indexed for it last. saveContact drops the device's cache entry so the next getContacts
 * loads again. The usage-controls methods mostly pass through, setting deviceId or building
 * identifiers from phone number and state.
 */
package com.dallenia.safepath.family.core.data.service

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.dallenia.safepath.family.core.data.model.PhoneNumberData
import com.dallenia.safepath.family.core.data.model.syvitix.CallBlockPreferences
import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import com.dallenia.safepath.family.core.data.model.syvitix.ContactEdit
import com.dallenia.safepath.family.core.data.model.syvitix.ContactSyncState
import com.dallenia.safepath.family.core.data.model.syvitix.TrustState
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContactIdentifier
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContactState
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsModifyContact
import com.dallenia.safepath.family.core.data.repository.CarrierNotSupportedException
import com.dallenia.safepath.family.core.data.repository.ContactRepository
import com.dallenia.safepath.family.core.data.repository.DeviceRepository
import com.dallenia.safepath.family.core.data.repository.UsageControlsContactRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import app.device.Formatters

internal class ContactServiceImpl(
    private val carrierContactsRepository: ContactRepository,
    private val usageControlsContactsRepository: UsageControlsContactRepository,
    private val deviceRepository: DeviceRepository
) : UsageControlsContactService {

    /**
     * Keys are E.164 strings, so a number shared by several contacts maps to the one written last.
     * It is written when getContacts succeeds and when saveContact completes, and read by
     * findContact and the name-copying steps.
     */
    @JvmField
    val contactsByPhoneNumber: MutableMap<String, Contact> = ConcurrentHashMap()
    /**
     * Stores the Single chain itself per device id. Entries leave by the expiry timer, on error,
     * or when saveContact runs.
     */
    internal val contactsCache: MutableMap<String, Single<List<Contact>>> = ConcurrentHashMap()

    /**
     * True only if the repository emits exactly one list. A CarrierNotSupportedException maps to
     * false. Any other error, including no emission or more than one, reaches the subscriber.
     */
    override fun isContactTrusted(deviceId: String): Single<Boolean> {
        return carrierContactsRepository.getContacts(deviceId).singleOrError().map { true }
            .onErrorResumeNext {
                if (it is CarrierNotSupportedException) {
                    return@onErrorResumeNext Single.just(false)
                }
                return@onErrorResumeNext Single.error(it)
            }
    }

    override fun getContacts(id: String): Observable<List<Contact>> {
        return contactsCache.getOrPut(id) {
            carrierContactsRepository.getContacts(id)
                .flatMapIterable { it }
                .map { contact ->
                    contact.deviceId = id
                    contact
                }
                .flatMap { contact ->
                    carrierContactsRepository.insertContact(contact).andThen(Observable.just(contact))
                }
                .toList()
                .doOnSuccess {
                    it.forEach { contact ->
                        contact.phoneNumbers.forEach { phoneNumber ->
                            contactsByPhoneNumber[Formatters.formatE164(phoneNumber)] = contact
                        }
                    }
                    // The cached result for this device expires after a fixed time
                    Observable.timer(CONTACTS_CACHE_LIFETIME_MINUTES, TimeUnit.MINUTES)
                        .subscribe { contactsCache.remove(id) }
                }
                .doOnError { contactsCache.remove(id) }
                .onErrorReturnItem(emptyList())
                .flattenAsObservable { contactList -> contactList }
                .doOnNext { contact ->
                    contact.phoneNumbers.asSequence().mapNotNull {
                        phoneNumber -> contactsByPhoneNumber[Formatters.formatE164(phoneNumber)]
                    }.firstOrNull()?.let { contact.name = it.name }
                }
                .sorted { first, second -> first.rank.compareTo(second.rank) }
                .toList()
        }.toObservable()
    }

    /**
     * The stored set is replaced with the full fetched list for the device before filtering. Only
     * the returned list is narrowed to the requested state.
     */
    override fun getUsageControlsContacts(
        id: String,
        state: UsageControlsContactState
    ): Single<MutableList<UsageControlsContact>> =
        usageControlsContactsRepository.getContacts(id)
            .flatMapIterable { it }
            .map { contact ->
                contact.deviceId = id
                contact
            }
            .toList()
            .flatMapObservable { contacts ->
                usageControlsContactsRepository.replaceContacts(id, contacts).andThen(Observable.just(contacts))
            }
            .flatMapIterable { it }
            .filter { it.state == state }
            .toList()

    override fun updateUsageControlsContact(
        contact: UsageControlsContact,
        state: UsageControlsContactState,
        udid: String
    ): Single<UsageControlsContact> {
        // A null name is sent as an empty string. The request carries both the contact's current
        // state and the requested one. firstOrError takes the first emission and fails if there is
        // none.
        val name: String = contact.name.orEmpty()
        return usageControlsContactsRepository.updateContact(
            udid, UsageControlsModifyContact(name, contact.phoneNumber, contact.state, state)
        ).firstOrError()
    }

    /**
     * deviceId is set on the caller's object right away. The local insert runs only after the
     * remote flag update completes.
     */
    override fun updateContactFlag(contact: UsageControlsContact, udid: String): Completable {
        contact.deviceId = udid
        return usageControlsContactsRepository.updateContactFlag(
            udid,
            UsageControlsContactIdentifier(contact.phoneNumber, contact.state)
        ).andThen(
            usageControlsContactsRepository.insertContact(contact)
        )
    }

    override fun getContactSyncState(): Observable<ContactSyncState> {
        // Always HIDE, as a one-item stream.
        return Observable.just(ContactSyncState.HIDE)
    }

    override fun setTrustState(deviceId: String, contactId: String, newTrustState: TrustState): Completable {
        // getContact has already replaced the name from the phone index, and saveContact sends
        // that name together with the new trust state.
        return getContact(contactId).flatMapCompletable {
            it.trustState = newTrustState
            return@flatMapCompletable saveContact(deviceId, it)
        }
    }

    override fun getContact(contactId: String): Single<Contact> =
        carrierContactsRepository.getContact(contactId)
            .doOnSuccess { contact ->
                contact.phoneNumbers.asSequence().mapNotNull {
                    phoneNumber -> contactsByPhoneNumber[Formatters.formatE164(phoneNumber)]
                }.firstOrNull()?.let { contact.name = it.name }
            }

    override fun addContact(deviceId: String, contactId: String, newName: String): Completable {
        // Fetches the contact, sets the new name, and saves it through saveContact, which also
        // refreshes the phone index.
        return getContact(contactId).flatMapCompletable {
            it.name = newName
            return@flatMapCompletable saveContact(deviceId, it)
        }
    }

    override fun setCallBlockPreferences(deviceId: String, callBlockPreferences: CallBlockPreferences): Completable {
        return usageControlsContactsRepository.setCallBlockPreferences(deviceId, callBlockPreferences)
    }

    override fun getCallBlockPreferences(id: String): Single<CallBlockPreferences> {
        return usageControlsContactsRepository.getCallBlockPreferences(id)
    }

    override fun findUsageControlsContact(phoneNumber: PhoneNumber, deviceId: String): Maybe<UsageControlsContact> {
        return usageControlsContactsRepository.getContactByMdn(phoneNumber, deviceId)
    }

    /**
     * The local record is deleted by id only after the remote delete completes. If the remote
     * delete fails, the local record stays.
     */
    override fun removeUsageControlsContact(deviceId: String, contact: UsageControlsContact): Completable =
        usageControlsContactsRepository.deleteContact(
            deviceId, UsageControlsContactIdentifier(contact.phoneNumber, contact.state)
        ).andThen(
            usageControlsContactsRepository.deleteById(contact.id)
        )

    override fun checkPhoneNumber(phoneNumber: PhoneNumber): Single<Boolean> {
        // Any error yields false, such as no matching device. Device data that is not PhoneNumberData is skipped.
        // A device with a null number never matches.
        return deviceRepository.getAll()
            .toObservable()
            .flatMapIterable { it }
            .filter { device ->
                val data = device.data as? PhoneNumberData ?: return@filter false
                // Both country code and national number must be equal. Other PhoneNumber fields
                // are not compared.
                data.phoneNumber?.countryCode == phoneNumber.countryCode &&
                    data.phoneNumber?.nationalNumber == phoneNumber.nationalNumber
            }
            .firstOrError()
            .flatMap { Single.just(true) }
            .onErrorReturnItem(false)
    }

    override fun findContact(phoneNumber: PhoneNumber): Maybe<Contact> {
        // Reads only the in-memory index, which stays empty until getContacts or saveContact has
        // filled it.
        return contactsByPhoneNumber[Formatters.formatE164(phoneNumber)]?.let { Maybe.just(it) }
            ?: Maybe.empty()
    }

    fun saveContact(udid: String, contact: Contact): Completable {
        // The cache entry is removed when this method is called, before anyone subscribes, and
        // stays removed even if the update later fails.
        contactsCache.remove(udid)
        return carrierContactsRepository.updateContact(
            udid, contact.contactId, ContactEdit(contact.name, contact.trustState)
        ).flatMapCompletable {
            // The contact returned by the update is the one given the device id and stored
            // locally.
            it.deviceId = udid
            carrierContactsRepository.insertContact(it)
        }.doOnComplete {
            // Keep the phone number lookup in step with the saved contact
            contact.phoneNumbers.forEach { phoneNumber ->
                contactsByPhoneNumber[Formatters.formatE164(phoneNumber)] = contact
            }
        }
    }

    companion object {
        /**
         * Read by the expiry timer in getContacts, as minutes.
         */
        private const val CONTACTS_CACHE_LIFETIME_MINUTES = 1L
    }
}
