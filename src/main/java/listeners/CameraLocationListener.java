package listeners;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import app.map.CameraController;

/**
 * Receives the device's last known location and centres the map camera on it at street zoom
 * (16, normalized for the map provider). Without a known location the camera goes to the default
 * location instead.
 */
public final class CameraLocationListener implements OnSuccessListener<Location> {

    public final CameraController camera;
    public final int kind;

    public CameraLocationListener(CameraController camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            camera.moveToLocation(
                    camera.mapFactory.newLatLng(location.getLatitude(), location.getLongitude()),
                    camera.mapFactory.getNormalizedZoom(16.0f));
        } else {
            camera.zoomToDefaultLocation();
        }
    }
}
