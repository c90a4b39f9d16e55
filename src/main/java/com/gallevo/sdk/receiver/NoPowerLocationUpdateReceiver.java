/*
 * Fallback trip detection from passive location broadcasts, active only in AUTO_ON drive detection
 * mode with the FallbackNoPowerLocation feature enabled. handleIntent takes the last location of a
 * LocationResult, keeps it only if it is recent and not older than the previous accepted one, and
 * passes it to a LocationProcessor built once per receiver. onGpsPoint accumulates points in a
 * DisplacementTracker and, when displacement and speed thresholds are met, reports MAYBE_IN_DRIVE
 * either directly on the main looper or through a queued NotifyTripRunnable.
 */
package com.gallevo.sdk.receiver;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import shared.platform.common.core.util.helpers.OrdinalCounter;
import shared.sdk.core.service.SdkSettings;
import shared.sdk.core.service.TaskRunner;
import shared.sdk.core.service.TripDetectionEvent;
import shared.sdk.core.service.TripEventType2;
import shared.sdk.core.util.GpsConverter;
import shared.sdk.core.util.LocationProcessor;

import com.google.android.gms.location.LocationResult;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.internal.DetectionSource;
import com.gallevo.sdk.internal.DisplacementTracker;
import com.gallevo.sdk.internal.SchemaVersion;
import com.gallevo.sdk.internal.SdkManager;
import com.gallevo.sdk.utilities.TimeUtils;

/**
 * Default mechanism to handle BroadcastReceiver intents from LocationServices.
 */
public class NoPowerLocationUpdateReceiver extends ActivityReceiverBase {

    /**
     * Wall-clock time of the last accepted fix; starts at 0 so the first fix passes the ordering
     * check.
     */
    private long lastLocationTimestamp = 0;
    /**
     * Set on each handleIntent call and null before the first one, yet read by
     * sendPotentialTripNotice and getAppContext.
     */
    private Context appContext;
    private LocationProcessor locationProcessor;
    private DisplacementTracker displacementTracker;

    private void handleIntent(Context context, Intent intent) {
        appContext = context.getApplicationContext();
        SdkSettings.initialize(context);
        SdkSettings sdkSettings = SdkSettings.instance;
        if (sdkSettings.getDriveDetectionMode() != GallevoDriveDetectionMode.AUTO_ON ||
                !OrdinalCounter.isFeatureEnabled(sdkSettings.getFeatureFlags(),
                        SchemaVersion.FallbackNoPowerLocation)) {
            return;
        }

        Location location = null;
        if (intent != null && intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT")) {
            location = LocationResult.extractResult(intent).getLastLocation();
        }
        if (location == null) {
            return;
        }

        // Elapsed-realtime nanoseconds are divided by 1000000 to get milliseconds, then mapped to
        // wall-clock time.
        long timestamp = TimeUtils.elapsedToWallClock(location.getElapsedRealtimeNanos() / 1000000);
        long now = TimeUtils.now();

        // Accept only fixes no older than the last one, not in the future and at most 2000 ms old;
        // e.g. with now at 10000 a fix at 7500 is dropped and one at 8500 is kept.
        if (timestamp >= lastLocationTimestamp && timestamp <= now && (now - timestamp <= 2000)) {
            lastLocationTimestamp = timestamp;

            // Created on the first accepted fix and reused for all later ones.
            if (locationProcessor == null) {
                locationProcessor = new LocationProcessor(new LocationCallback(this));
            }
            locationProcessor.processGps(GpsConverter.toGps(location), false);
            OrdinalCounter.logDebug("NoPowerLocationUpdateReceiver", "handleIntent", location.toString());
        }
    }

    @Override
    public void onIntent(Context context, Intent intent, boolean directTrip) {
        // Location updates are ignored when directTrip is set.
        if (directTrip) {
            return;
        }
        handleIntent(context, intent);
    }

    @Override
    public void onReceiveIntent(Context context, Intent intent) {
        // If drive is already started, we don't need to handle any location update now
        if(isInDrive(context)) {
            return;
        }
        handleIntent(context, intent);
    }

    public static void onGpsPoint(NoPowerLocationUpdateReceiver receiver, GPS gps) {
        // The tracker is created with the first point's timestamp and then kept for every later
        // point.
        if (receiver.displacementTracker == null) {
            receiver.displacementTracker = new DisplacementTracker(gps.timestamp);
        }
        receiver.displacementTracker.addPoint(gps);
        double displacement = receiver.displacementTracker.getDisplacement();

        boolean isMaybeTripStart = false;
        // Displacement over 500 alone is not enough; more than two points with estimatedSpeed of
        // at least 4 are also needed, e.g. speeds 5, 3, 4, 6 count 1, 1, 2, 3, so the fourth point
        // marks a potential trip.
        if (displacement > 500) {
            int numPointsWithGoodEstimatedSpeed = 0;
            for (GPS point : receiver.displacementTracker.getPoints()) {
                if (point.estimatedSpeed >= 4) {
                    ++numPointsWithGoodEstimatedSpeed;
                }
                // More than two points at good speed make a potential trip.
                if (numPointsWithGoodEstimatedSpeed > 2) {
                    isMaybeTripStart = true;
                    break;
                }
            }
            if (!isMaybeTripStart) {
                OrdinalCounter.log("NoPowerLocationUpdateReceiver", "isMaybeTripStart",
                    "Trip not started despite " +
                        "displacement as only %d speed points", numPointsWithGoodEstimatedSpeed);
            }
        }

        if (isMaybeTripStart) {
            // On the main looper the notice is sent at once; elsewhere it is queued through
            // TaskRunner unless OrdinalCounter.setupPending is set, in which case nothing is sent.
            if (Looper.myLooper() == TaskRunner.getMainLooper()) {
                OrdinalCounter.log("NoPowerLocationUpdateReceiver", "doTripDetection",
                            "Detected potential auto trip using NoPowerUpdate");
                receiver.sendPotentialTripNotice();
                return;
            }

            if (!OrdinalCounter.setupPending) {
                OrdinalCounter.prepare(receiver.appContext, 4);
                TaskRunner.execute(receiver.appContext, new NotifyTripRunnable(receiver));
            }
        }
    }

    private void sendPotentialTripNotice() {
        SdkManager gallevo = SdkManager.from(this.appContext);
        if (gallevo != null) {
            gallevo.reportDetection(4,
                TripEventType2.MAYBE_IN_DRIVE,
                null,
                new TripDetectionEvent(DetectionSource.NoPowerLocationDisplacement));
            if (!isInDrive(this.appContext)) {
                gallevo.reportDetection(4,
                    TripEventType2.MAYBE_IN_DRIVE,
                    null,
                    new TripDetectionEvent(DetectionSource.NoPowerLocationDisplacement));
            }
        }
    }

    /**
     * Static accessors let code outside the class reach the private notice method and the stored
     * application context.
     */
    public static void notifyPotentialTrip(NoPowerLocationUpdateReceiver receiver) {
        receiver.sendPotentialTripNotice();
    }

    public static Context getAppContext(NoPowerLocationUpdateReceiver receiver) {
        return receiver.appContext;
    }
}
