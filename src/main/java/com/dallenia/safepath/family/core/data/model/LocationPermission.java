package com.dallenia.safepath.family.core.data.model;

/**
 * The location permission a phone reports for the app.
 */
public enum LocationPermission {
    Always,
    WhileInUse,
    Never;
}
