package com.dallenia.safepath.family.core.data.model;

/**
 * Entering or leaving a safe zone.
 */
public enum GeofenceTransition {
    Enter,
    Exit;
}
