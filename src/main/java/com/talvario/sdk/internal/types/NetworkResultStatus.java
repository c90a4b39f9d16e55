package com.talvario.sdk.internal.types;

/**
 * Outcome of one AppServerTask request: SUCCESS, a 4xx answer (CLIENT_ERROR, not retried), a failed
 * transfer or 5xx answer (NETWORK_FAILURE), a failure on this side (LOCAL_FAILURE) or no network at all.
 */
public enum NetworkResultStatus {
    SUCCESS,
    CLIENT_ERROR,
    NETWORK_FAILURE,
    LOCAL_FAILURE,
    NO_NETWORK
}
