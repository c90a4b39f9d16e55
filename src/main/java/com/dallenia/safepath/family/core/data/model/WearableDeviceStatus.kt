/*
 * Two-state wearable device status: On or Off.
 */
package com.dallenia.safepath.family.core.data.model

enum class WearableDeviceStatus {
    On,
    Off
}
