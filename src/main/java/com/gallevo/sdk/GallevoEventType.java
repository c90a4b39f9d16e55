package com.gallevo.sdk;

/** Event kinds the drive SDK can detect during a trip (named by core/drive/DriveManager.kt). */
public enum GallevoEventType {
    AGGRESSIVE_ACCELERATION,
    HARD_BRAKE,
    HARD_TURN,
    PHONE_SCREEN_INTERACTION,
    COLLISION
}
