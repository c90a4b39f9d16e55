package com.talvario.sdk.cms.types;

/**
 * Whether a user activity transition enters or leaves the activity (as the activity recognition
 * transition API reports it).
 */
public enum UserActivityTransitionType {
    ENTER, EXIT
}
