/*
 * Implements Configuration over two SDK preference stores: prefs holds the server's answer under
 * "server_"-prefixed keys plus the user's choices, and persistedPrefs holds the app key, endpoint,
 * release mode, component names and device ID. getConfiguration hands out one shared instance.
 * customizeService and setServerConfiguration write the values, and the getters read them back
 * with built-in defaults. refresh can wipe the server keys and ask ConfigFetcher to fetch them
 * again.
 */
package com.talvario.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.ServiceConfiguration;
import com.talvario.sdk.util.Sp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The SDK configuration kept in the SDK preferences. The app's ServiceConfiguration gives the key,
 * the endpoint (the server's address is this setting) and its components; the server's config
 * answer is stored key by key; the rest are the user's choices.
 */
public class AppConfiguration implements Configuration {

    private static final String TAG = "AppConfiguration";

    public static final String SDK_VERSION = "1.0";

    public static final String TRIP_RECORDING_SERVICE = "TRIP_RECORDING_SERVICE";
    public static final String ANOMALY_RECEIVER = "ANOMALY_RECEIVER";
    public static final String PUSH_NOTIFICATION_ACTIVITY = "PUSH_NOTIFICATION_ACTIVITY";
    /**
     * The component the SDK requires is the trip recording service, so it shares that constant's
     * string.
     */
    public static final String REQUIRED_COMPONENT = TRIP_RECORDING_SERVICE;

    public static final String PREF_AWS_REGION_DEFAULT = "us-east-1";
    public static final boolean PREF_ENABLE_BT_AUTO_MODE_DEFAULT = true;
    public static final boolean PREF_ENABLE_DOCKED_AUTO_MODE_DEFAULT = false;
    public static final boolean PREF_TAG_TRACES_TO_DEVICE_LOGS_DEFAULT = false;
    public static final boolean PREF_TAG_TRACES_TO_TICKS_DEFAULT = false;
    public static final boolean PREF_IGNORE_LATE_GATT_DISCONNECT_DEFAULT = true;
    public static final boolean PREF_ENABLE_IMPACT_ALERT_DEFAULT = true;
    public static final boolean PREF_USE_FILTERENGINE_IMPACT_DATA_DEFAULT = false;
    public static final boolean PREF_ENABLE_PHONE_ONLY_LIVE_TRACKING_DEFAULT = false;
    public static final boolean PREF_ENABLE_POST_TAG_LOCATION_DEFAULT = false;
    public static final boolean PREF_PROXY_UPLOAD_ONLY_DEFAULT = true;
    public static final boolean PREF_PHONE_IMPACT_SERVER_NOTIFICATION_ENABLED_DEFAULT = true;
    public static final boolean PREF_ALLOW_CALL_STATE_MONITORING_DEFAULT = false;
    public static final boolean PREF_IS_DELETE_TRIP_AFTER_UPLOAD_DEFAULT = true;
    public static final boolean PREF_LOG_FULL_HTTP_REQUEST_RESPONSE_BODY_DEFAULT = false;
    public static final boolean PREF_LOG_FULL_HTTP_REQUEST_HEADERS_DEFAULT = false;
    public static final boolean PREF_ENABLE_S3_DOWNLOAD_RESULT_DEFAULT = false;
    public static final boolean PREF_STORE_LOCATION_LOCALLY_ENABLED_DEFAULT = false;
    public static final boolean PREF_ENABLE_AGGRESSIVE_TAG_SCAN_RESTARTS_DEFAULT = false;
    public static final boolean PREF_ENABLE_BT_CONNECTED_DEVICE_LOGGING_NAME_DEFAULT = false;
    public static final boolean PREF_TOGGLE_BLUETOOTH_FORCE_ON_DEFAULT = false;
    public static final boolean PREF_ENABLE_BT8_SCAN_ONLY_DEFAULT = false;
    public static final boolean PREF_ENABLE_FAIL_FAST_DEFAULT = false;
    public static final boolean PREF_ENABLE_NETWORK_ENV_LOGGING_DEFAULT = false;
    public static final boolean PREF_ENABLE_UPLOAD_LOGS_AFTER_PANIC_DEFAULT = false;

    /**
     * Created lazily by getConfiguration; the static logging checks below read it and answer false
     * until it exists.
     */
    private static AppConfiguration instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final SharedPreferences persistedPrefs;

    AppConfiguration(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = Sp.get(this.context);
        this.persistedPrefs = Sp.getPersisted(this.context);
    }

    /**
     * The first caller's context fixes the instance; later calls return it whatever context they
     * pass.
     */
    public static synchronized Configuration getConfiguration(Context context) {
        if (instance == null) {
            instance = new AppConfiguration(context);
        }
        return instance;
    }

    /**
     * Re-reads the configuration; optionally drops the server's answer and fetches it again.
     */
    public static void refresh(Context context, boolean clearServerConfiguration, boolean fetch) {
        AppConfiguration configuration = (AppConfiguration) getConfiguration(context);
        if (clearServerConfiguration) {
            SharedPreferences.Editor editor = configuration.prefs.edit();
            // Only keys with the "server_" prefix are removed, so user choices such as
            // upload_on_wifi_only and active_drive_detector survive, and persistedPrefs is not
            // touched at all.
            for (String key : configuration.prefs.getAll().keySet()) {
                if (key.startsWith("server_")) editor.remove(key);
            }
            editor.apply();
        }
        if (fetch) {
            // The fetch is scheduled after the removals have been applied to the editor, and it is
            // given the same clear flag.
            ConfigFetcher.getInstance(context).scheduleFetch(false, clearServerConfiguration);
        }
    }

    public static boolean isLocationLoggingEnabled() {
        // The key is the server's enable_location_logging field with the prefix that
        // setServerConfiguration adds.
        return instance != null && instance.prefs.getBoolean("server_enable_location_logging", false);
    }

    public static boolean isPhoneTelematicsLoggingEnabled() {
        return instance != null && instance.prefs.getBoolean("server_enable_phone_telematics_logging", false);
    }

    @Override
    public String getApiKey() {
        return persistedPrefs.getString("api_key", null);
    }

    @Override
    public synchronized String getDeviceID() {
        // Generated once as a random UUID and stored; the method is synchronized so two first
        // callers cannot store different IDs.
        String id = persistedPrefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            persistedPrefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    @Override
    public String getAppVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Falls back to "0" when the package has no version name or the lookup throws.
            return info.versionName != null ? info.versionName : "0";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public String getSdkVersion() {
        return SDK_VERSION;
    }

    @Override
    public String getEndpoint() {
        return persistedPrefs.getString("endpoint", "https://mobile.talvario.com");
    }

    @Override
    public boolean isUploadOnWifiOnly() {
        return prefs.getBoolean("upload_on_wifi_only", false);
    }

    @Override
    public boolean isFleetUser() {
        return prefs.getBoolean("server_fleet_user", false);
    }

    @Override
    public List<Short> getTagCompanyIds() {
        // The server's tag_company_ids value, which setServerConfiguration stores as a string, is
        // parsed through Sp's CSV helper into shorts.
        return Sp.getCsvPreferenceAsListOfShorts(prefs, "server_tag_company_ids");
    }

    @Override
    public DriveDetectorType getActiveDriveDetector() {
        // Defaults to PHONE_ONLY when nothing is stored, and also when the stored name is not a
        // DriveDetectorType constant.
        String name = prefs.getString("active_drive_detector", DriveDetectorType.PHONE_ONLY.name());
        try {
            return DriveDetectorType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return DriveDetectorType.PHONE_ONLY;
        }
    }

    @Override
    public void setActiveDriveDetector(DriveDetectorType type) {
        prefs.edit().putString("active_drive_detector", type.name()).apply();
    }

    @Override
    public boolean isDriveDetectionAllowedByServer() {
        // Both drive-detection switches count as allowed while their keys are unset.
        return prefs.getBoolean("server_drive_detection_enabled", true);
    }

    @Override
    public boolean isDriveDetectionAllowedByClient() {
        return prefs.getBoolean("client_drive_detection_enabled", true);
    }

    @Override
    public boolean isUserPreferenceServiceForeground() {
        return prefs.getBoolean("user_service_foreground", false);
    }

    @Override
    public boolean isRunningServiceInForegroundPreferred() {
        // Foreground is preferred when either the server's flag or the user's own choice asks for
        // it.
        return prefs.getBoolean("server_service_foreground", false) || isUserPreferenceServiceForeground();
    }

    @Override
    public boolean isStillnessDetectorEnabled() {
        return prefs.getBoolean("server_stillness_detector_enabled", true);
    }

    @Override
    public boolean doesServiceRunInBackground() {
        // Background only when foreground is not preferred and the user is not a fleet user; for
        // example, a fleet user with no foreground flags still gets false.
        return !isRunningServiceInForegroundPreferred() && !isFleetUser();
    }

    /**
     * Stores the server's config answer, each key prefixed "server_".
     */
    @Override
    public void setServerConfiguration(HashMap<String, Object> serverConfiguration) {
        SharedPreferences.Editor editor = prefs.edit();
        // Each entry is stored as "server_" plus its key; for example, {fleet_user=true} becomes
        // the boolean server_fleet_user that isFleetUser reads.
        for (Map.Entry<String, Object> e : serverConfiguration.entrySet()) {
            String key = "server_" + e.getKey();
            Object v = e.getValue();
            // Integer and Long are tested before the general Number case, so only other numbers
            // such as Double are narrowed to float. Other non-null values are stored by toString,
            // and a null value is skipped without removing an older one.
            if (v instanceof Boolean) editor.putBoolean(key, (Boolean) v);
            else if (v instanceof Integer) editor.putInt(key, (Integer) v);
            else if (v instanceof Long) editor.putLong(key, (Long) v);
            else if (v instanceof Number) editor.putFloat(key, ((Number) v).floatValue());
            else if (v != null) editor.putString(key, v.toString());
        }
        // All entries go in one apply, so readers see them together.
        editor.apply();
        CLog.i(TAG, "setServerConfiguration keys=" + serverConfiguration.keySet());
    }

    /**
     * Takes the app's key, endpoint and components.
     */
    @Override
    public void customizeService(ServiceConfiguration serviceConfiguration) {
        // Writes to persistedPrefs, which refresh never clears.
        SharedPreferences.Editor editor = persistedPrefs.edit()
                .putString("api_key", serviceConfiguration.getCmtApiKey())
                .putString("endpoint", serviceConfiguration.getEndpoint())
                .putBoolean("release_mode", serviceConfiguration.isReleaseMode());
        // Only these two components come from the app's service configuration; the push
        // notification activity is set separately through setComponentNameForPushNotification.
        putComponent(editor, TRIP_RECORDING_SERVICE, serviceConfiguration.getTripRecordingService());
        putComponent(editor, ANOMALY_RECEIVER, serviceConfiguration.getAnomalyReceiver());
        editor.apply();
        CLog.i(TAG, "customizeService " + serviceConfiguration);
    }

    public void setComponentNameForPushNotification(ComponentName componentName) {
        SharedPreferences.Editor editor = persistedPrefs.edit();
        putComponent(editor, PUSH_NOTIFICATION_ACTIVITY, componentName);
        editor.apply();
    }

    /**
     * Stores the class and package under shortName plus "_CLASS" and "_PACKAGE", for example
     * ANOMALY_RECEIVER_CLASS. A null component leaves any names already stored in place.
     */
    private static void putComponent(SharedPreferences.Editor editor, String shortName, ComponentName cn) {
        if (cn == null) return;
        editor.putString(shortName + "_CLASS", cn.getClassName());
        editor.putString(shortName + "_PACKAGE", cn.getPackageName());
    }

    @Override
    public void enableVerboseLogcat(boolean enable) {
        // Only forwards to CLog; nothing is stored in the preferences.
        CLog.enableVerboseLogcat(enable);
    }
}
