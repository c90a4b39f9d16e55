/*
 * Wraps a single wearable device status value as a notification model.
 */
package com.dallenia.safepath.family.core.data.model.notification

import com.dallenia.safepath.family.core.data.model.WearableDeviceStatus

data class DeviceStatus(
    val status: WearableDeviceStatus
)
