package com.talvario.sdk.cms;

import android.location.Location;

import com.talvario.sdk.cms.types.LatLngFence;

/**
 * The phone's location and activity services as the drive SDK uses them: Google Play services
 * (GmsProvider) or Huawei Mobile Services (HmsProvider). Each call waits for the service's answer.
 */
public interface ServiceProvider {

    void createGeofence(LatLngFence location, int geofenceTransition) throws Exception;

    boolean createInstantGeofence() throws Exception;

    Location getLastLocation() throws Exception;

    String getStatus();

    int getVersionCode();

    void removeGeofences() throws Exception;

    void removeInstantGeofence() throws Exception;

    void removeInstantUserActivityTransitions() throws Exception;

    void removeLocationUpdates() throws Exception;

    void removeUserActivity() throws Exception;

    void removeUserActivityTransitions() throws Exception;

    void requestInstantUserActivityTransitions() throws Exception;

    void requestLocationUpdates(long cmtInterval, long fastInterval, float mindistance, long maxReportLatency) throws Exception;

    void requestUserActivity(long cmtInterval) throws Exception;

    void requestUserActivityTransitions(boolean doStill) throws Exception;

    void requestUserActivityTransitionsStillness() throws Exception;
}
