/*
 * Bundles the services a safe-zone editing screen uses and owns a location callback that follows
 * the device until a good location arrives. Each location result is cast from listener to
 * SafeZoneManagementActivity to zoom its map, then passed to GeofenceRefiner. Once a result passes
 * LocationServicesChecker's default-threshold check, updates end by handing the wrapped callback
 * to LocationRepository.stopLocationUpdates. createLocationRequest supplies a 5-second
 * high-accuracy request, and fetchGeofence runs a geofence update on the I/O scheduler and reports
 * back on the main thread. listener must be set before any result is delivered.
 */
package com.dallenia.safepath.family.core.activity.safezone;

import android.location.Location;

import androidx.appcompat.app.AppCompatActivity;

import app.bootstrap.AppPermissions;
import app.device.SchedulerProvider;
import geocoding.Geocoder2;
import com.google.android.gms.location.LocationCallback;
import javax.inject.Provider;
import app.location.LocationRepository;
import app.location.LocationServicesChecker;
import app.location.WeakLocationCallback;
import app.map2.LatLng;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.Subject;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.GeofenceService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.geofence.GeofenceRefiner;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.concurrent.TimeUnit;

public final class SafeZoneLocator {

    /**
     * Both subjects are PublishSubjects, which replay nothing: only subscribers present when a
     * value is emitted receive it.
     */
    public final Subject<LatLng> geofenceSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
    public final Subject<Integer> radiusSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
    public final AppSettings locationRepository;
    public final GeofenceService geofenceRepository;
    public final LocationRepository locationPublisher;
    public final ProfileService locationStore;
    public final AppPermissions permissionChecker;
    public final Provider<RxPermissions> rxPermissions;
    public final Geocoder2 settings;
    public final SchedulerProvider schedulers;
    public final AppCompatActivity activity;

    /**
     * Read by the location callback and cast to SafeZoneManagementActivity, so by the time results
     * arrive it must hold that activity. A null value ends in a NullPointerException, and any
     * other implementation ends in a ClassCastException.
     */
    public LocationListener listener;
    public Geofence geofence;
    public String pendingAddress = null;
    public double[] lastLatLng = null;
    /**
     * This wrapper, not the inner anonymous callback, is the object the callback passes to
     * stopLocationUpdates.
     */
    public final WeakLocationCallback locationUpdates;

    public SafeZoneLocator(AppSettings locationRepository, GeofenceService geofenceRepository, LocationRepository locationPublisher,
                           AppPermissions targetApi, Provider<RxPermissions> rxPermissions, Geocoder2 settings,
                           SchedulerProvider schedulers, AppCompatActivity activity,
                           ProfileService locationStore) {
        this.locationRepository = locationRepository;
        this.geofenceRepository = geofenceRepository;
        this.locationPublisher = locationPublisher;
        this.permissionChecker = targetApi;
        this.rxPermissions = rxPermissions;
        this.settings = settings;
        this.schedulers = schedulers;
        this.activity = activity;
        this.locationStore = locationStore;
        // The local variable shadows the field; inside the callback,
        // SafeZoneLocator.this.locationUpdates reaches the field, which holds the wrapper built
        // below.
        LocationCallback locationUpdates = new LocationCallback() {
            @Override
            public final void onLocationResult(LocationResult result) {
                Location location = result.getLastLocation();
                SafeZoneManagementActivity managementActivity = (SafeZoneManagementActivity) SafeZoneLocator.this.listener;
                managementActivity.zoomToCurrentRadius(
                        managementActivity.mapHelper.newLatLng(location.getLatitude(), location.getLongitude()));
                // Every result reaches GeofenceRefiner, valid or not, before the validity check
                // decides whether to stop.
                GeofenceRefiner.checkGeofencesWithLocation(location);
                // Updates continue until a location passes the default-threshold check, and each
                // earlier result still zooms the map.
                if (LocationServicesChecker.isValidLocation(location, LocationServicesChecker.defaultThreshold)) {
                    SafeZoneLocator.this.locationPublisher.stopLocationUpdates(SafeZoneLocator.this.locationUpdates);
                }
            }
        };
        this.locationUpdates = new WeakLocationCallback(locationUpdates);
    }

    /**
     * The intervals are TimeUnit conversions: 5 s gives 5000 ms, used for both intervals.
     */
    public final LocationRequest createLocationRequest() {
        long interval = TimeUnit.SECONDS.toMillis(5);
        // Equal to interval, so this request accepts updates no faster than the 5000 ms it asks
        // for.
        long fastestInterval = interval;
        LocationRequest request = LocationRequest.create();
        // 100 is LocationRequest.PRIORITY_HIGH_ACCURACY in Google Play services.
        request.setPriority(100);
        request.setInterval(interval);
        request.setFastestInterval(fastestInterval);
        return request;
    }

    /**
     * Sends the geofence to GeofenceService.updateGeofence; the work is subscribed on the I/O
     * scheduler, and completion or error is delivered on the main thread.
     */
    public final Completable fetchGeofence(Geofence geofence) {
        return geofenceRepository.updateGeofence(geofence)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler());
    }

    /**
     * Checks only the foreground grant; background permission is not consulted here.
     */
    public final boolean hasLocationPermission() {
        return permissionChecker.getLocationPermission().isForegroundLocationGranted();
    }

    /**
     * Both getters return AppSettings values unchanged, with no default or clamping applied here.
     */
    public final int getGeofenceLimit() {
        return locationRepository.getTimeZoneOffsetValue();
    }

    public final int getGeofenceRadius() {
        return locationRepository.getCacheSize();
    }

    public final boolean hasGeofence() {
        return geofence != null;
    }

    public interface LocationListener2 {
    }

    /** Told when the device's location settings are switched on or off. */
    public interface LocationListener {
        void onLocationSettingsChanged(boolean enabled);
    }
}
