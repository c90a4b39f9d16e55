package com.dallenia.safepath.family.core.data.model;

/** Whether a safe-zone event is an arrival (IN) or a departure (OUT), as GeofenceEventType. */
public enum SafeZoneEventType {
    IN,
    OUT
}
