package shared.sdk.core.service;

/** Trip states the collision SDK moves through (its notification provider has one per state). */
public enum TripEventType2 {
    WAITING_FOR_DRIVE,
    MAYBE_IN_DRIVE,
    IN_DRIVE
}
