/*
 * Marks one calendar day as clickable or picked. Equality compares only the date.
 */
package com.dallenia.safepath.family.core.data.model

import java.util.Date

data class DaySelectorDay(var date: Date) {
    var isClickable: Boolean = false
    var isPicked: Boolean = false
}
