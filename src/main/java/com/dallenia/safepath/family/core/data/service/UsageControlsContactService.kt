/*
 * Declares operations on usage controls contacts: lookup by phone number, changes to usage
 * controls and trust states, call block preferences per trust state, and listing, adding and
 * removing contacts. Results use RxJava types. Lookups that may find nothing return Maybe,
 * one-shot reads return Single and writes return Completable. The contact list and the sync state
 * are Observable streams.
 */
package com.dallenia.safepath.family.core.data.service

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.dallenia.safepath.family.core.data.model.syvitix.CallBlockPreferences
import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import com.dallenia.safepath.family.core.data.model.syvitix.ContactSyncState
import com.dallenia.safepath.family.core.data.model.syvitix.TrustState
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContactState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface UsageControlsContactService {

    fun findUsageControlsContact(
        phoneNumber: PhoneNumber,
        displayNumber: String
    ): Maybe<UsageControlsContact>

    fun findContact(phoneNumber: PhoneNumber): Maybe<Contact>

    fun checkPhoneNumber(phoneNumber: PhoneNumber): Single<Boolean>

    fun updateUsageControlsContact(
        contact: UsageControlsContact,
        usageControlsState: UsageControlsContactState,
        trustState: String
    ): Single<UsageControlsContact>

    fun updateContactFlag(contact: UsageControlsContact, trustState: String): Completable

    /**
     * Takes the typed TrustState, while every other method here takes the trust state as a String.
     */
    fun setTrustState(
        contactId: String,
        displayNumber: String,
        trustState: TrustState
    ): Completable

    fun getUsageControlsContacts(
        trustState: String,
        usageControlsState: UsageControlsContactState
    ): Single<MutableList<UsageControlsContact>>

    fun setCallBlockPreferences(
        trustState: String,
        callBlockPreferences: CallBlockPreferences
    ): Completable

    fun getCallBlockPreferences(trustState: String): Single<CallBlockPreferences>

    /**
     * Returns an Observable, so a caller may receive several list updates rather than one.
     */
    fun getContacts(profileId: String): Observable<List<Contact>>

    fun getContactSyncState(): Observable<ContactSyncState>

    fun getContact(contactId: String): Single<Contact>

    fun isContactTrusted(contactId: String): Single<Boolean>

    fun addContact(trustState: String, displayNumber: String, name: String): Completable

    fun removeUsageControlsContact(trustState: String, usageControlsContact: UsageControlsContact): Completable
}
