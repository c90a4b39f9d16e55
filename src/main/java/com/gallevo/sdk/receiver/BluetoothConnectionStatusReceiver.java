/*
 * Reacts to Bluetooth ACL connect and disconnect broadcasts for devices the user has paired with
 * the SDK. Broadcasts arrive through onReceiveIntent, which runs the work on TaskRunner with
 * directTrip false, or through onIntent, which passes the caller's directTrip; both end in
 * handleIntent. A device found in the paired list supplies a name and, on connect with directTrip
 * set, is reported to the trip component's connection tracker. When Bluetooth tracking is enabled
 * by the feature flags, a connect is passed to OrdinalCounter and a disconnect is saved as a
 * GallevoBluetoothDevice record and removed from the stored pending-device JSON.
 */
package com.gallevo.sdk.receiver;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import shared.platform.common.core.util.helpers.OrdinalCounter;
import shared.sdk.core.PairedDevice;
import shared.sdk.core.service.CentralDataStore;
import shared.sdk.core.service.FeatureFlags;
import shared.sdk.core.service.SdkSettings;
import shared.sdk.core.service.TaskRunner;
import shared.sdk.core.util.DriveDetectionChecker;

import com.gallevo.sdk.data.GallevoBluetoothDevice;
import com.gallevo.sdk.internal.DeviceMatchers;
import com.gallevo.sdk.internal.SdkManager;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Monitors bluetooth connection status of paired devices.
 */
public class BluetoothConnectionStatusReceiver extends ActivityReceiverBase {

    /**
     * Static entry that lets the anonymous Runnable in onReceiveIntent reach the private
     * handleIntent.
     */
    public static void dispatchIntent(BluetoothConnectionStatusReceiver receiver, Context context, Intent intent,
            boolean directTrip) {
        receiver.handleIntent(context, intent, directTrip);
    }

    private void handleIntent(final Context context, final Intent intent, boolean directTrip) {
        if (intent == null) {
            return;
        }

        // Without the BLUETOOTH permission the broadcast is ignored silently.
        if (!DriveDetectionChecker.hasPermission(context, Manifest.permission.BLUETOOTH)) {
            return;
        }

        long timestamp = TimeUtils.now();
        String action = intent.getAction();
        // Only ACL connect and disconnect actions are handled; any other action does nothing.
        if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)
                || BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            boolean connected = BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction());
            BluetoothDevice bluetoothDevice = (BluetoothDevice)
                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (bluetoothDevice != null) {
                String mac = bluetoothDevice.getAddress();
                SdkSettings.initialize(context);
                SdkSettings sdkSettings = SdkSettings.instance;
                FeatureFlags featureFlags = sdkSettings.getFeatureFlags();
                List<PairedDevice> deviceIdentifiers =
                        sdkSettings.getPairedDevices();
                String deviceName = null;

                // Name matching needs at least one paired device; with none, or with no match,
                // deviceName stays null but the tracking steps below still run for the raw device.
                if (!deviceIdentifiers.isEmpty()) {
                    List<BluetoothDevice> bluetoothDevices = Collections.singletonList(bluetoothDevice);
                    PairedDevice matchingDevice =
                            DeviceMatchers.instance.findMatch(deviceIdentifiers, bluetoothDevices);
                    if (matchingDevice != null) {
                        deviceName = matchingDevice.name;
                        OrdinalCounter.log("BluetoothConnectionStatusReceiver",
                            "handleIntent",
                            "%s %s: %s (%s)",
                            (connected ? "Connected to" : "Disconnected from"),
                            deviceName,
                            mac,
                            bluetoothDevice.getName()
                        );
                        // Only a connect seen with directTrip true reaches the connection tracker,
                        // so it never happens through onReceiveIntent, which always passes false.
                        if (connected && directTrip) {
                            SdkManager gallevo = SdkManager.from(context);
                            if (gallevo != null) {
                                gallevo
                                    .getTripComponent()
                                    .bluetoothModule
                                    .connectionTracker
                                    .onDeviceConnected(matchingDevice.name);
                            }
                        }
                    }
                }

                // Tracking runs for any ACL device, matched or not, and passes the possibly null
                // deviceName on connect.
                if (OrdinalCounter.isBluetoothTracking(featureFlags)) {
                    if (connected) {
                        OrdinalCounter.notifyBluetoothConnected(
                                context, bluetoothDevice, timestamp, deviceName);
                    } else {
                        SdkSettings.initialize(context);
                        CentralDataStore dataStore = CentralDataStore.instance;
                        try {
                            JSONObject bluetoothDevicesJson =
                                    sdkSettings.getBluetoothDevicesJson();
                            JSONObject bluetoothAddressMap =
                                    sdkSettings.getBluetoothAddressMap();
                            // Look up the stored id for this MAC address, then the device id saved
                            // under that id; if either key is missing a JSONException skips the
                            // save and is logged.
                            String zdId = bluetoothAddressMap.getString(bluetoothDevice.getAddress());
                            long deviceId = bluetoothDevicesJson.getLong(zdId);
                            int deviceType;
                            int majorClass;
                            // The major class goes into deviceType and the full device class into
                            // majorClass, in that order for the constructor; both are -1 when the
                            // device reports no Bluetooth class.
                            if (bluetoothDevice.getBluetoothClass() != null) {
                                deviceType =
                                    bluetoothDevice
                                        .getBluetoothClass()
                                        .getMajorDeviceClass();
                                majorClass =
                                    bluetoothDevice
                                        .getBluetoothClass()
                                        .getDeviceClass();
                            } else {
                                deviceType = -1;
                                majorClass = -1;
                            }
                            GallevoBluetoothDevice gallevoBluetoothDevice = new GallevoBluetoothDevice(
                                deviceId,
                                timestamp,
                                zdId,
                                deviceType,
                                majorClass
                            );
                            gallevoBluetoothDevice.timestamp = timestamp;
                            OrdinalCounter.log("CentralDataStore", "saveBluetoothDeviceInfo", "Saving BluetoothDeviceInfo");
                            dataStore.saveRecord(gallevoBluetoothDevice);
                            // The disconnected device no longer has a pending entry.
                            bluetoothDevicesJson.remove(zdId);
                            // Persist the trimmed JSON, so a later disconnect of the same device
                            // finds no entry and the lookup above throws.
                            sdkSettings.saveBluetoothDevicesJson(bluetoothDevicesJson);
                        } catch (JSONException e) {
                            OrdinalCounter.logException("BluetoothManager", "updateDisconnectedBluetoothDeviceInfo",
                                e,
                                "Bluetooth disconnection update failed for " + bluetoothDevice.getName() + " at: " + timestamp
                            );
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onIntent(Context context, Intent intent, boolean directTrip) {
        // Runs on the caller's thread with the caller's directTrip, unlike onReceiveIntent.
        handleIntent(context, intent, directTrip);
    }

    @Override
    public void onReceiveIntent(final Context context, final Intent intent) {
        // Work runs through TaskRunner rather than on the broadcast thread, and directTrip is
        // always false on this path.
        TaskRunner.execute(context, new Runnable() {
            @Override
            public void run() {
                dispatchIntent(BluetoothConnectionStatusReceiver.this, context, intent, false);
            }
        });
    }
}
