package com.dallenia.safepath.family.core.data.model;

/**
 * Whether a blockable feature (off time, time limit) is switched on, off, or not managed for the profile.
 */
public enum ProfileBlockableState {
    On,
    Off,
    Unmanaged;
}
