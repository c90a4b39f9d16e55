package com.talvario.sdk.tuple;

/**
 * Outcome of a tag firmware update.
 */
public enum OtaResult {
    SUCCESS,
    FAILED_TRANSFER,
    FAILED_VERIFICATION,
    CANCELLED
}
