/*
 * Reports the SDK's Android permission and location-provider state. Single permissions are read
 * with ContextCompat.checkSelfPermission, and the has methods combine them, with background
 * location added only from API 29 (Q). The get...State methods turn those booleans into Device
 * enums, and the can...BeUsed methods also require the LocationManager provider to be enabled. The
 * canRequest methods return the Activity's shouldShowRequestPermissionRationale flag, but only at
 * or above a given SDK level. The only shared state is the static fields below.
 */
package com.talvario.sdk.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import com.talvario.sdk.CmtService;
import com.talvario.sdk.internal.types.NotificationPermissionState;
import com.talvario.sdk.types.Device;

import m2.NotificationPermissionHelper;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {

	
	/**
	 * Default SDK floor passed to canRequestPermission for foreground location. Inside
	 * canRequestPermission a parameter of the same name shadows this field.
	 */
	private static final int minSdk = 23;	
    /**
     * Checked by hasUserActivityPermissions below API 29 in place of
     * Manifest.permission.ACTIVITY_RECOGNITION. The field is public and not final.
     */
    public static String LEGACY_ACTIVITY_RECOGNITION_PERMISSION = "com.google.android.gms.permission.ACTIVITY_RECOGNITION";

    /**
     * Below Q this returns true without asking the Activity, because background location is not a
     * separate permission before API 29.
     */
    public static boolean canRequestBackgroundLocationPermissions(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return canRequestPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION, 29);
		}
    	return true;
    }
    
    /**
     * True only when a rationale should be shown for coarse, then fine, then (on Q and above)
     * background location. The first false ends the checks.
     */
    public static boolean canRequestFullLocationPermissions(Activity activity) {
    	if (!canRequestPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION, minSdk)) {
    		return false;
    	}
        if (!canRequestPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, minSdk)) {
    		return false;
    	}
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!canRequestPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION, 29)) {
    			return false;
    		}
        }

    	return true;
    }

    /**
     * The result is the rationale flag, not whether a request dialog would appear. Below minSdk
     * the Activity is never consulted and the result is false. For example, on API 28 with minSdk
     * 29 it returns false.
     */
    private static boolean canRequestPermission(Activity activity, String permission, int minSdk) {
        if (Build.VERSION.SDK_INT >= minSdk) {
            return activity.shouldShowRequestPermissionRationale(permission);
        } else {
            return false;
        }
    }
    
    /**
     * Only GRANTED or DENIED is returned. The version split lives in hasUserActivityPermissions.
     */
    public static Device.ActivityRecognitionPermissionState getActivityRecognitionPermissionState(Context context) {
    	return hasUserActivityPermissions(context) ? Device.ActivityRecognitionPermissionState.GRANTED : Device.ActivityRecognitionPermissionState.DENIED;
    }

    public static Device.BluetoothPermissionState getBluetoothScanPermissionState(Context context) {
        return hasBluetoothScanPermissions(context) ? Device.BluetoothPermissionState.GRANTED : Device.BluetoothPermissionState.DENIED;
    }

    /**
     * Keyed on fine location. Before Q, background copies minimal, so the result is only ALWAYS or
     * PERMISSION_DENIED, never WHEN_IN_USE. On Q and above, fine granted without background gives
     * WHEN_IN_USE. Background granted without fine gives PERMISSION_DENIED, because minimal is
     * false.
     */
    public static Device.LocationPermissionState getGpsPermissionState(Context context) {
        boolean minimal = hasMinimalGpsPermission(context);
        boolean background;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        	background = hasBackgroundLocationPermission(context);
	    } else {
	        background = minimal;
	    }
        if (minimal && background) {
        	return Device.LocationPermissionState.ALWAYS;
        } else if (minimal && !background) {
        	return Device.LocationPermissionState.WHEN_IN_USE;
        } else {
        	return Device.LocationPermissionState.PERMISSION_DENIED;
        }
    }

    /**
     * Same mapping as getGpsPermissionState, but keyed on coarse location instead of fine.
     */
    public static Device.LocationPermissionState getNetLocPermissionState(Context context) {
        boolean minimal = hasMinimalNetLocPermission(context);
        boolean background;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            background = hasBackgroundLocationPermission(context);
        } else {
            background = minimal;
        }
        if (minimal && background) {
            return Device.LocationPermissionState.ALWAYS;
        } else if (minimal && !background) {
            return Device.LocationPermissionState.WHEN_IN_USE;
        } else {
            return Device.LocationPermissionState.PERMISSION_DENIED;
        }
    }

    /**
     * Pairs the app-level enabled flag with the channel status read from a new helper's
     * notificationManager, plus the listener channel id. hasNotificationPermission builds a second
     * helper of its own.
     */
    public static NotificationPermissionState getNotificationPermissionState(Context context) {
        boolean enabled = hasNotificationPermission(context);
        String channelId = CmtService.getListenerNotificationChannelId();
        return new NotificationPermissionState(enabled,
                NotificationPermissionHelper.ChannelStatusCheck.getChannelStatus(
                        new NotificationPermissionHelper(context).notificationManager),
                channelId);
    }

    /**
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT must both be granted; either one alone reports false.
     * Below API 31 these permissions do not exist, and this reports true.
     */
    public static boolean hasBluetoothScanPermissions(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        boolean scanOk = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
        boolean connectOk = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        return scanOk && connectOk;
    }
    
    /**
     * For Android version 29 (Q) and above, checks for precise foreground-only + background location permissions.
     * For Android version 28 (P) and below, checks for precise foreground-only location permission.
     */
    public static boolean hasFullGpsPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        	return hasMinimalGpsPermission(context) && hasBackgroundLocationPermission(context);
        } else {
        	return hasMinimalGpsPermission(context);     
        }
    }

    /**
     * For Android version 29 (Q) and above, checks for precise and approximate foreground-only + background location permissions.
     * For Android version 28 (P) and below, checks for precise and approximate foreground-only location permissions.
     */
    public static boolean hasFullLocationPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return  hasMinimalNetLocPermission(context) && hasMinimalGpsPermission(context) && hasBackgroundLocationPermission(context);
        } else {
            return hasMinimalNetLocPermission(context) && hasMinimalGpsPermission(context);
        }
    }

    /**
     * For Android version 29 (Q) and above, checks for approximate foreground-only + background location permissions.
     * For Android version 28 (P) and below, checks for approximate foreground-only location permission.
     */
    public static boolean hasFullNetLocPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return  hasMinimalNetLocPermission(context) && hasBackgroundLocationPermission(context);
        } else {
            return hasMinimalNetLocPermission(context);
        }
    }

    /**
     * Has the minimum permissions required for geofence (read: background network localization).
     * Checks that network location can be used and, on Android 29 (Q) and above, for background location permission.
     */
	public static boolean hasGeofencePermissions(Context context) {
		// canNetLocBeUsed also needs the network provider enabled. With that provider off, this is
		// false whatever permissions are granted.
		boolean minimum = canNetLocBeUsed(context);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// Same check as hasBackgroundLocationPermission, written inline.
			boolean bg = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
			return minimum && bg;
		} else {
			return minimum;
		}
	}

	public static boolean hasNotificationPermission(Context context) {
        return NotificationPermissionHelper.EnabledCheck.areNotificationsEnabled(
                new NotificationPermissionHelper(context).notificationManager);
    }

    /**
     * For Android version 29 (Q) and above, checks for activity recognition permission.
     * For Android version 28 and below, checks for the legacy activity recognition permission.
     */
    public static boolean hasUserActivityPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
        } else {
        	// On API 28 and below the legacy permission name from the static field is checked
        	// instead.
        	return ContextCompat.checkSelfPermission(context, LEGACY_ACTIVITY_RECOGNITION_PERMISSION) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static boolean isGpsEnabled(Context context) {
    	// getSystemService may return null. The LocationManager overload treats null as disabled.
    	LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
    	return isGpsEnabled(locationManager);
    }

    public static boolean isNetLocEnabled(Context context) {
    	LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
    	return isNetLocEnabled(locationManager);
    }

    public static boolean isGpsEnabled(LocationManager locationManager) {
        // A null manager yields false rather than throwing.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isNetLocEnabled(LocationManager locationManager) {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean canGpsBeUsed(Context context) {
        // Needs fine permission and the GPS provider enabled. Background permission is not
        // required.
        return hasMinimalGpsPermission(context) && isGpsEnabled(context);
    }

    public static boolean canLocationBeUsed(Context context) {
        // Stricter than the GPS-only and network-only checks. It needs coarse, fine and (on Q and
        // above) background permission, plus both the GPS and network providers enabled.
        return hasFullLocationPermissions(context) && isLocationEnabled(context);
    }

    public static boolean canNetLocBeUsed(Context context) {
        // Needs coarse permission and the network provider enabled. Background permission is not
        // required.
        return hasMinimalNetLocPermission(context) && isNetLocEnabled(context);
    }

    public static boolean canRequestForegroundLocationPermissions(Activity activity) {
        // Only fine location is considered here. Coarse and background are not asked about.
        return canRequestPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, minSdk);
    }

    public static boolean canRequestUserActivityPermissions(Activity activity) {
        // Below API 29 this is always false, even though hasUserActivityPermissions still checks
        // the legacy permission there.
        return canRequestPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION, 29);
    }

    /**
     * Only true if we have BACKGROUND_LOCATION permission.
     */
    private static boolean hasBackgroundLocationPermission(Context context) {
        // Called only from Q-gated branches in this class.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasMinimalGpsPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasMinimalLocationPermission(Context context) {
        // Despite the name, this requires both fine and coarse to be granted. Either one alone
        // gives false.
        return hasMinimalGpsPermission(context) && hasMinimalNetLocPermission(context);
    }

    public static boolean hasMinimalNetLocPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationEnabled(Context context) {
        // Either provider being off makes this false. Permissions are not checked.
        return isGpsEnabled(context) && isNetLocEnabled(context);
    }
}
