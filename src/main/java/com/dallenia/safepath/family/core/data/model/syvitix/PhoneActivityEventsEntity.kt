/*
 * Collects phone activity events and builds them from carrier activity events. The secondary
 * constructor maps each carrier event in list order. It names the contact from the joined display
 * names or else a formatted number. It derives the direction and icon tag from direction, duration
 * and type, and converts the timestamp to UTC epoch milliseconds.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import formatting.PhoneNumberFormatter
import java.time.ZoneOffset
import java.util.UUID

class PhoneActivityEventsEntity() {
    var activityRecords: MutableList<PhoneActivityEventEntity> = mutableListOf()

    private var id = UUID.randomUUID().toString()
    fun getId(): String = id
    fun setId(id: String): PhoneActivityEventsEntity {
        this.id = id; return this;
    }

    fun add(record: PhoneActivityEventEntity) {
        activityRecords.add(record)
    }

    @Suppress("UNUSED")
    constructor(events: List<CarrierActivityEvent>) : this() {
        events.forEach {
            var contactName = toContactString(it.contacts)
            // Only a null contacts list falls back to the formatted number; an empty list gives an
            // empty name rather than the number.
            if (contactName == null) {
                contactName = PhoneNumberFormatter.format(it.contactedMdn)
            }
            val dbEntity = PhoneActivityEventEntity(
                    name = contactName,
                    phoneNumber = it.contactedMdn,
                    direction = toDirection(it.direction, it.duration, it.type),
                    duration = it.duration,
                    timestamp = it.timestamp.atZone(ZoneOffset.UTC).toInstant().toEpochMilli(),
                    icon = when (it.type) {
                        // A call with duration above zero is answered, and zero or less gets the
                        // missed tag; any type other than call or MMS becomes text.
                        EventType.CALL_EVENT -> if (it.duration > 0) PhoneActivityIconTag.call else PhoneActivityIconTag.callMissed
                        EventType.MMS_EVENT -> PhoneActivityIconTag.mms
                        else -> PhoneActivityIconTag.text
                    },
                    firstTime = it.contactFlags.firstTime,
                    showChildIcon = false
            )
            activityRecords.add(dbEntity)
        }
    }

    /**
     * Incoming is checked first: an incoming zero-duration call is missed and other incoming
     * events are FROM. Outgoing is TO, and a direction that is neither throws
     * IllegalArgumentException, which aborts the whole constructor.
     */
    private fun toDirection(direction: CarrierActivityDirection, duration: Int, type: EventType): PhoneActivityDirection {
        return if (direction.incoming) {
            if (duration == 0 && type == EventType.CALL_EVENT) PhoneActivityDirection.MISSED_FROM else PhoneActivityDirection.FROM
        } else if (direction.outgoing) {
            PhoneActivityDirection.TO
        } else throw IllegalArgumentException("invalid ActivityDirection $direction")
    }

    private fun toContactString(contacts: List<CarrierActivityContact>?): String? {
        return contacts?.let { contactList ->
                contactList.joinToString { it.displayName
            }
        }
    }
}
