/*
 * Every setting is stored as a string under its enum constant's name, and the typed accessors
 * parse those strings back. Absent or unreadable values fall back to defaults: -1 for timestamps,
 * the default schema version, AUTO_OFF for the drive mode, and an empty set, list or JSON object
 * otherwise. initialize must run before instance is read. Setters write through apply(), so get
 * sees a new value at once while the disk write finishes in the background.
 */
package shared.sdk.core.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.RecognizedActivity;
import com.gallevo.sdk.internal.SchemaVersion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import shared.sdk.core.PairedDevice;

/**
 * The collision SDK's settings, kept in its own SharedPreferences: one string value per {@link Key}.
 * initialize/init create the single instance (and the SDK's record store).
 */
public class SdkSettings {

    /**
     * Each constant's name() is the preferences key, so renaming a constant leaves the value
     * stored under the old name unread.
     */
    public enum Key {
        LAST_ACTIVITY,
        LAST_ACTIVITY_GENERATED_AT_TIMESTAMP,
        LAST_ACTIVITY_TIMESTAMP,
        LAST_CLEANUP_JOB_TIMESTAMP,
        LAST_LAME_DUCK_WATERMARK_TIMESTAMP,
        LAST_KILL_SWITCH_POLLER_TIMESTAMP,
        LAST_UPLOAD_TIMESTAMP,
        LAST_RESET_CONNECTIONS_TIMESTAMP,
        LAST_SDK_HEALTH_TIMESTAMP,
        SCHEMA_VERSION,
        DRIVE_DETECTION_MODE,
        FEATURE_FLAGS,
        PAIRED_DEVICES,
        BLUETOOTH_DEVICES,
        BLUETOOTH_ADDRESS_MAP,
        USER_ID,
        BROADCAST_RECEIVER_CLASS,
        NOTIFICATION_PROVIDER_CLASS
    }

    /**
     * Changing this file name starts the SDK with empty settings.
     */
    static final String PREFS = "gallevo_sdk_settings";

    /**
     * Null until initialize runs; callers read it directly after calling initialize.
     */
    public static SdkSettings instance;

    private final SharedPreferences prefs;

    private SdkSettings(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Only the first context is kept for the settings, but CentralDataStore.initialize runs on
     * every call; it too creates its store only once.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new SdkSettings(context);
        }
        CentralDataStore.initialize();
    }

    public static void init(Context context) {
        initialize(context);
    }

    /**
     * apply() updates the in-memory values immediately and writes to disk asynchronously, so a
     * failed disk write is not reported here.
     */
    public synchronized void put(Key key, String value) {
        prefs.edit().putString(key.name(), value).apply();
    }

    public void saveValue(Key key, String value) {
        put(key, value);
    }

    public synchronized String get(Key key) {
        return prefs.getString(key.name(), null);
    }

    /**
     * -1 stands for both a missing and a non-numeric value: "abc" gives -1, "42" gives 42.
     */
    private long getLong(Key key) {
        String value = get(key);
        if (value == null) {
            return -1L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    public String getSchemaVersion() {
        String version = get(Key.SCHEMA_VERSION);
        return version != null ? version : SchemaVersion.Default;
    }

    /**
     * A stored name that matches no constant falls back to AUTO_OFF instead of throwing.
     */
    public GallevoDriveDetectionMode getDriveDetectionMode() {
        String mode = get(Key.DRIVE_DETECTION_MODE);
        if (mode == null) {
            return GallevoDriveDetectionMode.AUTO_OFF;
        }
        try {
            return GallevoDriveDetectionMode.valueOf(mode);
        } catch (IllegalArgumentException e) {
            return GallevoDriveDetectionMode.AUTO_OFF;
        }
    }

    /**
     * The constant's name is stored so that valueOf in getDriveDetectionMode can read it back; a
     * null mode throws here.
     */
    public void setDriveDetectionMode(GallevoDriveDetectionMode mode) {
        put(Key.DRIVE_DETECTION_MODE, mode.name());
    }

    /** Feature names kept comma-separated under FEATURE_FLAGS. */
    public FeatureFlags getFeatureFlags() {
        // Example: the value " a, ,b,a" gives {a, b}, because names are trimmed, empty pieces are
        // skipped and the set drops the duplicate.
        Set<String> enabled = new HashSet<>();
        String value = get(Key.FEATURE_FLAGS);
        if (value != null) {
            for (String name : value.split(",")) {
                if (!name.trim().isEmpty()) {
                    enabled.add(name.trim());
                }
            }
        }
        return new FeatureFlags(enabled);
    }

    /** Paired devices kept as a JSON array of {name, address}. */
    public List<PairedDevice> getPairedDevices() {
        List<PairedDevice> devices = new ArrayList<>();
        String value = get(Key.PAIRED_DEVICES);
        if (value == null) {
            return devices;
        }
        // One malformed item clears the whole list, so the caller gets all devices or none.
        try {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // A missing name becomes null through optString's fallback, and the address is
                // null only when its key is absent.
                devices.add(new PairedDevice(item.optString("name", null),
                        item.has("address") ? item.optString("address") : null));
            }
        } catch (JSONException e) {
            devices.clear();
        }
        return devices;
    }

    /**
     * A new object is parsed on every call, so edits to it are kept only after the matching save
     * method writes it back.
     */
    private JSONObject getJson(Key key) {
        String value = get(key);
        if (value != null) {
            try {
                return new JSONObject(value);
            } catch (JSONException ignored) {
                // An unreadable value counts as empty.
            }
        }
        return new JSONObject();
    }

    /** Device id -> connection start time of the bluetooth devices connected now. */
    public JSONObject getBluetoothDevicesJson() {
        return getJson(Key.BLUETOOTH_DEVICES);
    }

    public void saveBluetoothDevicesJson(JSONObject json) {
        put(Key.BLUETOOTH_DEVICES, json.toString());
    }

    /** Bluetooth address -> device id. */
    public JSONObject getBluetoothAddressMap() {
        return getJson(Key.BLUETOOTH_ADDRESS_MAP);
    }

    public void saveBluetoothAddressMap(JSONObject json) {
        put(Key.BLUETOOTH_ADDRESS_MAP, json.toString());
    }

    /** The last activity saved with its two timestamps, or null when none was saved. */
    public synchronized RecognizedActivity getLastActivity() {
        // The activity string alone decides whether null is returned; either timestamp reads as -1
        // when it is missing or unreadable.
        String activity = get(Key.LAST_ACTIVITY);
        if (activity == null) {
            return null;
        }
        return new RecognizedActivity(activity, getLong(Key.LAST_ACTIVITY_GENERATED_AT_TIMESTAMP),
                getLong(Key.LAST_ACTIVITY_TIMESTAMP));
    }

    /** Valid when the app's broadcast receiver class named at setup can be loaded. */
    public boolean isValid() {
        // A null, empty or unloadable class name makes the settings invalid.
        return canLoad(get(Key.BROADCAST_RECEIVER_CLASS));
    }

    /** Whether the app's notification provider class named at setup can be instantiated. */
    public boolean canCreateNotificationProvider(Context context) {
        String name = get(Key.NOTIFICATION_PROVIDER_CLASS);
        if (!canLoad(name)) {
            return false;
        }
        try {
            // canLoad first checks the name with the SDK's own class loader; here the class is
            // loaded through the context's loader and one instance is built with its no-argument
            // constructor and discarded. Any reflective failure or exception from that constructor
            // gives false.
            Class.forName(name, false, context.getClassLoader()).getDeclaredConstructor().newInstance();
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    private static boolean canLoad(String className) {
        if (className == null || className.isEmpty()) {
            return false;
        }
        try {
            // Passing false loads the class without running its static initializers.
            Class.forName(className, false, SdkSettings.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Timestamps are stored as decimal strings, the form getLong parses back.
     */
    public void setLastUploadTimestamp(long timestamp) {
        put(Key.LAST_UPLOAD_TIMESTAMP, String.valueOf(timestamp));
    }

    public void setLastResetConnectionsTimestamp(long timestamp) {
        put(Key.LAST_RESET_CONNECTIONS_TIMESTAMP, String.valueOf(timestamp));
    }

    public void setLastSdkHealthTimestamp(long timestamp) {
        put(Key.LAST_SDK_HEALTH_TIMESTAMP, String.valueOf(timestamp));
    }
}
