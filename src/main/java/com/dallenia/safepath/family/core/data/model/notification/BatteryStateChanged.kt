package com.dallenia.safepath.family.core.data.model.notification

import com.dallenia.safepath.family.core.data.model.BatteryState

/**
 * A device's battery changed state; the history names the new state (a null state shows nothing).
 */
data class BatteryStateChanged(var state: BatteryState? = null)
