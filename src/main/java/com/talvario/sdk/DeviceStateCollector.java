/*
 * Gathers a one-off snapshot of device and SDK state and packs it into an SdkConfigTuple. It
 * covers mobile service versions and status, app importance, service and stillness state, battery
 * and power restrictions, location and activity permissions, and four optional preference flags.
 * One shared instance holds the BatteryMonitor, StillnessDetector and CmsProvider it queries.
 * log() writes a fresh snapshot through CLog.
 */
package com.talvario.sdk;

import android.os.Build;

import com.talvario.sdk.cms.CmsProvider;
import com.talvario.sdk.tuple.SdkConfigTuple;
import com.talvario.sdk.types.AppImportance;
import com.talvario.sdk.types.Device;
import com.talvario.sdk.util.BatteryOptimizationUtils;
import com.talvario.sdk.util.PermissionUtils;

class DeviceStateCollector {

    private static DeviceStateCollector instance;

    private final CoreEnv env;
    private final BatteryMonitor batteryMonitor;
    private final StillnessDetector stillnessDetector;
    private final CmsProvider cmsProvider;

    /**
     * Builds the shared instance on the first call, with collaborators created from env's context;
     * later calls return it and ignore env.
     */
    public static synchronized DeviceStateCollector getInstance(CoreEnv env) {
        if (instance == null) {
            instance = new DeviceStateCollector(env, BatteryMonitor.get(env.getContext()), StillnessDetector.get(env.getContext()), new CmsProvider(env.getContext()));
        }
        return instance;
    }

    /** Same as getInstance(env), under the name the SDK's other singletons use. */
    public static DeviceStateCollector get(CoreEnv env) {
        return getInstance(env);
    }

    /**
     * Public so the collaborators can be passed in directly, without the shared instance.
     */
    public DeviceStateCollector(CoreEnv env, BatteryMonitor batteryMonitor, StillnessDetector stillnessDetector, CmsProvider cmsProvider) {
        this.env = env;
        this.batteryMonitor = batteryMonitor;
        this.stillnessDetector = stillnessDetector;
        this.cmsProvider = cmsProvider;
    }

    public SdkConfigTuple collectSnapshot() {
        AppImportance importance = BatteryOptimizationUtils.getAppImportance();
        // Counts as foreground only for FOREGROUND or FOREGROUND_SERVICE importance.
        boolean appForeground = (importance == AppImportance.FOREGROUND ||
                importance == AppImportance.FOREGROUND_SERVICE);
        Device.LocationPermissionState netPermission = PermissionUtils.getNetLocPermissionState(env.getContext());
        // A location provider switched off in system settings overrides the app's permission
        // state, so a granted permission on a disabled provider reports SYSTEM_DISABLED.
        if(!PermissionUtils.isNetLocEnabled(env.getContext())) {
            netPermission = Device.LocationPermissionState.SYSTEM_DISABLED;
        }
        Device.LocationPermissionState gpsPermission = PermissionUtils.getGpsPermissionState(env.getContext());
        if(!PermissionUtils.isGpsEnabled(env.getContext())) {
            gpsPermission = Device.LocationPermissionState.SYSTEM_DISABLED;
        }
        // isAutoRevokeWhitelisted exists only from Android 11 (API 30), so on earlier versions
        // this stays null rather than false.
        Boolean permissionsAutoReset = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissionsAutoReset = env.getContext().getPackageManager().isAutoRevokeWhitelisted();
        }
        // Each of the four flags is null when its key was never stored and otherwise holds the
        // stored boolean, so an unset flag stays distinct from false.
        Boolean gemPvInward = null;
        if (env.getSp().contains("GEMINI_ENABLE_PERSONAL_TIME_VIDEO_OUTWARD")) {
            gemPvInward = env.getSp().getBoolean("GEMINI_ENABLE_PERSONAL_TIME_VIDEO_OUTWARD", false);
        }
        Boolean gemAutoRespond = null;
        if (env.getSp().contains("GEMINI_ENABLE_RIDER_INCIDENT_AUTORESPOND")) {
            gemAutoRespond = env.getSp().getBoolean("GEMINI_ENABLE_RIDER_INCIDENT_AUTORESPOND", false);
        }
        Boolean gemAlertIncidents = null;
        if (env.getSp().contains("GEMINI_ENABLE_NOTIFICATION_FOR_INCIDENTS")) {
            gemAlertIncidents = env.getSp().getBoolean("GEMINI_ENABLE_NOTIFICATION_FOR_INCIDENTS", false);
        }
        Boolean gemPvOutward = null;
        if (env.getSp().contains("GEMINI_ENABLE_PERSONAL_TIME_VIDEO_INWARD")) {
            gemPvOutward = env.getSp().getBoolean("GEMINI_ENABLE_PERSONAL_TIME_VIDEO_INWARD", false);
        }

        // Arguments must follow the SdkConfigTuple constructor's order; the battery entry is the
        // negation of checkBattery(false).
        return  new SdkConfigTuple(
                cmsProvider.getGmsVersionCode(),
                cmsProvider.getGmsStatus(),
                cmsProvider.getHmsVersionCode(),
                cmsProvider.getHmsStatus(),
                env.getConfiguration().isUserPreferenceServiceForeground(),
                importance,
                appForeground,
                getBgTripUaTime(),
                getBgTripLocationTime(),
                CmtService.isRunning(),
                stillnessDetector.isStill(),
                !batteryMonitor.checkBattery(false),
                BatteryOptimizationUtils.getIsIgnoringBatteryOptimizations(env.getContext()),
                BatteryOptimizationUtils.isInDozeMode(env.getContext()),
                BatteryOptimizationUtils.getAppStandbyBucket(env.getContext()),
                BatteryOptimizationUtils.isAppInactive(env.getContext()),
                BatteryOptimizationUtils.isBackgroundRestricted(env.getContext()),
                BatteryOptimizationUtils.isInPowerSave(env.getContext()),
                netPermission,
                gpsPermission,
                PermissionUtils.hasUserActivityPermissions(env.getContext()),
                permissionsAutoReset,
                gemPvInward,
                gemAutoRespond,
                gemAlertIncidents,
                gemPvOutward
        );
    }

    /**
     * Stored time a background-trip location was received; 0 if none was stored.
     */
    private long getBgTripLocationTime() {
        return env.getSp().getLong("BG_TRIP_LOCATION_RECEIVED_MILLIS", 0);
    }

    /**
     * Stored time a background-trip user-activity update was received; 0 if none was stored.
     */
    private long getBgTripUaTime() {
        return env.getSp().getLong("BG_TRIP_UA_RECEIVED_MILLIS", 0);
    }

    public void log(String tag) {
        // CLog is initialised with env's context before the snapshot's toString is logged at info
        // level under the caller's tag.
        CLog.init(env.getContext());
        CLog.i(tag, collectSnapshot().toString());
    }
}
