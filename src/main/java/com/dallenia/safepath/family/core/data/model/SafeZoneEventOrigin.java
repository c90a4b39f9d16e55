package com.dallenia.safepath.family.core.data.model;

/** Who raised a safe-zone event: the back end (API) or the user (MANUAL), as GeofenceEventOrigin. */
public enum SafeZoneEventOrigin {
    API,
    MANUAL
}
