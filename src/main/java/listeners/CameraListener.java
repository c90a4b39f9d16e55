package listeners;

import app.map2.LatLng;
import app.map2.MapController;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

/**
 * Camera listener of the safe zone editor (kind 29): every camera move or idle position becomes the
 * new centre of the edited geofence.
 */
public final class CameraListener implements MapController.CameraPositionListener {
    public final SafeZoneManagementActivity activity;
    public final int kind;

    public CameraListener(SafeZoneManagementActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCameraPosition(LatLng latLng, double zoom) {
        if (kind == 29 && activity.safeZoneLocator != null) {
            activity.safeZoneLocator.geofenceSubject.onNext(latLng);
        }
    }
}
