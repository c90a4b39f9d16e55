package com.dallenia.safepath.family.core.data.model.syvitix

import com.google.i18n.phonenumbers.b_2
import java.time.LocalDateTime

/**
 * copy() shares the same mutable contacts list; duration is 0 unless supplied.
 */
data class CarrierActivityEvent(
        val timestamp: LocalDateTime,
        val direction: CarrierActivityDirection,
        val carrierActivityFlags: CarrierActivityFlags,
        val contactedMdn: b_2,
        val contacts: MutableList<CarrierActivityContact> = mutableListOf(),
        val contactFlags: ContactFlags,
        val size: Int,
        val duration: Int = 0,
        val type: EventType)
