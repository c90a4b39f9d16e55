package com.dallenia.safepath.family.core.data.model.notification

import com.dallenia.safepath.family.core.data.model.LightSensorState

/**
 * A device's light sensor changed state (bright or dark); a null state shows nothing.
 */
data class LightSensorStateChanged(var state: LightSensorState? = null)
