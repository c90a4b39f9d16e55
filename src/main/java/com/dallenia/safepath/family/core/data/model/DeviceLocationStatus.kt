/*
 * Lists the states a device's location can be in.
 */
package com.dallenia.safepath.family.core.data.model

enum class DeviceLocationStatus {
    LOCATING,
    LOCATED,
    LOCATION_DISABLED,
    LOCATION_LOST,
}
