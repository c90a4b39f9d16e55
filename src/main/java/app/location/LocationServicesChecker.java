package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import java.time.Duration;
import java.util.Locale;

import geo.LocationUtils;
import timber.log.Timber;

/**
 * Location checks the app shares: whether the device's location services are on (and in which
 * mode), whether a fix is recent and accurate enough, fix equality, and a fix as one log line.
 */
public final class LocationServicesChecker {

    /** How old a fix may be and still count as recent. */
    public static final Duration maxAge = Duration.ofMinutes(2);
    public static final Duration defaultDuration = maxAge;
    /** The worst accuracy, in meters, a fix may have and still be used. */
    public static final float defaultThreshold = 150f;

    private LocationServicesChecker() {
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isLocationEnabled();
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isLocationServicesEnabled(Context context) {
        return isLocationEnabled(context);
    }

    /** The location mode as the device settings name it: OFF, SENSORS_ONLY, BATTERY_SAVING or HIGH_ACCURACY. */
    public static String getLocationMode(Context context) {
        if (!isLocationEnabled(context)) {
            return "OFF";
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps && network) {
            return "HIGH_ACCURACY";
        } else if (gps) {
            return "SENSORS_ONLY";
        } else if (network) {
            return "BATTERY_SAVING";
        }
        int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        return mode == Settings.Secure.LOCATION_MODE_OFF ? "OFF" : "HIGH_ACCURACY";
    }

    /** True when the fix is no older than maxAge; a null fix is not recent. */
    public static boolean isRecent(Location location, Duration maxAge) {
        if (location == null) {
            return false;
        }
        long ageMs = System.currentTimeMillis() - location.getTime();
        return ageMs <= maxAge.toMillis();
    }

    /** True for a fix with an accuracy no worse than the threshold (meters). */
    public static boolean isValidLocation(Location location, float threshold) {
        return location != null && location.hasAccuracy() && location.getAccuracy() <= threshold;
    }

    public static boolean isSameLocation(Location a, Location b) {
        return LocationUtils.isSameLocation(a, b);
    }

    public static boolean areEqual(Location a, Location b) {
        return LocationUtils.areEqual(a, b);
    }

    public static boolean areLocationsEqual(Location a, Location b) {
        return LocationUtils.areEqual(a, b);
    }

    /** "lat,lng ±accuracy m @time (provider)", or "null". */
    public static String formatLocation(Location location) {
        if (location == null) {
            return "null";
        }
        return String.format(Locale.US, "%.6f,%.6f ±%.0fm @%d (%s)", location.getLatitude(), location.getLongitude(),
                location.getAccuracy(), location.getTime(), location.getProvider());
    }

    public static String toLogString(Location location) {
        return formatLocation(location);
    }

    public static String describe(Location location) {
        return formatLocation(location);
    }

    public static void logLocation(Location location) {
        Timber.d("location: %s", formatLocation(location));
    }

    /** What every foreground location service does with a new fix before its own handling: logs it. */
    public static void processLocation(Location location) {
        logLocation(location);
    }
}
