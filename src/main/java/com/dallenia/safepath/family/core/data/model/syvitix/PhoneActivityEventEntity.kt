/*
 * Represents one call or message event with its contact, direction, time, duration and icon tag.
 * The icon tag decides whether the event counts as a call, text or MMS. The tag and the direction
 * together pick localized labels from string resources. Events sort by timestamp, with the id
 * breaking ties.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import android.content.Context
import androidx.annotation.StringRes
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import app.resources4.StringIds
import java.util.UUID

class PhoneActivityEventEntity(
        var name: String?,
        var direction: PhoneActivityDirection,
        var icon: String,
        var timestamp: Long,
        var duration: Int?,
        var phoneNumber: PhoneNumber,
        var firstTime: Boolean,
        var showChildIcon: Boolean
) : Comparable<PhoneActivityEventEntity> {

    /**
     * Random id kept out of the constructor; setId returns this so it can be chained after
     * construction.
     */
    private var id = UUID.randomUUID().toString()
    fun getId(): String = id
    fun setId(id: String): PhoneActivityEventEntity {
        this.id = id; return this;
    }

    /**
     * Both the answered and the missed call tags count as calls.
     */
    fun isCall(): Boolean { return icon == PhoneActivityIconTag.call || icon == PhoneActivityIconTag.callMissed }
    fun isText(): Boolean = icon == PhoneActivityIconTag.text
    fun isFirstTime(): Boolean = firstTime
    fun isMms(): Boolean { return icon == PhoneActivityIconTag.mms }
    @StringRes
    private fun getSimpleDirectionString(): Int {
        return when (direction) {
            PhoneActivityDirection.TO -> StringIds.activity_direction_to
            PhoneActivityDirection.FROM -> StringIds.activity_direction_from
            // A missed call shows the same short label as an incoming one.
            PhoneActivityDirection.MISSED_FROM -> StringIds.activity_direction_from
        }
    }

    fun getDirectionString(context: Context): String {
        return context.getString(getSimpleDirectionString())
    }

    // returns the direction together with the kind of event (call, mms or text)
    fun getDirectionStringOnly(context: Context): String {
        @StringRes val resourceId: Int = when (direction) {
            // An event that is neither a call nor MMS gets the text label, so an unrecognized icon
            // tag reads as text.
            PhoneActivityDirection.TO -> if (isCall()) StringIds.outgoing_call else if (isMms()) StringIds.outgoing_mms else StringIds.outgoing_text
            PhoneActivityDirection.FROM -> if (isCall()) StringIds.incoming_call else if (isMms()) StringIds.incoming_mms else StringIds.incoming_text
            // A missed event always gets the incoming call label, whatever its icon tag.
            PhoneActivityDirection.MISSED_FROM ->  StringIds.incoming_call
        }
        return context.getString(resourceId)
    }

    /**
     * Equal ids compare as 0 whatever the timestamps; otherwise the earlier timestamp comes first,
     * and equal timestamps fall back to string order of ids so distinct events at the same time
     * still order consistently.
     */
    override fun compareTo(other: PhoneActivityEventEntity): Int {
        return if (this.id == other.id) 0
        else if (this.timestamp < other.timestamp) -1
        else if (this.timestamp > other.timestamp) 1
        else this.id.compareTo(other.id)
    }
}
