package com.dallenia.safepath.family.core.data.model;

/**
 * How the device provisioning screen lays out its choices.
 */
public enum DeviceProvisionLayoutType {
    Unknown,
    Phone,
    Grid;
}
