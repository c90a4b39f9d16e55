/*
 * Four location mode constants, from off through sensors only to high accuracy.
 */
package com.dallenia.safepath.family.core.data.model;

public enum LocationMode {
    LOCATION_MODE_BATTERY_SAVING,
    LOCATION_MODE_HIGH_ACCURACY,
    LOCATION_MODE_OFF,
    LOCATION_MODE_SENSORS_ONLY
}
