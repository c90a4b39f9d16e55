package com.dallenia.safepath.family.core.data.model.notification

import com.dallenia.safepath.family.core.data.model.BatteryState

/**
 * A device's battery changed state; the history names the new state (a null state shows nothing)
 * and its charge level in percent when the event carries one.
 */
data class BatteryStateChanged(var state: BatteryState? = null, var level: Int? = null)
