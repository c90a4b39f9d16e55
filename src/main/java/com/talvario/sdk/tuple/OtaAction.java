package com.talvario.sdk.tuple;

/**
 * Step of a tag firmware update reported in OtaStatus.
 */
public enum OtaAction {
    STARTED,
    COMPLETED,
    FAILED
}
