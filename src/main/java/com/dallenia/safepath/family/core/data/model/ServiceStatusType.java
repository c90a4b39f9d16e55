package com.dallenia.safepath.family.core.data.model;

/**
 * The system services whose state the app reports.
 */
public enum ServiceStatusType {
    WIFI,
    LOCATION_SERVICES,
    /** The app must be updated to keep working. */
    UPDATE;
}
