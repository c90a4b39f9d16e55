package shared.platform.common.core.util.helpers;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.gallevo.sdk.internal.SdkManager;
import com.gallevo.sdk.services.TripService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;

import base.sdk.core.service.TripServiceManager;
import shared.sdk.core.service.FeatureFlags;
import shared.sdk.core.service.SdkSettings;

/**
 * Static helpers of the collision SDK (merged into one class by the build): its log lines, its
 * feature checks, bluetooth connection records and the steps that set up and start the SDK.
 */
public final class OrdinalCounter {

    /** Feature flag that turns on recording of vehicle bluetooth connections. */
    public static final String FEATURE_BLUETOOTH_TRACKING = "BluetoothTracking";

    /** True between prepare() and the start it prepares. */
    public static volatile boolean setupPending;

    private OrdinalCounter() {
    }

    static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public static void log(String tag, String method, String format, Object... args) {
        Log.i(tag, method + ": " + format(format, args));
    }

    public static void logDebug(String tag, String method, String format, Object... args) {
        Log.d(tag, method + ": " + format(format, args));
    }

    public static void logWarning(String tag, String method, String format, Object... args) {
        Log.w(tag, method + ": " + format(format, args));
    }

    public static void logError(String tag, String method, String format, Object... args) {
        Log.e(tag, method + ": " + format(format, args));
    }

    public static void logException(String tag, String method, Throwable e, String message) {
        Log.e(tag, method + ": " + message, e);
    }

    public static boolean isFeatureEnabled(FeatureFlags featureFlags, String feature) {
        return featureFlags != null && featureFlags.isEnabled(feature);
    }

    public static boolean isBluetoothTracking(FeatureFlags featureFlags) {
        return isFeatureEnabled(featureFlags, FEATURE_BLUETOOTH_TRACKING);
    }

    /**
     * Records a connection: the device gets an id (kept per address), and the id is stored with
     * the connection time until the disconnection is recorded.
     */
    public static void notifyBluetoothConnected(Context context, BluetoothDevice device,
                                                long timestamp, String deviceName) {
        SdkSettings.initialize(context);
        SdkSettings settings = SdkSettings.instance;
        synchronized (settings) {
            try {
                JSONObject addressMap = settings.getBluetoothAddressMap();
                String id = addressMap.optString(device.getAddress(), null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    addressMap.put(device.getAddress(), id);
                    settings.saveBluetoothAddressMap(addressMap);
                }
                JSONObject devices = settings.getBluetoothDevicesJson();
                devices.put(id, timestamp);
                settings.saveBluetoothDevicesJson(devices);
                log("BluetoothManager", "notifyBluetoothConnected", "Connected %s (%s) at %d",
                        deviceName, device.getAddress(), timestamp);
            } catch (JSONException e) {
                logException("BluetoothManager", "notifyBluetoothConnected", e,
                        "Bluetooth connection update failed at: " + timestamp);
            }
        }
    }

    /** Starts the SDK's trip service ahead of the work that reports a detection. */
    public static void prepare(Context context, int calledFrom) {
        setupPending = true;
        SdkSettings.initialize(context);
        Context appContext = context.getApplicationContext();
        androidx.core.content.ContextCompat.startForegroundService(appContext, new Intent(appContext, TripService.class)
                .putExtra("calledFrom", calledFrom)
                .putExtra("notificationProviderClassName",
                        SdkSettings.instance.get(SdkSettings.Key.NOTIFICATION_PROVIDER_CLASS)));
    }

    /** Starts the SDK's service when the SDK is set up; ends a pending prepare. */
    public static void startSdk(Context context) {
        setupPending = false;
        SdkManager sdkManager = SdkManager.getInstance(context.getApplicationContext());
        if (sdkManager != null) {
            sdkManager.startService();
        }
    }

    /** Brings the SDK up from its stored settings: its instance, service and trip service manager. */
    public static void setupSdk(Context context) {
        SdkSettings.initialize(context);
        SdkManager sdkManager = SdkManager.getInstance(context);
        if (sdkManager != null) {
            TripServiceManager.getInstance().start(context);
            sdkManager.startService();
        }
    }
}
