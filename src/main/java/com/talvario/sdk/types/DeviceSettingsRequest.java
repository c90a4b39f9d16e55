package com.talvario.sdk.types;

/**
 * The settings of one device sent to the server (see DeviceSettingsResponse.DeviceSettings).
 */
public class DeviceSettingsRequest {

    public String deviceId;
    public String deviceNickname;

    public DeviceSettingsRequest(String deviceId, String deviceNickname) {
        this.deviceId = deviceId;
        this.deviceNickname = deviceNickname;
    }

    @Override
    public String toString() {
        return "DeviceSettingsRequest [deviceId=" + deviceId + ", deviceNickname=" + deviceNickname + "]";
    }
}
