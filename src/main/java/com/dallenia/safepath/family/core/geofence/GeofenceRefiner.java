/*
 * Turns a location into a manually created geofence IN or OUT event and, when the event passes
 * sequence validation, hands it to a foreground refinement service. checkGeofencesWithLocation
 * stores the location as the last known one and then runs checkGeofencesManually. That method
 * checks the device and its plan, falls back to the last known location, rejects poor fixes, and
 * asks GeofenceUtils for an IN event or for an OUT event measured against the event being refined.
 * The refinement state (event JSON, start time, minimum update count) lives in shared preferences,
 * and its accessors are synchronized on the class.
 */
package com.dallenia.safepath.family.core.geofence;

import android.content.SharedPreferences;
import android.location.Location;

import app.di.AppComponent;

import com.google.gson.JsonParseException;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.GeofenceEventType;
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.GeofenceService;
import com.dallenia.safepath.family.core.services.foreground.GeofenceRefineLocationForegroundService;

import app.location.LocationServicesChecker;

import app.resources4.BaseApplication;

import utils.ActivityUtils;

import timber.log.Timber;

public final class GeofenceRefiner {

    /**
     * Shared-preference keys for the refinement state; in this class each one is written only by
     * its synchronized setter below.
     */
    private static final String PREFS_LOCATION_MIN_UPDATES_COUNT = "PREFS_LOCATION_MIN_UPDATES_COUNT";
    private static final String PREFS_REFINE_GEOFENCE_EVENT = "PREFS_REFINE_GEOFENCE_EVENT";
    private static final String PREFS_REFINE_START_TIME = "PREFS_REFINE_START_TIME";

    /**
     * Checks the location against the geofences. An IN event is created (origin MANUAL) for the first
     * geofence containing the location; otherwise an OUT event is created if the location is outside
     * the geofence of the last IN event. A valid event is handed over to refinement.
     */
    public static void checkGeofencesManually(Location location) {
        AppComponent component = BaseApplication.getInstance().getAppComponent();

        Device device = component.getDeviceService().get();
        // Returns with no event when there is no device, the device is unsupported, or its plan
        // lacks the call feature; blockingGet holds the calling thread until the plan-limit source
        // emits.
        if (device == null
                || !component.deviceSupport.get().isSupported(device)
                || !((Boolean) ((DevicePlanLimits) component.devicePlanLimitsProvider.get()).hasCallFeature(device.getType()).blockingGet())) {
            return;
        }

        // A null argument falls back to the repository's last known location, and if that is also
        // null nothing is checked.
        if (location == null) {
            location = component.locationRepositoryProvider.get().getLastKnownLocation();
        }

        if (location == null) {
            return;
        }

        // Poor means accuracy worse than 150 m or a fix older than LocationServicesChecker.maxAge,
        // so a stale fix never produces an event.
        if (GeofenceUtils.isPoorLocation(location)) {
            Timber.i("manually creating event failed | location is not good enough: %s", LocationServicesChecker.formatLocation(location));
            return;
        }
        Timber.d("manually checking geofences with location: %s", LocationServicesChecker.formatLocation(location));

        GeofenceService geofenceService = component.geofenceService.get();

        // With overlapping geofences the first match in the list order of getGeofences wins.
        GeofenceEvent event = GeofenceUtils.findInEvent(location, geofenceService.getGeofences());
        if (event == null) {

            Timber.d("manually checking last generated event outbounds with location: %s", LocationServicesChecker.formatLocation(location));

            // The OUT test is made against the event under refinement, and against the last sent
            // event only when nothing is being refined; a refining OUT event therefore blocks any
            // OUT here even if the last sent event was IN.
            GeofenceEvent refineEvent = getRefineEvent();
            if (refineEvent == null) {
                refineEvent = GeofenceUtils.getLastSentEvent();
            }
            if (refineEvent != null && refineEvent.getType() == GeofenceEventType.IN) {
                // The geofence is looked up again by id, so a geofence deleted since the IN event
                // yields no OUT event.
                Geofence geofence = geofenceService.getGeofence(refineEvent.getGeofenceId());

                if (geofence != null && GeofenceUtils.isOutsideGeofence(location, geofence)) {
                    event = GeofenceUtils.createEvent(GeofenceEventType.OUT, location, geofence);
                }
            }

            if (event == null) {
                Timber.i("manually creating event failed | following location is neither inbounds of any geofence or outbounds of last event generated: %s", LocationServicesChecker.formatLocation(location));
                return;
            }
        }

        // At this point, either:
        // 1. the event was created by findInEvent as an IN event for the location provided
        // OR
        // 2. the event was created by createEvent as an OUT event
        if (GeofenceUtils.isRejectedByValidation(event)) {
            Timber.i("%s | manually created event failed to validate sequence | event discarded", event.toString());
            return;
        }

        Timber.i("%s | manually created event is going to be refined | location: %s", event.toString(), LocationServicesChecker.formatLocation(location));
        GeofenceRefineLocationForegroundService.startRefine(BaseApplication.instance, event);
    }

    /**
     * Returns 0 until setMinLocationUpdatesCount has stored a value.
     */
    public static synchronized int getMinLocationUpdatesCount() {
        return BaseApplication.getInstance().getAppComponent().sharedPreferencesProvider.get().getInt(PREFS_LOCATION_MIN_UPDATES_COUNT, 0);
    }

    /**
     * Returns null both when no event is stored and when the stored JSON fails to parse; the parse
     * error is only logged.
     */
    public static synchronized GeofenceEvent getRefineEvent() {
        SharedPreferences sharedPreferences = BaseApplication.getInstance().getAppComponent().sharedPreferencesProvider.get();

        GeofenceEvent geofenceEvent = null;
        String json = sharedPreferences.getString(PREFS_REFINE_GEOFENCE_EVENT, null);
        if (json != null) {
            try {
                geofenceEvent = ActivityUtils.getGson().fromJson(json, GeofenceEvent.class);
            } catch (JsonParseException e) {
                Timber.e(e);
            }
        }

        return geofenceEvent;
    }

    /**
     * The location is saved before the check, so the last-known fallback used later already
     * returns it; a null location is neither saved nor checked.
     */
    public static void checkGeofencesWithLocation(Location location) {
        if (location == null) {
            return;
        }
        Timber.d("Location: %s | Check geofences with location. Save this location as last known.", location.toString());
        BaseApplication.getInstance().getAppComponent().provideFusedLocationProvider.get().saveLastLocation(location);
        checkGeofencesManually(location);
    }

    public static synchronized void setMinLocationUpdatesCount(int count) {
        BaseApplication.getInstance().getAppComponent().sharedPreferencesProvider.get().edit()
                .putInt(PREFS_LOCATION_MIN_UPDATES_COUNT, count).apply();
    }

    public static synchronized void saveRefineEvent(GeofenceEvent geofenceEvent) {
        String json = ActivityUtils.getGson().toJson(geofenceEvent);
        BaseApplication.getInstance().getAppComponent().sharedPreferencesProvider.get().edit()
                .putString(PREFS_REFINE_GEOFENCE_EVENT, json)
                .apply();
    }

    /**
     * The timestamp must be non-null because it is unboxed for putLong.
     */
    public static synchronized void saveRefineStartTime(Long timestamp) {
        BaseApplication.getInstance().getAppComponent().sharedPreferencesProvider.get().edit()
                .putLong(PREFS_REFINE_START_TIME, timestamp)
                .apply();
    }

}
