/*
 * Handles two Play services success results for the safe zone screen, chosen by variant. Variant 0
 * takes a last known location, centers the map on it and seeds the geofence point; any other
 * variant takes a location settings result and starts locating.
 */
package app.safezone;

import android.location.Location;

import app.map2.LatLng;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

import com.google.android.gms.location.LocationSettingsResponse;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SafeZoneLocationSuccessListener implements OnSuccessListener {
  public final int variant;
  public final SafeZoneManagementActivity activity;

  public SafeZoneLocationSuccessListener(SafeZoneManagementActivity safeZoneManagementActivity, int i) {
    this.variant = i;
    this.activity = safeZoneManagementActivity;
  }

  @Override
  public final void onSuccess(Object obj) {
    switch (this.variant) {
      case 0: {
        SafeZoneManagementActivity activity1 = this.activity;
        Location location = (Location) obj;
        LatLng latLng;
        // Play services can report no last known location, so a null result falls back to the
        // point built from the repository's getScore and getDistance values.
        if (location != null) {
          latLng = activity1.mapHelper.newLatLng(location.getLatitude(), location.getLongitude());
        } else {
          latLng = activity1.mapHelper.newLatLng(activity1.locator.locationRepository.getScore(), activity1.locator.locationRepository.getDistance());
        }
        activity1.zoomToCurrentRadius(latLng);
        activity1.locator.geofenceSubject.onNext(latLng);
        return;
      }
      default: {
        SafeZoneManagementActivity activity1 = this.activity;
        // The settings response itself is not read; success alone triggers startLocating.
        LocationSettingsResponse locationResult = (LocationSettingsResponse) obj;
        activity1.startLocating();
        return;
      }
    }
  }
}
