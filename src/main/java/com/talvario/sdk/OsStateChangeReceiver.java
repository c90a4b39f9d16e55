/*
 * Reacts to power, battery, boot and Bluetooth audio connection broadcasts by updating the SDK's
 * battery, stillness and Bluetooth scan components. A broadcast that arrives before SDK
 * initialization, or that lacks a context or action, is dropped. Power and Bluetooth connection
 * changes mark the user as not still and restart Bluetooth scanning with a reason naming the
 * event, and Bluetooth changes also unblock the foreground service guard and hand connected or
 * disconnected devices to BluetoothDeviceHandler. Battery low or okay updates the battery monitor
 * and restarts scanning; boot only discards the stored battery point.
 */
package com.talvario.sdk;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talvario.sdk.internal.types.BtScanRestart;

public class OsStateChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Checked first so that no SDK singleton is touched before initialization.
        if (!Sdk.isInitialized()) {
            Log.w("OsStateChangeReceiver", "SDK is not initialized");
            return;
        }
        if ((intent != null) && (null != context) && (null != intent.getAction())) {

            Context appContext = context.getApplicationContext();
            String action = intent.getAction();
            CLog.v("OsStateChangeReceiver", "onReceive " + action);

            switch (action) {
                case Intent.ACTION_POWER_CONNECTED:
                case Intent.ACTION_POWER_DISCONNECTED:
                    StillnessDetector.get(appContext).setNotStill(StillnessDetector.Trigger.POWER);

                    BgTripReceiver.poke("OsStateChangeReceiver", appContext);
                    // Both power actions share one branch and the restart reason follows the
                    // action; for example ACTION_POWER_DISCONNECTED yields POWER_DISCONNECTED and
                    // also discards the battery point.
                    boolean connecting = Intent.ACTION_POWER_CONNECTED.equals(action);
                    BtScanBootstraper.get(appContext).restart(connecting?BtScanRestart.POWER_CONNECTED : BtScanRestart.POWER_DISCONNECTED);
                    if (!connecting) {
                        // when unplugged, clear BatteryMonitor
                        BatteryMonitor.get(appContext).discardBatteryPoint();
                    }
                    break;
                // Battery low and battery okay differ only in the flag value passed and the
                // restart reason.
                case Intent.ACTION_BATTERY_LOW:
                    BatteryMonitor.get(appContext).setBatteryLow(true);
                    BatteryMonitor.get(appContext).checkBatteryLevel(true);
                    BtScanBootstraper.get(appContext).restart(BtScanRestart.BATTERY_LOW);

                    break;
                case Intent.ACTION_BATTERY_OKAY:
                    BatteryMonitor.get(appContext).setBatteryLow(false);
                    BatteryMonitor.get(appContext).checkBatteryLevel(true);
                    BtScanBootstraper.get(appContext).restart(BtScanRestart.BATTERY_OK);
                    break;
                case Intent.ACTION_BOOT_COMPLETED: {
                    BatteryMonitor.get(appContext).discardBatteryPoint();
                    break;
                }
                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                    StartServiceGuard.get(appContext).unblockStartForegroundService(action);
                    CLog.v("OsStateChangeReceiver", "Received " + action);
                    // This branch builds its own environment and scan context and hands them to
                    // the scan bootstrapper and the device handler, while the other branches use
                    // the context-only get.
                    DefaultCoreEnv coreEnv = new DefaultCoreEnv(appContext);
                    BtScanContext btScanContext = new BtScanContext(appContext);
                    // The headset action yields BLUETOOTH_HEADSET and the A2DP action yields
                    // BLUETOOTH_A2DP.
                    BtScanBootstraper.get(coreEnv, btScanContext).restart(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action) ? BtScanRestart.BLUETOOTH_HEADSET : BtScanRestart.BLUETOOTH_A2DP);
                    // a Bluetooth connection change marks the user as not still
                    StillnessDetector.get(appContext).setNotStill(StillnessDetector.Trigger.BT_AUTO);

                    // Process Bluetooth device connected states:
                    try {
                        // A missing state extra reads as -1, which matches neither case, so only
                        // connected and disconnected states reach the device handler and
                        // intermediate states are skipped.
                        int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                        if ((state == BluetoothProfile.STATE_CONNECTED) || (state == BluetoothProfile.STATE_DISCONNECTED)) {
                            Bundle extras = intent.getExtras();
                            // Reaching this line means a state extra was read, so the extras
                            // bundle exists here.
                            BluetoothDevice device = (BluetoothDevice) extras.getParcelable(BluetoothDevice.EXTRA_DEVICE);
                            if (device != null) {
                                CLog.d("OsStateChangeReceiver", "Bt device " + ((state == BluetoothProfile.STATE_CONNECTED) ? "connected" : "disconnected"));
                                BluetoothDeviceHandler.get(coreEnv, btScanContext).onConnectionStateChanged(state, device);
                            } else {
                                CLog.w("OsStateChangeReceiver", action + " null device state=" + state);
                            }
                        }
                    } catch (Exception e) {
                        // An exception from the extras or the handler is logged, so onReceive
                        // itself does not throw.
                        CLog.e("OsStateChangeReceiver", action, e);
                    }
                    break;
                // Any other action is only logged.
                default:
                    CLog.d("OsStateChangeReceiver", "Unexpected action=" + action);
                    break;
            }
        }
    }
}
