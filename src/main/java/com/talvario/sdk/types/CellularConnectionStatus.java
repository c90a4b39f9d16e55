/*
 * Value type compared by both flags.
 */
package com.talvario.sdk.types;

/**
 * Mobile data state: whether the setting is on and whether the device is connected over it.
 */
public class CellularConnectionStatus {

    public final boolean enabled;
    public final boolean connected;

    public CellularConnectionStatus(boolean enabled, boolean connected) {
        this.enabled = enabled;
        this.connected = connected;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null.
        if (!(o instanceof CellularConnectionStatus)) return false;
        CellularConnectionStatus s = (CellularConnectionStatus) o;
        return enabled == s.enabled && connected == s.connected;
    }

    @Override
    public int hashCode() {
        // Packs the two flags into 0 to 3, with enabled worth 2 and connected worth 1. For
        // example, enabled and not connected gives 2.
        return (enabled ? 2 : 0) + (connected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CellularConnectionStatus{enabled=" + enabled + ", connected=" + connected + "}";
    }
}
