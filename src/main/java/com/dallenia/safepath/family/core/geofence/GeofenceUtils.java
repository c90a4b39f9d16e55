/*
 * Geometry and ordering rules for geofence events. The inside and outside tests combine the
 * distance to the center, the fix accuracy and the percentage of the accuracy circle covered by
 * the geofence circle, with stricter thresholds for radii of 500 m or more. The two tests are not
 * complements, so a location can pass neither. Sequence rules compare a new event with the event
 * under refinement, read through GeofenceRefiner, or else with the last sent event stored as JSON
 * in shared preferences. They reject repeats, an OUT from a different geofence than the last IN,
 * and an OUT that follows an OUT.
 */
package com.dallenia.safepath.family.core.geofence;

import android.content.SharedPreferences;
import android.location.Location;

import com.google.gson.JsonParseException;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.GeofenceEventOrigin;
import com.dallenia.safepath.family.core.data.model.GeofenceEventType;
import com.dallenia.safepath.family.core.data.model.notification.GeofenceEvent;

import app.location.LocationServicesChecker;

import utils.ActivityUtils;

import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import app.resources4.BaseApplication;

import timber.log.Timber;

public final class GeofenceUtils {

    private static final String PREFS_GEOFENCE_EVENT_LAST_SENT = "PREFS_GEOFENCE_EVENT_LAST_SENT";

    /**
     * Returns an IN event for the first geofence in list order that passes isInsideGeofence, and
     * null for a null or empty list or when no geofence matches.
     */
    public static GeofenceEvent findInEvent(Location location, List<Geofence> geofences) {
        if (geofences != null && geofences.size() > 0) {
            for (Geofence geofence : geofences) {
                if (isInsideGeofence(location, geofence)) {
                    return createEvent(GeofenceEventType.IN, location, geofence);
                }
            }
        }
        return null;
    }

    /**
     * Each call gets a fresh random id and origin MANUAL, and is timestamped with the fix time of
     * the location rather than the current clock.
     */
    public static GeofenceEvent createEvent(GeofenceEventType type, Location location, Geofence geofence) {
        return new GeofenceEvent(UUID.randomUUID().toString(),
                geofence.getId(),
                geofence.getName(),
                type,
                GeofenceEventOrigin.MANUAL,
                location,
                new Date(location.getTime()),
                false);
    }

    /**
     * Returns null when nothing is stored or when the stored JSON is malformed; parse errors are
     * only logged.
     */
    public static synchronized GeofenceEvent getLastSentEvent() {
        SharedPreferences sharedPreferences = BaseApplication.instance.component.getSharedPreferences();

        GeofenceEvent geofenceEvent = null;
        String json = sharedPreferences.getString(PREFS_GEOFENCE_EVENT_LAST_SENT, null);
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
     * An event with no location is always inconsistent; any type other than IN is checked with the
     * outside test. Because the two tests leave a band in between, a location in that band is
     * inconsistent for both IN and OUT.
     */
    public static boolean isInconsistent(GeofenceEvent geofenceEvent, Geofence geofence) {
        if (geofenceEvent.getLocation() != null) {
            if (GeofenceEventType.IN.equals(geofenceEvent.getType())) {
                return !GeofenceUtils.isInsideGeofence(geofenceEvent.getLocation(), geofence);
            } else {
                return !GeofenceUtils.isOutsideGeofence(geofenceEvent.getLocation(), geofence);
            }
        }
        return true;
    }

    /**
     * Three gates must all pass: the center lies within the radius, the accuracy is no larger than
     * the radius, and the overlap ratio is high enough. Example: radius 100, accuracy 40, distance
     * 30 gives a full overlap (30 ≤ 60), a ratio of 100, and the location is inside.
     */
    public static boolean isInsideGeofence(Location location, Geofence geofence) {
        /*
         * if the location is inside geofence, the distance between its location and geofence.location
         * must be equal to or smaller than the radius of geofence
         * and also equal to or bigger than 0
         */
        Location geofenceLocation = geofence.getLocation();
        if (geofenceLocation == null || !isWithinRadius(location, geofenceLocation, geofence.getRadius().longValue())) {
            Timber.d("location is not inside geofence | %s | %s", LocationServicesChecker.formatLocation(location), geofence.toString());
            return false;
        }

        if (location.getAccuracy() > geofence.getRadius().longValue()) {
            Timber.d("location is inside geofence but accuracy is higher than geofence radius | %s | %s", LocationServicesChecker.formatLocation(location), geofence.toString());
            return false;
        }

        double overlapRatio = computeOverlapRatio(geofenceLocation, geofence.getRadius().longValue(), location, location.getAccuracy());
        // Under 500 m at least 75% of the accuracy circle must lie in the geofence; at 500 m or
        // more, 85%.
        if ((geofence.getRadius().longValue() < 500L) && (overlapRatio >= 75.0)) {
            return true;
        } else if ((geofence.getRadius().longValue() >= 500L) && (overlapRatio >= 85.0)) {
            return true;
        } else {
            return false;
        }
    }

    /** Same test as {@link #isInsideGeofence(Location, Geofence)} (TripDetailsActivity's trip start/end zone). */
    public static boolean isInside(Location location, Geofence geofence) {
        return isInsideGeofence(location, geofence);
    }

    /**
     * True only when the radius is positive and the distance does not exceed it, so a radius of 0
     * (such as a zero accuracy) never matches.
     */
    public static boolean isWithinRadius(
            Location l1,
            Location l2,
            double radius
    ) {
        float distance = l1.distanceTo(l2);
        if (radius > 0 && distance >= 0 && radius >= distance) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Outside requires the center to lie beyond the radius, the geofence center to lie outside the
     * accuracy circle, and an overlap of at most 25% (under 500 m) or 15% (500 m or more).
     * Example: radius 100, accuracy 30, distance 200 gives 200 > 130, a ratio of 0, and the
     * location is outside. A geofence with no location is neither inside nor outside.
     */
    public static boolean isOutsideGeofence(Location location, Geofence geofence) {
        /*
         * if the location is outside geofence, the distance between two locations must be bigger
         * than the radius of geofence and also bigger than 0
         */
        Location geofenceLocation = geofence.getLocation();
        if (geofenceLocation == null || isWithinRadius(location, geofenceLocation, geofence.getRadius().longValue())) {
            Timber.d("location is not outside geofence | %s | %s", LocationServicesChecker.formatLocation(location), geofence.toString());
            return false;
        }

        if (isWithinRadius(location, geofenceLocation, location.getAccuracy())) {
            Timber.d("location is outside geofence but geofence is inside event accuracy radius | %s | %s", LocationServicesChecker.formatLocation(location), geofence.toString());
            return false;
        }

        double overlapRatio = computeOverlapRatio(geofence.getLocation(), geofence.getRadius().longValue(), location, location.getAccuracy());
        if ((geofence.getRadius().longValue() < 500L) && (overlapRatio <= 25.0)) {
            return true;
        } else if ((geofence.getRadius().longValue() >= 500L) && (overlapRatio <= 15.0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the percentage of the accuracy circle's area that is covered by the geofence circle:
     * 0 when the circles are disjoint and 100 when either circle lies within the other.
     */
    public static double computeOverlapRatio(
            Location geofenceLocation,
            double geofenceRadius,
            Location eventLocation,
            double eventLocationAccuracy
    ) {
        double distanceBetween = geofenceLocation.distanceTo(eventLocation);

        // No Overlap
        if (distanceBetween > (geofenceRadius + eventLocationAccuracy)) {
            Timber.d("Geofence Radius: %f | Location Accuracy: %f | Distance Between: %f | Ratio: 0", geofenceRadius, eventLocationAccuracy, distanceBetween);
            return 0.0;
        }

        // Full Overlap
        if (distanceBetween <= Math.abs(geofenceRadius - eventLocationAccuracy)) {
            Timber.d("Geofence Radius: %f | Location Accuracy: %f | Distance Between: %f | Ratio: 100", geofenceRadius, eventLocationAccuracy, distanceBetween);
            return 100.0;
        }

        // Partial Overlap
        double smallRadius = geofenceRadius;
        double largeRadius = eventLocationAccuracy;
        if (eventLocationAccuracy < geofenceRadius) {
            smallRadius = eventLocationAccuracy;
            largeRadius = geofenceRadius;
        }

        // Area of the lens formed by the two intersecting circles:
        // A = r^2 cos^−1(d^2 + r^2 − R^2 / 2dr) + R^2 cos^−1(d^2 + R^2 − r^2 / 2dR)
        // − 1/2 sqrt((−d+r+R)(d+r−R)(d−r+R)(d+r+R))
        double lensArea =
                (Math.pow(smallRadius, 2) * Math.acos((Math.pow(distanceBetween, 2) + Math.pow(smallRadius, 2) - Math.pow(largeRadius, 2)) / (2 * distanceBetween * smallRadius)))
                        + (Math.pow(largeRadius, 2) * Math.acos((Math.pow(distanceBetween, 2) + Math.pow(largeRadius, 2) - Math.pow(smallRadius, 2)) / (2 * distanceBetween * largeRadius)))
                        - 0.5 * Math.sqrt((-distanceBetween + smallRadius + largeRadius) * (distanceBetween + smallRadius - largeRadius) * (distanceBetween - smallRadius + largeRadius) * (distanceBetween + smallRadius + largeRadius));
        // The denominator is always the accuracy circle. Example: radius 100, accuracy 50,
        // distance 100 gives a lens of about 3508 over 7854, or 44.7%, which is neither inside (75
        // needed) nor outside.
        double locationAccuracyArea = Math.PI * Math.pow(eventLocationAccuracy, 2); // πr^2
        double ratio = (lensArea / locationAccuracyArea) * 100;

        Timber.d("Geofence Radius: %f | Location Accuracy: %f | Distance Between: %f | Ratio: %f", geofenceRadius, eventLocationAccuracy, distanceBetween, ratio);
        return ratio;
    }

    /**
     * A null location counts as poor, as does accuracy above 150 m or a fix older than
     * LocationServicesChecker.maxAge.
     */
    public static boolean isPoorLocation(Location location) {
        Duration duration = LocationServicesChecker.defaultDuration;
        boolean isGoodQualityLocation =
                location != null && location.getAccuracy() <= 150;
        boolean isRecent =
                LocationServicesChecker.isRecent(location, LocationServicesChecker.maxAge);
        return !isGoodQualityLocation || !isRecent;
    }

    /**
     * While an event is being refined, the last sent event is not consulted at all. With neither
     * event present, every new event is accepted.
     */
    public static boolean isRejectedByValidation(GeofenceEvent newEvent) {
        // Validates against the event in refinement if there is one, otherwise against the last event sent
        GeofenceEvent currentRefineEvent = GeofenceRefiner.getRefineEvent();
        if (currentRefineEvent != null) {
            if (!GeofenceUtils.isRefineSequenceValid(currentRefineEvent, newEvent)) {
                Timber.i("%s | failed to validate with event in refinement", newEvent.toString());
                return true; // event is not valid
            }
        } else {
            GeofenceEvent lastEvent = GeofenceUtils.getLastSentEvent();
            if (lastEvent != null && !GeofenceUtils.isSequenceValid(lastEvent, newEvent)) {
                Timber.i("%s | failed to validate with last event sent", newEvent.toString());
                return true; // event is not valid
            }
        }

        return false; // event is valid
    }

    /**
     * With no previous event only an IN is valid. Otherwise a repeat of the same geofence and
     * type, an OUT after an IN for another geofence, and an OUT after any OUT are rejected. IN
     * after IN for another geofence, IN after OUT and OUT after IN for the same geofence pass.
     */
    public static boolean isSequenceValid(GeofenceEvent lastEvent, GeofenceEvent newEvent) {
        if (newEvent == null) {
            return false;
        }
        if (lastEvent == null) {
            // OUT event as first event ever is not valid
            if (newEvent.getType() == GeofenceEventType.OUT) {
                Timber.d("IGNORE | lastEvent is null and newEvent (%s) is an OUT", newEvent.toString());
                return false;
            }
        } else {
            // Same event
            if (Objects.equals(newEvent.getGeofenceId(), lastEvent.getGeofenceId()) && newEvent.getType() == lastEvent.getType()) {
                Timber.d("IGNORE | newEvent (%s) equals lastEvent (%s)", newEvent.toString(), lastEvent.toString());
                return false;
            }

            // Last event was for a different geofence IN, new event is OUT
            if (lastEvent.getType() == GeofenceEventType.IN && newEvent.getType() == GeofenceEventType.OUT && !lastEvent.getGeofenceId().equals(newEvent.getGeofenceId())) {
                Timber.d("IGNORE | lastEvent (%s) was an IN and newEvent (%s) is an OUT for different Geofences", lastEvent.toString(), newEvent.toString());
                return false;
            }

            // Last event is OUT, new event is OUT
            if (lastEvent.getType() == GeofenceEventType.OUT && newEvent.getType() == GeofenceEventType.OUT) {
                Timber.d("IGNORE | lastEvent (%s) was an OUT and newEvent (%s) is an OUT", lastEvent.toString(), newEvent.toString());
                return false;
            }
        }
        return true;
    }

    /**
     * Adds one exception to isSequenceValid: an API-detected IN for the same geofence as a MANUAL
     * IN being refined is accepted, where isSequenceValid would reject it as a repeat. refineEvent
     * must be non-null.
     */
    public static boolean isRefineSequenceValid(GeofenceEvent refineEvent, GeofenceEvent newEvent) {
        if (newEvent == null) {
            return false;
        }

        if (refineEvent.getType() == GeofenceEventType.IN
                && refineEvent.getOrigin() == GeofenceEventOrigin.MANUAL
                && newEvent.getType() == GeofenceEventType.IN
                && newEvent.getOrigin() == GeofenceEventOrigin.API
                && refineEvent.getGeofenceId().equals(newEvent.getGeofenceId())
                ) {
            Timber.d("ACCEPT | event in refine was a manually created IN and newEvent is an api detected IN transition | refineEvent: %s | newEvent: %s", refineEvent.toString(), newEvent.toString());
            return true;
        }

        return isSequenceValid(refineEvent, newEvent);
    }

}
