package com.talvario.sdk.cms.types;

/**
 * The kinds of user activity the activity recognition service detects.
 */
public enum DetectedActivityType {
    IN_VEHICLE, ON_BICYCLE, ON_FOOT, STILL, UNKNOWN, TILTING, WALKING, RUNNING
}
