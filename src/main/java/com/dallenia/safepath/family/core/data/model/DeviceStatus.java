package com.dallenia.safepath.family.core.data.model;

/** A device's registration state: registered, or invited and waiting to register. */
public enum DeviceStatus {
    CONFIRMED,
    PENDING_REGISTRATION
}
