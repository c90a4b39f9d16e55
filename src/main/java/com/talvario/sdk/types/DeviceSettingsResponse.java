/*
 * Carries a server response listing devices, each DeviceSettings holding an id, a nickname, three
 * timestamps and a push-token flag. The outer toString delegates to the list, which prints each
 * entry through DeviceSettings.toString.
 */
package com.talvario.sdk.types;

import java.util.Date;
import java.util.List;

public class DeviceSettingsResponse extends AppServerResponse {

    public List<DeviceSettings> devices;

    /**
     * Declared as an inner, non-static class, so each DeviceSettings instance is tied to an
     * enclosing DeviceSettingsResponse and cannot be constructed without one.
     */
    public class DeviceSettings {
        public String deviceId;
        public String deviceNickname;
        public Date authorizedDate;
        public Date lastRequestDate;
        public Date lastUploadDate;
        public boolean hasPushToken;

        public DeviceSettings(String deviceId, String deviceNickName, Date authorizedDate, Date lastRequestDate, Date lastUploadDate, boolean hasPushToken) {
            this.deviceId = deviceId;
            this.deviceNickname = deviceNickName;
            this.authorizedDate = authorizedDate;
            this.lastRequestDate = lastRequestDate;
            this.lastUploadDate = lastUploadDate;
            this.hasPushToken = hasPushToken;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DeviceSettings [deviceId=").append(deviceId).append(", deviceNickname=").append(
                    deviceNickname).append(", authorizedDate=").append(authorizedDate).append(
                    ", lastRequestDate=").append(lastRequestDate).append(", lastUploadDate=").append(
                    lastUploadDate).append(", hasPushToken=").append(hasPushToken).append("]");
            return sb.toString();
        }
    }

    @Override
    public String toString() {
        // A null devices list prints as devices=null rather than throwing.
        return "DeviceSettingsResponse [devices=" + devices + "]";
    }

}
