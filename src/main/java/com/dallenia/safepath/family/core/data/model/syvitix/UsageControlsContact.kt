/*
 * Represents a contact with a blocked or trusted state, keyed by an id built from deviceId and the
 * E.164 form of phoneNumber. Each setter of those two fields rebuilds id, so id stays in step
 * after every change to either.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import java.util.Objects

class UsageControlsContact(
    var name: String? = null,
    var state: UsageControlsContactState
) {
    var deviceId: String = ""
        set(value) {
            field = value
            combineUserIdMDN()
        }

    var phoneNumber: PhoneNumber = PhoneNumber()
        set(value) {
            field = value
            combineUserIdMDN()
        }

    /**
     * Set once at construction from the default deviceId and empty number, since property
     * initializers assign directly and do not run the setters.
     */
    var id: String = deviceId + "/" + PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)

    private fun combineUserIdMDN() {
        id = deviceId + "/" + PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as UsageControlsContact
        return name == that.name &&
            state == that.state &&
            deviceId == that.deviceId &&
            phoneNumber == that.phoneNumber &&
            id == that.id
    }

    /**
     * Hashes the same five fields that equals compares, so equal contacts hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(id, name, state, phoneNumber, deviceId)
    }

    companion object {
        const val TABLE_NAME = "usage_controls_contacts"
    }
}
