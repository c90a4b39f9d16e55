/*
 * Reacts to two events on the safe zone screen: the location permission dialog closing, and the
 * map annotation setup finishing. On dismissal it loads the zones if permission is now granted.
 * When setup is done it picks a starting map centre in a fixed order of preference, moves the
 * camera there and pushes the point into the locator's geofence subject.
 */
package app.safezone;

import android.content.Context;
import android.location.Location;

import app.locationdialog.LocationPermissionDialogFragment;

import app.location.LocationRepository;

import app.map.AnnotationManager;

import app.map2.LatLng;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;
import com.dallenia.safepath.family.core.data.model.Geofence;

import java.util.Objects;

import com.google.android.gms.location.LocationServices;

public final class SafeZoneLocationCallback implements AnnotationManager.Callback2, LocationPermissionDialogFragment.DismissListener {
  public final SafeZoneManagementActivity activity;

  public SafeZoneLocationCallback(SafeZoneManagementActivity safeZoneManagementActivity) {
    this.activity = safeZoneManagementActivity;
  }

  @Override
  public final void onDismissed() {
    SafeZoneManagementActivity activity1 = this.activity;
    if (activity1.locator.hasLocationPermission()) {
      activity1.loadSafeZones();
    }
  }

  @Override
  public final void onDone() {
    SafeZoneManagementActivity activity1 = this.activity;
    Geofence geofence = activity1.locator.geofence;
    // An existing geofence with a location wins, and the camera frames its saved radius; getRadius
    // must be non-null on this path.
    if (geofence != null && geofence.getLocation() != null) {
      Location location = geofence.getLocation();
      LatLng latLng = activity1.mapHelper.newLatLng(location.getLatitude(), location.getLongitude());
      activity1.animateCameraToRadius(latLng, geofence.getRadius().intValue(), true);
      activity1.locator.geofenceSubject.onNext(latLng);
    } else {
      if (activity1.locator.hasLocationPermission()) {
        double[] lastLatLng = activity1.locator.lastLatLng;
        // A cached two-element latitude/longitude array comes next; an array of any other length
        // counts as missing.
        if (lastLatLng != null && lastLatLng.length == 2) {
          LatLng latLng = activity1.mapHelper.newLatLng(lastLatLng[0], lastLatLng[1]);
          activity1.zoomToCurrentRadius(latLng);
          activity1.locator.geofenceSubject.onNext(latLng);
          return;
        }
        LocationRepository updater = activity1.locationRepository;
        SafeZoneLocationSuccessListener listener = new SafeZoneLocationSuccessListener(activity1, 0);
        Objects.requireNonNull(updater.dispatcher);
        // Without foreground permission this path returns without moving the camera or emitting a
        // point.
        if (updater.permissions.getLocationPermission().isForegroundLocationGranted()) {
          Context context = updater.context;
          com.google.android.gms.common.api.Api<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> locationApi = LocationServices.API;
          FusedLocationProviderClient fusedLocationProviderClient = new FusedLocationProviderClient(context);
          // The result goes to SafeZoneLocationSuccessListener variant 0, which falls back to the
          // repository values when the location is null. Passing the activity ties the listener to
          // its lifecycle, so it is removed when the activity stops.
          fusedLocationProviderClient.getLastLocation().addOnSuccessListener(activity1, listener);
          return;
        }
        return;
      }
      // Without location permission the centre is built from the repository's getScore and
      // getDistance values. The success listener uses the same fallback.
      LatLng latLng = activity1.mapHelper.newLatLng(activity1.locator.locationRepository.getScore(), activity1.locator.locationRepository.getDistance());
      activity1.zoomToCurrentRadius(latLng);
      activity1.locator.geofenceSubject.onNext(latLng);
    }
  }
}
