package com.dallenia.safepath.family.core.data.model;

/**
 * The location permission a phone reports for the app.
 */
public enum LocationPermission {
    Always,
    WhileInUse,
    Never;

    /** Location may be read while the app is in use (Always or WhileInUse). */
    public boolean isForegroundLocationGranted() {
        return this != Never;
    }

    /** Location may be read in the background too (Always). */
    public boolean isBackgroundLocationGranted() {
        return this == Always;
    }
}
