package com.dallenia.safepath.family.core.data.model;

/**
 * A device's internet mode as the parental-control API names it (path segment of setDeviceInternetMode).
 */
public enum InternetMode {
    None,
    Filter,
    Pause;
}
