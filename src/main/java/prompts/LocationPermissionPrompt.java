package prompts;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.bootstrap.AppPermissions;

import com.dallenia.safepath.family.core.data.model.LocationPermission;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;

/**
 * What the main screen needs to decide whether to ask again for the location permission: the
 * reminder interval (appSettings), the plan check (pricePlanService) and the permission state
 * (permissionHelper) of {@link #permission}.
 */
public final class LocationPermissionPrompt {
    public final Context context;
    public final AppSettings appSettings;
    public final DevicePlanLimits pricePlanService;
    public final PermissionHelper permissionHelper;
    /** The permission checked below API 30 besides the Always state: fine location. */
    public final String permission = Manifest.permission.ACCESS_FINE_LOCATION;

    public LocationPermissionPrompt(Context context, AppSettings appSettings, DevicePlanLimits pricePlanService,
                                    AppPermissions appPermissions) {
        this.context = context;
        this.appSettings = appSettings;
        this.pricePlanService = pricePlanService;
        this.permissionHelper = new PermissionHelper(appPermissions);
    }

    /** The app's location permission state plus a plain check of one runtime permission. */
    public static final class PermissionHelper {
        public final AppPermissions appPermissions;

        public PermissionHelper(AppPermissions appPermissions) {
            this.appPermissions = appPermissions;
        }

        public LocationPermission getLocationPermission() {
            return appPermissions.getLocationPermission();
        }

        public boolean isPermissionGranted(Context context, String permission) {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
