/*
 * Holds a router's extra device data as three nullable strings filled through plain setters.
 * toString prints the network name and firmware, then the DeviceData text.
 */
package com.dallenia.safepath.family.core.data.model;

/** The data of a router (home base) device: its network name, local token and firmware. */
public class RouterData extends DeviceData {
    private String ssid;
    private String localToken;
    private String firmwareVersion;

    public String getSsid() { return ssid; }
    public void setSsid(String ssid) { this.ssid = ssid; }
    public String getLocalToken() { return localToken; }
    public void setLocalToken(String localToken) { this.localToken = localToken; }
    public String getFirmwareVersion() { return firmwareVersion; }
    public void setFirmwareVersion(String firmwareVersion) { this.firmwareVersion = firmwareVersion; }

    @Override
    public String toString() {
        // The local token is kept out of the text, as ProvisionBundle does with its token.
        return "RouterData{ssid='" + ssid + "', firmwareVersion='" + firmwareVersion + "'} " + super.toString();
    }
}
