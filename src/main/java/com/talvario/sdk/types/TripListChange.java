package com.talvario.sdk.types;

/**
 * Posted on the bus when the trip list changed: its server metadata, or the trips stored here.
 */
public enum TripListChange {
    REMOTE_METADATA,
    LOCAL
}
