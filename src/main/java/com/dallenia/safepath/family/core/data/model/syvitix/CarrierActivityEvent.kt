/*
 * Describes one carrier-reported event: its time, direction, flags, the other party's
 * libphonenumber PhoneNumber, matched contacts, size and type.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import java.time.LocalDateTime

/**
 * Each instance gets its own empty contacts list by default; duration defaults to 0.
 */
data class CarrierActivityEvent(
        val timestamp: LocalDateTime,
        val direction: CarrierActivityDirection,
        val carrierActivityFlags: CarrierActivityFlags,
        val contactedMdn: PhoneNumber,
        val contacts: MutableList<CarrierActivityContact> = mutableListOf(),
        val contactFlags: ContactFlags,
        val size: Int,
        val duration: Int = 0,
        val type: EventType)
