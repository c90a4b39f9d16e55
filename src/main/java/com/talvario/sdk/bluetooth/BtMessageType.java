package com.talvario.sdk.bluetooth;

/** Kinds of messages the bluetooth shim sends over its socket; only BEACON carries a scan result. */
public enum BtMessageType {
    BEACON,
    UNKNOWN
}
