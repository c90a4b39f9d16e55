/*
 * Keeps the Play services geofence registrations in line with the geofences held by
 * GeofenceService and with whether the current device shares its location. updateGeofences decides
 * whether tracking is allowed. If it is not, it removes everything. If it is, it compares the
 * current list with a JSON snapshot of the last registered list, stored under
 * PREFS_GEOFENCES_MONITORED, and skips the update when they match unless forced. Adding and
 * removing both go through one PendingIntent aimed at GeofenceTransitionsBroadcastReceiver, so
 * removing by that intent clears every fence this class registered. The methods block for up to 60
 * seconds on Play services tasks and also wait on the price-plan check, so they must run off the
 * main thread, where Tasks.await throws.
 */
package com.dallenia.safepath.family.core.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.android.gms.tasks.Tasks;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.GeofenceService;

import app.common2.DeviceLocationRules;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.android.gms.location.GeofencingClient;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.common.internal.Preconditions;

public final class GeofenceRequester {

    /**
     * Gson needs this token to read the snapshot back as List<Geofence>, since a plain List.class
     * would lose the element type.
     */
    public static final Type GEOFENCE_LIST_TYPE = new TypeToken<List<Geofence>>() {
    }.getType();

    public final Context context;
    public final SharedPreferences preferences;
    public final Gson gson;
    public final DeviceService deviceRepository;
    public final GeofenceService geofenceRepository;
    public final DevicePlanLimits pricePlanService;
    public final DeviceLocationRules geofenceSettings;
    public final PendingIntent geofencePendingIntent;

    public GeofenceRequester(Context context,
                             SharedPreferences preferences,
                             Gson gson,
                             DeviceService deviceRepository,
                             GeofenceService geofenceRepository,
                             DevicePlanLimits pricePlanService,
                             DeviceLocationRules geofenceSettings) {
        this.context = context;
        this.preferences = preferences;
        this.gson = gson;
        this.deviceRepository = deviceRepository;
        this.geofenceRepository = geofenceRepository;
        this.pricePlanService = pricePlanService;
        this.geofenceSettings = geofenceSettings;
        Intent intent = new Intent(context, GeofenceTransitionsBroadcastReceiver.class);
        // Built once and reused for both adding and removing; request code 0 with
        // FLAG_UPDATE_CURRENT returns the same PendingIntent each time it is created.
        this.geofencePendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Null entries are dropped before the emptiness check, so a list holding only nulls fails that
     * check like an empty one. Non-null entries must have a request id.
     */
    public final GeofencingRequest buildGeofencingRequest(List<com.google.android.gms.location.Geofence> geofences) {
        List<com.google.android.gms.location.Geofence> geofenceImplList = new ArrayList<>();
        if (!geofences.isEmpty()) {
            for (com.google.android.gms.location.Geofence geofence : geofences) {
                if (geofence != null) {
                    Preconditions.checkArgument(geofence.getRequestId() != null, "Geofence must be created using Geofence.Builder.");
                    geofenceImplList.add(geofence);
                }
            }
        }
        Preconditions.checkArgument(!geofenceImplList.isEmpty(), "No geofence has been added to this request.");
        // With INITIAL_TRIGGER_ENTER, a fence the device is already inside reports an entry as
        // soon as it is registered.
        return new GeofencingRequest.Builder().setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER).addGeofences(geofenceImplList).build();
    }

    public final void updateGeofences(boolean force) {
        Device device = deviceRepository.get();
        DeviceLocationRules locationSharingChecker = geofenceSettings;

        boolean locationShared = false;
        // A missing device counts as not shared, and the && in the plan check then short-circuits,
        // so device.getType() is never called on null.
        if (device == null) {
            locationShared = false;
        } else {
            Objects.requireNonNull(locationSharingChecker);
            locationShared = locationSharingChecker.isLocationShared(device);
            // On the device matched with ownUdid by Objects.equals, background location must also be
            // granted locally. Other smartphones use the permission they reported in
            // SmartPhoneData, and other device types rely on isLocationShared alone.
            if (Objects.equals(locationSharingChecker.getOwnUdid(), device.getUdid())) {
                locationShared = locationSharingChecker.getRuntimePermissionsManager().getLocationPermission() == com.dallenia.safepath.family.core.data.model.LocationPermission.Always && locationShared;
            } else if (device.getType() == DeviceType.SmartPhone) {
                SmartPhoneData data = device.getData(SmartPhoneData.class);
                locationShared = data.getLocationPermission() != null && data.getLocationPermission().isBackgroundLocationGranted() && locationShared;
            }
        }
        // blockingGet waits for the price-plan result on the calling thread; both conditions must
        // hold before any geofence is added.
        if (locationShared && (Boolean) pricePlanService.hasCallFeature(device.getType()).blockingGet()) {
            timber.log.Timber.i("Location permission granted, trackPosition enabled, location services enabled on price plan. Adding geofences");
            List<Geofence> geofences = geofenceRepository.getGeofences();
            List<Geofence> monitoredGeofences = null;
            // A missing snapshot reads as null, and malformed JSON is logged and treated the same
            // way, so either case leads to a full re-registration.
            String monitoredGeofencesStr = preferences.getString("PREFS_GEOFENCES_MONITORED", null);
            if (monitoredGeofencesStr != null) {
                try {
                    monitoredGeofences = gson.fromJson(monitoredGeofencesStr, GEOFENCE_LIST_TYPE);
                } catch (JsonSyntaxException ex) {
                    timber.log.Timber.e(ex);
                }
            }
            // A skip needs both lists present, equal sizes and containment both ways, which
            // ignores order: current [A, B] against snapshot [B, A] skips, and so does [A, A, B]
            // against [A, B, B], since per-item counts are not compared.
            if (!force && geofences != null && monitoredGeofences != null) {
                if (geofences.size() == monitoredGeofences.size()
                        && geofences.containsAll(monitoredGeofences)
                        && monitoredGeofences.containsAll(geofences)) {
                    return;
                }
            }
            List<com.google.android.gms.location.Geofence> geofenceImplList = new ArrayList<>();
            if (geofences != null && geofences.size() > 0) {
                for (Geofence geofence : geofences) {
                    // Geofences without a location are left out of the registration, but the full
                    // list, including them, is what gets saved as the snapshot after a successful
                    // add.
                    Location center = geofence.getLocation();
                    if (center != null) {
                        // longValue() drops the fraction before the float conversion, so a radius
                        // of 150.7 becomes 150.0.
                        float radius = geofence.getRadius().longValue();
                        double latitude = center.getLatitude();
                        double longitude = center.getLongitude();
                        com.google.android.gms.location.Geofence.Builder geofenceBuilder = new com.google.android.gms.location.Geofence.Builder();
                        geofenceBuilder.setRequestId(geofence.getId());
                        // 3 is the bitmask of ENTER (1) and EXIT (2); dwell transitions are not
                        // requested.
                        geofenceBuilder.setTransitionTypes(3);
                        geofenceBuilder.setCircularRegion(latitude, longitude, radius);
                        geofenceBuilder.setExpirationDuration(-1L);
                        geofenceImplList.add(geofenceBuilder.build());
                    }
                }
            }
            // Removal runs first, even when no fence is left to add, so an empty or location-less
            // list ends with nothing registered and the snapshot cleared.
            removeAllGeofences();
            if (geofenceImplList.size() > 0) {
                try {
                    GeofencingClient geofenceClient = LocationServices.getGeofencingClient(context);
                    GeofencingRequest geofencingRequest = buildGeofencingRequest(geofenceImplList);
                    // Waits up to 60 seconds. A failed task surfaces as ExecutionException and a
                    // slow one as TimeoutException, and either one skips the snapshot save below.
                    Tasks.await(geofenceClient.addGeofences(geofencingRequest, geofencePendingIntent), 60L, TimeUnit.SECONDS);
                    // Saved only after registration succeeds; if adding fails, the snapshot stays
                    // cleared from the removal above, so the next call re-registers even without
                    // force.
                    saveMonitoredGeofences(geofences);
                    timber.log.Timber.i("successfully added geofences - total: %d", Integer.valueOf(geofenceImplList.size()));
                } catch (TimeoutException | ExecutionException | InterruptedException ex) {
                    timber.log.Timber.e(ex);
                }
            }
        } else {
            timber.log.Timber.i("Location permission denied or track position disabled or location services disabled. Removing geofences");
            removeAllGeofences();
        }
    }

    public final void removeAllGeofences() {
        try {
            final Context context = this.context;
            com.google.android.gms.common.api.Api<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> locationApi = LocationServices.API;
            GeofencingClient geofenceClient = LocationServices.getGeofencingClient(context);
            PendingIntent pendingIntent = this.geofencePendingIntent;
            // If removal fails or times out, the old snapshot is kept.
            Tasks.await(geofenceClient.removeGeofences(pendingIntent), 60L, TimeUnit.SECONDS);
            saveMonitoredGeofences(null);
            timber.log.Timber.i("successfully removed all geofences");
        } catch (TimeoutException | ExecutionException | InterruptedException ex) {
            timber.log.Timber.e(ex);
        }
    }

    public final void saveMonitoredGeofences(List<Geofence> geofences) {
        // Gson writes a null list as the text null, which fromJson reads back as null, so a
        // cleared snapshot never causes a skip.
        String value = gson.toJson(geofences);
        preferences
                .edit()
                .putString("PREFS_GEOFENCES_MONITORED", value)
                .apply();
    }
}
