/*
 * Pairs a phone number with its blocked or trusted state, and equality compares both.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

data class UsageControlsContactIdentifier(val phoneNumber: PhoneNumber, val state: UsageControlsContactState)
