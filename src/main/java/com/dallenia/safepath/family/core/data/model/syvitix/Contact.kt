/*
 * Holds one contact with its trust state, phone numbers, rank and name source, serialized by Gson
 * with the id under "id". Its displayed text comes from the name and falls back to the first phone
 * number.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import com.google.gson.annotations.SerializedName
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import app.device.Formatters

data class Contact(
        @SerializedName("id")
        var contactId: String = "",
        var name: String? = null,
        var trustState: TrustState = TrustStateType.REGULAR.trustState,
        var phoneNumbers: List<PhoneNumber> = mutableListOf(),
        var rank: Int = 0,
        var systemContact: Boolean? = null,
        var contactNameSource: ContactNameSource? = null,
        var deviceId: String = ""
) {
    companion object {
        const val TABLE_NAME = "contacts"
    }
    /**
     * These three flags are computed once at construction, so later changes to contactNameSource
     * do not update them.
     */
    var isNameFromAdmin: Boolean = (contactNameSource == ContactNameSource.ADMIN_ADDRESS_BOOK)
    var isNameFromManualAdmin: Boolean = (contactNameSource == ContactNameSource.ADMIN_APP)
    var isNameFromChild: Boolean = (contactNameSource == ContactNameSource.MANAGED_ADDRESS_BOOK)

    /**
     * A blank name yields the first number formatted internationally, and no numbers yields an
     * empty string.
     */
    val displayName: String
        get() = if (hasName()) (name
                        ?: "") else phoneNumber

    val phoneNumber: String
        get() = phoneNumbers.firstOrNull()?.let { Formatters.formatInternational(it) } ?: ""

    fun hasName(): Boolean = !name.isNullOrBlank()
}
