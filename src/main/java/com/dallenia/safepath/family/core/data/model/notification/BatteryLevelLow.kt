package com.dallenia.safepath.family.core.data.model.notification

/**
 * level is mutable and, as a constructor property, takes part in equals and hashCode.
 */
data class BatteryLevelLow(
    /** current battery level of the device  */
    var level: Int
)
