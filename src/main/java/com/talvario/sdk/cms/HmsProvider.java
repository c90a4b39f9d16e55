/*
 * Implements ServiceProvider without any Huawei service behind it. getStatus and getVersionCode
 * return fixed values, and each of the other fourteen methods throws
 * CmsServiceNotAvailableException without looking at its arguments. A caller sees the same checked
 * exception type from every service call, whatever the call is.
 */
package com.talvario.sdk.cms;

import android.content.Context;
import android.location.Location;

import com.talvario.sdk.cms.types.LatLngFence;

/**
 * Plain stand-in for the Huawei Mobile Services location provider. HMS's location kit is served by
 * no registry this build uses, so CmsProvider never picks this provider (it looks for
 * com.huawei.hms.api.HuaweiApiAvailability first); should it be made, every service call reports
 * the service as unavailable.
 */
public class HmsProvider implements ServiceProvider {

    /**
     * The application context, so keeping the provider does not keep an activity alive.
     */
    private final Context context;

    public HmsProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * A new exception is built for each call, so its stack trace points at the method that was
     * called.
     */
    private static CmsServiceNotAvailableException unavailable() {
        return new CmsServiceNotAvailableException("Huawei Mobile Services are not available");
    }

    @Override
    public String getStatus() {
        // A fixed text, whatever the state of the phone.
        return "HMS not available";
    }

    @Override
    public int getVersionCode() {
        // Negative, so it is below any real version code.
        return -1;
    }

    @Override
    public void createGeofence(LatLngFence location, int geofenceTransition) throws Exception {
        throw unavailable();
    }

    @Override
    public boolean createInstantGeofence() throws Exception {
        // Throws instead of answering true or false.
        throw unavailable();
    }

    @Override
    public Location getLastLocation() throws Exception {
        // No location is ever returned, not even null; the call always throws.
        throw unavailable();
    }

    @Override
    public void removeGeofences() throws Exception {
        throw unavailable();
    }

    @Override
    public void removeInstantGeofence() throws Exception {
        throw unavailable();
    }

    @Override
    public void removeInstantUserActivityTransitions() throws Exception {
        throw unavailable();
    }

    @Override
    public void removeLocationUpdates() throws Exception {
        throw unavailable();
    }

    @Override
    public void removeUserActivity() throws Exception {
        throw unavailable();
    }

    @Override
    public void removeUserActivityTransitions() throws Exception {
        throw unavailable();
    }

    @Override
    public void requestInstantUserActivityTransitions() throws Exception {
        throw unavailable();
    }

    /**
     * The interval, distance and latency values are not checked; any values fail the same way.
     */
    @Override
    public void requestLocationUpdates(long cmtInterval, long fastInterval, float mindistance, long maxReportLatency) throws Exception {
        throw unavailable();
    }

    @Override
    public void requestUserActivity(long cmtInterval) throws Exception {
        throw unavailable();
    }

    @Override
    public void requestUserActivityTransitions(boolean doStill) throws Exception {
        // The doStill flag makes no difference; both values throw.
        throw unavailable();
    }

    @Override
    public void requestUserActivityTransitionsStillness() throws Exception {
        throw unavailable();
    }
}
