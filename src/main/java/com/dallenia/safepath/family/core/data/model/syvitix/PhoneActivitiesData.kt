/*
 * Models rows of the phone-activity list: a day Header, optionally carrying an empty-section
 * string resource, followed by that day's event Items.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

import java.time.LocalDateTime

sealed class PhoneActivitiesData {
    data class Header(val dayOfWeek: LocalDateTime, val emptySectionStringRes: Int? = null) : PhoneActivitiesData()

    data class Item(
        val title: String,
        val timeStamp: String,
        val duration: String,
        val isMissed: Boolean,
        val imageUrl: String
    ) : PhoneActivitiesData()
}
