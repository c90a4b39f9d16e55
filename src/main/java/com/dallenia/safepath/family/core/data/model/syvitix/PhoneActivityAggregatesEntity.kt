/*
 * Holds hour-of-day activity counts for calls and texts, plus school-hour, night-hour and total
 * call counts and school-hour and night-hour message counts, under a random string id. The
 * secondary constructor copies a container's histogram buckets into 24-slot arrays and its summary
 * counts into the fields. Equality and hashing look only at the two histograms, while toString
 * shows every count.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import java.util.UUID

data class PhoneActivityAggregatesEntity(
        var callHistogram: Array<Int> = Array(24) { 0 },
        var smsMmsHistogram: Array<Int> = Array(24) { 0 },
        var schoolHoursCalls: Int = 0,
        var nightHoursCalls: Int = 0,
        var totalNumCalls: Int = 0,
        var schoolHoursSmsMms: Int = 0,
        var nightHoursSmsMms: Int = 0
) {
    // The id sits outside the primary constructor, so equals, hashCode, toString and copy ignore
    // it and a copy gets a fresh random id; setId returns this for chaining.
    private var id = UUID.randomUUID().toString()

    @Suppress("UNUSED")
    constructor(dto: PhoneActivityAggregatesContainer) : this() {
        // A bucket whose hourOfDay is outside 0..23 throws ArrayIndexOutOfBoundsException, and a
        // later bucket for the same hour overwrites an earlier one.
        dto.callAggregates.activityHistogram.forEach { bucket ->
            callHistogram[bucket.hourOfDay] = bucket.value
        }
        dto.messageAggregates.activityHistogram.forEach { bucket ->
            smsMmsHistogram[bucket.hourOfDay] = bucket.value
        }
        schoolHoursCalls = dto.callAggregates.schoolHours
        nightHoursCalls = dto.callAggregates.nightHours
        totalNumCalls = dto.callAggregates.total
        schoolHoursSmsMms = dto.messageAggregates.schoolHours
        nightHoursSmsMms = dto.messageAggregates.nightHours
    }

    fun getId(): String {
        return id
    }

    fun setId(id: String): PhoneActivityAggregatesEntity {
        this.id = id
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The exact class check means a subclass instance never compares equal; the count fields
        // and the id play no part in equality.
        if (other?.javaClass != PhoneActivityAggregatesEntity::class.java) return false

        other as PhoneActivityAggregatesEntity

        if (!callHistogram.contentEquals(other.callHistogram)) return false
        if (!smsMmsHistogram.contentEquals(other.smsMmsHistogram)) return false

        return true
    }

    // Hashes the same two histograms that equals compares, so equal entities hash alike.
    override fun hashCode(): Int {
        var result = callHistogram.contentHashCode()
        result = 31 * result + smsMmsHistogram.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "PhoneActivityAggregatesEntity(callHistogram=${callHistogram.contentToString()}" +
            ", smsMmsHistogram=${smsMmsHistogram.contentToString()}" +
            ", schoolHoursCalls=$schoolHoursCalls" +
            ", nightHoursCalls=$nightHoursCalls" +
            ", totalNumCalls=$totalNumCalls" +
            ", schoolHoursSmsMms=$schoolHoursSmsMms" +
            ", nightHoursSmsMms=$nightHoursSmsMms" +
            ")"
    }

    // Empty means both histograms sum to zero, even if the separate school, night or total counts
    // are nonzero.
    fun isEmpty(): Boolean {
        return callHistogram.sum() == 0 && smsMmsHistogram.sum() == 0
    }

    fun getCallHistogramSum(): Int {
        return callHistogram.sum()
    }

    fun getTextHistogramSum(): Int {
        return smsMmsHistogram.sum()
    }
}
