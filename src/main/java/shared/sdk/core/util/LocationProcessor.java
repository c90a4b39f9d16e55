package shared.sdk.core.util;

import com.gallevo.sdk.data.GPS;

/**
 * Passes GPS points on to its callback in time order, filling in an estimated speed from the
 * distance to the previous point where the fix has none. Points older than the last one are dropped.
 */
public class LocationProcessor {

    /** Receives each processed point. */
    public interface Callback {
        void onGps(GPS gps);
    }

    private final Callback callback;
    private GPS last;

    public LocationProcessor(Callback callback) {
        this.callback = callback;
    }

    public void processGps(GPS gps, boolean fromTrip) {
        if (gps == null || (last != null && gps.timestamp < last.timestamp)) {
            return;
        }
        GPS processed = gps;
        if (gps.estimatedSpeed < 0 && last != null && gps.timestamp > last.timestamp) {
            double meters = distanceMeters(last.latitude, last.longitude, gps.latitude, gps.longitude);
            double seconds = (gps.timestamp - last.timestamp) / 1000.0;
            processed = new GPS.Builder(gps).setEstimatedSpeed(meters / seconds).build();
        }
        last = processed;
        callback.onGps(processed);
    }

    /** Great-circle distance in metres. */
    public static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
