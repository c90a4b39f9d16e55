package geo;

import android.location.Location;

/** Location helpers. android.location.Location has no equals of its own. */
public final class LocationUtils {

    private LocationUtils() {
    }

    /**
     * Two locations are the same when both are null, or when provider, time, latitude, longitude
     * and accuracy agree.
     */
    public static boolean isSameLocation(Location a, Location b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.getTime() == b.getTime()
                && Double.compare(a.getLatitude(), b.getLatitude()) == 0
                && Double.compare(a.getLongitude(), b.getLongitude()) == 0
                && Float.compare(a.getAccuracy(), b.getAccuracy()) == 0
                && java.util.Objects.equals(a.getProvider(), b.getProvider());
    }

    /** The same test as isSameLocation. */
    public static boolean areEqual(Location a, Location b) {
        return isSameLocation(a, b);
    }
}
