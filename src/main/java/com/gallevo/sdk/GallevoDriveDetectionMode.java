package com.gallevo.sdk;

/** Whether the collision SDK detects trips by itself (AUTO_ON) or not. */
public enum GallevoDriveDetectionMode {
    AUTO_ON,
    AUTO_OFF
}
