package com.gallevo.sdk.internal;

/** What made the collision SDK suspect that a trip started. */
public enum DetectionSource {
    GoogleActivity,
    GeofenceBreach,
    NoPowerLocationDisplacement
}
