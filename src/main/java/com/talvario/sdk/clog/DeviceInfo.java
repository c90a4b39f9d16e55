package com.talvario.sdk.clog;

/**
 * What the device log lines say about the device and the app that wrote them: device id, app and
 * library versions, OS version, build and type, and the writing process id.
 */
public final class DeviceInfo {
    public final String deviceId;
    public final String appVersion;
    public final String libraryVersion;
    public final String osVersion;
    public final String osBuildVersion;
    public final String osType;
    public final int processId;

    public DeviceInfo(String deviceId, String appVersion, String libraryVersion, String osVersion,
                      String osBuildVersion, String osType, int processId) {
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.libraryVersion = libraryVersion;
        this.osVersion = osVersion;
        this.osBuildVersion = osBuildVersion;
        this.osType = osType;
        this.processId = processId;
    }
}
