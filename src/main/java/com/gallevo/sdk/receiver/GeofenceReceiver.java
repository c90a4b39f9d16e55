/*
 * Turns a Play services geofencing intent into a stored geofence breach and a possible trip start.
 * handleIntent rejects missing, failed or unexpected-type events, clearing the trip state's last
 * timestamp, then saves the triggering location as a GeofenceBreach, logs the triggering geofences
 * and updates GeofenceStatusNotifier. When directTrip is set it only hands an exit transition to
 * the GeofenceManager; otherwise it also reports MAYBE_IN_DRIVE and, for a fix with horizontal
 * accuracy of at most 65, saves the location as GPS data. onReceiveIntent runs this on TaskRunner
 * with directTrip taken from isInDrive, and calls startSdk on failure when no manager or trip
 * component exists.
 */
package com.gallevo.sdk.receiver;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import shared.platform.common.core.util.helpers.OrdinalCounter;
import shared.sdk.core.geofence.GeofenceManager;
import shared.sdk.core.service.CentralDataStore;
import shared.sdk.core.service.SafeRunnable;
import shared.sdk.core.service.TaskRunner;
import shared.sdk.core.service.TripDetectionEvent;
import shared.sdk.core.service.TripEventType2;
import shared.sdk.core.util.GpsConverter;

import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.GeofenceBreach;
import com.gallevo.sdk.internal.DetectionSource;
import com.gallevo.sdk.internal.GeofenceStatusNotifier;
import com.gallevo.sdk.internal.SdkManager;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.List;

/**
 * Handles geofence transitions and reports a potential trip on a geofence breach.
 */
public class GeofenceReceiver extends ActivityReceiverBase {

  public static void dispatchIntent(GeofenceReceiver receiver, Context context, Intent intent,
      boolean directTrip) {
    receiver.handleIntent(context, intent, directTrip);
  }

  private void handleIntent(Context context, Intent intent, boolean directTrip) {
    // Every handleTransition call below receives this EXIT value; the mapped transition is used
    // only for logging and for the breach record.
    final GeofenceManager.TransitionType transitionType = GeofenceManager.TransitionType.EXIT;
    SdkManager gallevo = SdkManager.from(context);
    // Nothing is done when there is no SDK manager instance or the SDK is disabled.
    if (gallevo == null) {
      return;
    }
    if (!gallevo.isSdkEnabled()) {
      return;
    }

    final GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
    if (geofencingEvent == null) {
      OrdinalCounter.log(
          "GeofenceReceiver", "handleIntent", "Geofencing event is null from the intent");
      // Each rejection path resets the trip state's last timestamp to -1 before returning.
      gallevo.getTripState().setLastTimestamp(-1);
      return;
    }
    // Any error code other than -1 is treated as a failed event.
    if (geofencingEvent.getErrorCode() != -1) {
      OrdinalCounter.log(
          "GeofenceReceiver", "handleIntent", "GeofencingEvent error: %d", geofencingEvent.getErrorCode());
      gallevo.getTripState().setLastTimestamp(-1);
      return;
    }
    final int geofenceTransition = geofencingEvent.getGeofenceTransition();
    // Only transition values 1 and 2 continue; anything else is logged as invalid.
    if (geofenceTransition != 2
        && geofenceTransition != 1) {
      OrdinalCounter.logWarning(
          "GeofenceReceiver",
          "handleIntent",
          "Geofence transition invalid type: %d",
          geofenceTransition);
      gallevo.getTripState().setLastTimestamp(-1);
      return;
    }

    final GeofenceManager.TransitionType transition;
    switch (geofenceTransition) {
      case Geofence.GEOFENCE_TRANSITION_DWELL:
        transition = GeofenceManager.TransitionType.DWELL;
        break;
      case Geofence.GEOFENCE_TRANSITION_EXIT:
        transition = transitionType;
        break;
      case Geofence.GEOFENCE_TRANSITION_ENTER:
        transition = GeofenceManager.TransitionType.ENTRY;
        break;
      default:
        transition = null;
        break;
    }

    // The triggering location may be absent; then no breach or GPS is saved and the status
    // notifier is told no location was available.
    GPS eventGPS =
        geofencingEvent.getTriggeringLocation() == null
            ? null
            : GpsConverter.fromLocation(geofencingEvent.getTriggeringLocation());
    final GeofenceManager geofenceManager = gallevo.getGeofenceManager();
    if (eventGPS != null) {
      // Stamp the fix with the local receive time before it is logged and saved.
      eventGPS =
          new GPS.Builder(eventGPS).setReceivedAtTimestamp(TimeUtils.now()).build();
      OrdinalCounter.log(
          "GeofenceReceiver",
          "handleIntent",
          "Geofence breach at lat: %f, long: %f with speed: %f, hz acc: %d, transition type: %s",
          eventGPS.latitude,
          eventGPS.longitude,
          eventGPS.rawSpeed,
          eventGPS.horizontalAccuracy,
          transition);
      // The breach is saved through the manager found from the GeofenceManager's context, not the
      // receiver's context.
      SdkManager breachGallevo = SdkManager.from(geofenceManager.context);
      if (breachGallevo == null) {
        OrdinalCounter.log(
            "GeofenceManager",
            "saveGpsAsGeofenceBreach",
            "GallevoImpl is null, skipping saving geofence breach in dataStore");
      } else {
        CentralDataStore dataStore = breachGallevo.getDataStore();
        GeofenceBreach breach = GeofenceBreach.fromGps(eventGPS, transition);
        // receivedAtTimestamp is set again after fromGps, to the time of saving.
        breach.receivedAtTimestamp = TimeUtils.now();
        OrdinalCounter.log(
            "CentralDataStore", "saveGeofenceBreachPoint", "Saving GeofenceBreachPoint");
        dataStore.saveRecord(breach);
        dataStore.flush(true);
      }
    } else {
      OrdinalCounter.log(
          "GeofenceReceiver",
          "handleIntent",
          "Geofence breach location is null with transition type: %s", transition);
    }

    final List<Geofence> triggeringGeofenceList = geofencingEvent.getTriggeringGeofences();
    if (triggeringGeofenceList != null) {
      for (Geofence geofence : triggeringGeofenceList) {
        OrdinalCounter.log(
            "GeofenceReceiver", "handleIntent", "Triggering Geofence: %s", geofence.toString());
      }
    } else {
      OrdinalCounter.log(
          "GeofenceReceiver", "handleIntent", "Triggering Geofences: null");
    }

    GeofenceStatusNotifier.update(context, eventGPS != null);
    // With directTrip only the transition is passed on; detection reporting and the GPS save below
    // are skipped.
    if (directTrip) {
      geofenceManager.handleTransition(transitionType, true);
      return;
    }

    OrdinalCounter.log("GeofenceReceiver",
        "handleIntent",
        "Detected potential auto trip by geofence breach");
    SdkManager gallevo2 = SdkManager.from(context);
    if (gallevo2 != null) {
      TripDetectionEvent event =
          new TripDetectionEvent(DetectionSource.GeofenceBreach);
      gallevo2.reportDetection(4,
          TripEventType2.MAYBE_IN_DRIVE,
          null,
          event
      );

      if (gallevo2.getTripComponent() == null) {
        gallevo2.reportDetection(4,
            TripEventType2.MAYBE_IN_DRIVE,
            null,
            event
        );
      }
    }

    geofenceManager.handleTransition(transitionType, true);

    // Only a fix with horizontal accuracy of 65 or less is kept, e.g. 40 is saved and 80 is not;
    // saveRecord also depends on the store's saveGpsEnabled flag, while saveLatest always runs.
    if (eventGPS != null && eventGPS.horizontalAccuracy <= 65) {
      OrdinalCounter.log(
          "GeofenceReceiver", "handleIntent", "Saving geofence breach location");
      SdkManager locationGallevo = SdkManager.from(geofenceManager.context);
      if (locationGallevo == null) {
        OrdinalCounter.log(
            "GeofenceManager",
            "saveGeofenceBreachLocation",
            "GallevoImpl is null, skipping geofence breach location save in dataStore");
      } else {
        CentralDataStore dataStore = locationGallevo.getDataStore();
        if (dataStore.saveGpsEnabled) {
          dataStore.saveRecord(eventGPS);
        }
        dataStore.saveLatest(eventGPS, "com.gallevo.sdk.GPS");
        dataStore.flush(true);
      }
    }
  }

  @Override
  public void onIntent(Context context, Intent intent, boolean directTrip) {
    handleIntent(context, intent, directTrip);
  }

  @Override
  public void onReceiveIntent(final Context context, final Intent intent) {
    // prepare runs on the receiving thread before the work is queued.
    OrdinalCounter.prepare(context, 4);
    TaskRunner.execute(context, new SafeRunnable() {
      @Override
      public void run() {
        // directTrip here is whether a drive is already in progress when the work runs.
        dispatchIntent(GeofenceReceiver.this, context, intent,
          isInDrive(context));
      }

      @Override
      public void onFailure() {
        SdkManager gallevo = SdkManager.from(context);
        if (gallevo == null || gallevo.getTripComponent() == null) {
          OrdinalCounter.startSdk(context);
        }
      }
    });
  }
}
