/*
 * Lists the two origins a geofence event may have: API or MANUAL.
 */
package com.dallenia.safepath.family.core.data.model;

public enum GeofenceEventOrigin {
    API,
    MANUAL
}
