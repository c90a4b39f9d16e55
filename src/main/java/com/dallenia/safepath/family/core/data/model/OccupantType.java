package com.dallenia.safepath.family.core.data.model;

/**
 * Who was in the vehicle: the device's owner driving or riding as a passenger. Gson reads the constant names.
 */
public enum OccupantType {
    Driver,
    Passenger;
}
