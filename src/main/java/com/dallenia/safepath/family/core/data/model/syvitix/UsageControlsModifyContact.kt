/*
 * Describes a contact whose state changes from originalState to newState, along with its name and
 * number.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

data class UsageControlsModifyContact(
    val name: String,
    val phoneNumber: PhoneNumber,
    val originalState: UsageControlsContactState,
    val newState: UsageControlsContactState
)
