package com.gallevo.sdk.internal;

/** Kinds of events the collision detector reports. */
public enum EventType {
    Accident,
    NearAccident
}
