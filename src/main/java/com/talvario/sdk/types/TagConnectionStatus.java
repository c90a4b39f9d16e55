package com.talvario.sdk.types;

/**
 * How well the vehicle tag is connected, as TagConnectionStatusObserver reports it.
 */
public enum TagConnectionStatus {
    CONNECTED,
    POOR_CONNECTION,
    DISCONNECTED
}
