/*
 * Keeps the device's last Location as Gson JSON under one SharedPreferences key and merges it with
 * the fused provider's last fix. getLastKnownLocation waits for the fused result, then returns
 * whichever of the two fixes is newer. Location updates start only with foreground permission and
 * run on the main looper. They stop through the same WeakLocationCallback that was passed to
 * startLocationUpdates. requestCurrentLocation returns a settings-check Task for the caller to
 * resolve.
 */
package app.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import app.device.LocationSharingChecker;
import app.bootstrap.AppPermissions;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import timber.log.Timber;

/**
 * The LocationRepository class encapsulates the storing and retrieving of
 * {@link Location location} in local persistence. It also exposes
 * requesting location changes.
 * **/

public final class LocationRepository {

    public final Context context;
    public final SharedPreferences prefs;
    public final Gson gson;
    public final AppPermissions permissions;
    public final LocationSharingChecker dispatcher;

    public LocationRepository(Context context, SharedPreferences prefs, Gson gson, AppPermissions permissions, LocationSharingChecker dispatcher) {
        this.context = context;
        this.prefs = prefs;
        this.gson = gson;
        this.permissions = permissions;
        this.dispatcher = dispatcher;
    }

    /** The last known location (getLastKnownLocation, the name the geofence refiner reads). */
    public final Location lastLocation() {
        return getLastKnownLocation();
    }

    /**
     * Return the newer of the fused provider's last location and the locally persisted one.
     */
    @SuppressWarnings("MissingPermission")
    public final Location getLastKnownLocation() {
        Objects.requireNonNull(dispatcher);
        Objects.requireNonNull(dispatcher);

        Location lastValidFormLocation = null;

        // Without foreground permission the provider is not queried, and only the stored location
        // can be returned.
        if (permissions.getLocationPermission().isForegroundLocationGranted()) {
            try {
                Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
                // Blocks the calling thread for up to 60 seconds. Tasks.await throws
                // IllegalStateException on the main thread, and that exception is not one of the
                // three caught below.
                lastValidFormLocation = Tasks.await(new FusedLocationProviderClient(context).getLastLocation(),
                        60L, TimeUnit.SECONDS);
            } catch (TimeoutException | ExecutionException | InterruptedException ex) {
                // A timeout, a failed task or an interrupt is logged and treated as having no
                // fused location.
                Timber.e(ex);
                lastValidFormLocation = null;
            }

            if (lastValidFormLocation != null) {
                Timber.d("getLastFusedLocation: %s", new Object[]{lastValidFormLocation.toString()});
            } else {
                Timber.w("getLastFusedLocation: null location", new Object[0]);
            }
        }

        Location lastLocation = null;
        String savedLocation = prefs.getString("PREFS_LAST_LOCATION", null);

        if (savedLocation != null) {
            try {
                // Malformed JSON is logged and leaves lastLocation null, so a corrupt stored value
                // never stops the fused result from being returned.
                lastLocation = gson.fromJson(savedLocation, Location.class);
            } catch (JsonParseException e) {
                Timber.e(e);
            }
        }

        // Compares fix times in milliseconds; for example, fused at 1000 and stored at 2000
        // returns the stored one. Equal times also return the stored location.
        if (lastValidFormLocation != null && lastLocation != null) {
            return (lastValidFormLocation.getTime() > lastLocation.getTime())
                    ? lastValidFormLocation : lastLocation;
        }

        if (lastLocation == null) {
            // The fused result may itself be null, so callers can get null when neither source has
            // a location.
            return lastValidFormLocation;
        }

        Timber.d("lastKnownLocation: %s", new Object[]{lastLocation.toString()});
        return lastLocation;
    }

    @SuppressWarnings("MissingPermission")
    public final void saveLastLocation(Location location) {
        Objects.requireNonNull(dispatcher);
        // apply() writes in the background, so a read right after this call may still see the old
        // value.
        String objectString = gson.toJson(location);
        prefs.edit().putString("PREFS_LAST_LOCATION", objectString).apply();
    }

    @SuppressWarnings("MissingPermission")
    public final void startLocationUpdates(LocationRequest locationRequest, WeakLocationCallback locationCallback) {
        Timber.d("startLocationUpdates", new Object[0]);
        Objects.requireNonNull(dispatcher);

        // Without permission the request is skipped without any signal to the caller.
        if (permissions.getLocationPermission().isForegroundLocationGranted()) {
            FusedLocationProviderClient client = new FusedLocationProviderClient(context);
            // Callbacks run on the main thread; keep this WeakLocationCallback, since removal
            // needs that same instance.
            client.requestLocationUpdates(locationRequest, locationCallback, context.getMainLooper());
        }
    }

    @SuppressWarnings({"MissingPermission", "WeakerAccess"})
    public final void stopLocationUpdates(WeakLocationCallback locationCallback) {
        Timber.d("stopLocationUpdates", new Object[0]);
        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        // Removal matches by callback instance, so a new client is enough, and no permission check
        // is needed.
        new FusedLocationProviderClient(context).removeLocationUpdates(locationCallback);
    }

    @SuppressWarnings("MissingPermission")
    public final Task<LocationSettingsResponse> requestCurrentLocation(LocationRequest mLocationRequest) {
        SettingsClient mSettingsApi = LocationServices.getSettingsClient(context);
        ArrayList<LocationRequest> mRequests = new ArrayList<>();
        mRequests.add(mLocationRequest);

        // Returns the Task without waiting; setAlwaysShow(true) asks Play services to show the
        // enable-location dialog, and Bluetooth is not required.
        return mSettingsApi.checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(mRequests).setAlwaysShow(true).setNeedBle(false).build());
    }
}
