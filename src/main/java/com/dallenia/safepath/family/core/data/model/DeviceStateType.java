package com.dallenia.safepath.family.core.data.model;

/**
 * The states a device card can show.
 */
public enum DeviceStateType {
    Driving,
    InGeofence,
    NotResponding,
    NotSharingLocation,
    ReverseGeocoding;
}
