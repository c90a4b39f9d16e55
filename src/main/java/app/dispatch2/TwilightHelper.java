/*
 * Wraps a Context and a LocationManager to read last known locations, and carries a TwilightState
 * whose isNight flag and nextUpdate time callers can read and set; nothing in this class updates
 * it.
 */
package app.dispatch2;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

public final class TwilightHelper {
    public static TwilightHelper instance;
    public final Context context;
    public final LocationManager locationManager;
    public final TwilightState state = new TwilightState();

    public static final class TwilightState {
        public boolean isNight;
        public long nextUpdate;
    }

    public TwilightHelper(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    /**
     * Returns null when the provider is disabled or when any Exception is thrown, such as a
     * SecurityException for a missing location permission; the failure is logged at debug level
     * and not rethrown.
     */
    public final Location getLastKnownLocation(String str) {
        try {
            if (this.locationManager.isProviderEnabled(str)) {
                return this.locationManager.getLastKnownLocation(str);
            }
        } catch (Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
        }
        return null;
    }
}
