package com.talvario.sdk.types;

/**
 * Wi-Fi state: whether Wi-Fi is on, the network the device is on (SSID and BSSID, null when none)
 * and whether it is connected.
 */
public class WiFiConnectionStatus {

    public final boolean enabled;
    public final String ssid;
    public final String bssid;
    public final boolean connected;

    public WiFiConnectionStatus(boolean enabled, String ssid, String bssid, boolean connected) {
        this.enabled = enabled;
        this.ssid = ssid;
        this.bssid = bssid;
        this.connected = connected;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WiFiConnectionStatus)) return false;
        WiFiConnectionStatus s = (WiFiConnectionStatus) o;
        return enabled == s.enabled && connected == s.connected
                && java.util.Objects.equals(ssid, s.ssid) && java.util.Objects.equals(bssid, s.bssid);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(enabled, ssid, bssid, connected);
    }

    @Override
    public String toString() {
        return "WiFiConnectionStatus{enabled=" + enabled + ", connected=" + connected + "}";
    }
}
