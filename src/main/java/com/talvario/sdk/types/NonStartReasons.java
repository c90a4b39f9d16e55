package com.talvario.sdk.types;

/**
 * Why drive recording cannot start now (NonStartManager.getNonStartReasons); an empty list means
 * recording may start.
 */
public enum NonStartReasons {
    AIRPLANE_MODE,
    INVALID_COUNTRY,
    USER_BEFORE_START_RECORDING_DATE,
    USER_AFTER_EXPIRED_DATE,
    REMOTE_DRIVE_DETECTOR_DISABLED,
    USER_DRIVE_DETECTION_DISABLED,
    FLEET_OFF_DUTY,
    BT_DISABLED,
    BT_PERMISSION,
    STANDBY_ENABLED,
    LOW_BATTERY,
    POWER_SAVE,
    BACKGROUND_RESTRICTED,
    NOAUTH
}
