package com.talvario.sdk.types;

import java.util.HashMap;
import java.util.List;

/**
 * The SDK's settings: what the app gave through customizeService (key, endpoint, components), what
 * the server sent (setServerConfiguration) and the user's choices.
 */
public interface Configuration {

    String getApiKey();

    String getDeviceID();

    String getAppVersion();

    String getSdkVersion();

    String getEndpoint();

    boolean isUploadOnWifiOnly();

    boolean isFleetUser();

    List<Short> getTagCompanyIds();

    DriveDetectorType getActiveDriveDetector();

    void setActiveDriveDetector(DriveDetectorType type);

    boolean isDriveDetectionAllowedByServer();

    boolean isDriveDetectionAllowedByClient();

    boolean isUserPreferenceServiceForeground();

    boolean isRunningServiceInForegroundPreferred();

    boolean isStillnessDetectorEnabled();

    boolean doesServiceRunInBackground();

    void setServerConfiguration(HashMap<String, Object> serverConfiguration);

    void customizeService(ServiceConfiguration serviceConfiguration);

    void enableVerboseLogcat(boolean enable);
}
