/*
 * Keeps the set of Bluetooth device addresses reported connected and pokes background trip
 * detection when an address newly connects. There is one instance per process, built from the scan
 * context's context.
 */
package com.talvario.sdk;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Follows the Bluetooth audio devices (headset, A2DP) that connect and disconnect, as
 * OsStateChangeReceiver reports them: keeps the addresses connected now, and a new connection
 * (often the car's audio) pokes background trip detection.
 */
public final class BluetoothDeviceHandler {

    private static final String TAG = "BluetoothDeviceHandler";

    private static BluetoothDeviceHandler instance;

    private final Context context;
    private final Set<String> connected = new HashSet<>();

    private BluetoothDeviceHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The first call's scan context supplies the context; later calls return that same instance.
     */
    public static synchronized BluetoothDeviceHandler get(CoreEnv env, BtScanContext scanContext) {
        if (instance == null) {
            instance = new BluetoothDeviceHandler(scanContext.context);
        }
        return instance;
    }

    public void onConnectionStateChanged(int state, BluetoothDevice device) {
        String address = device.getAddress();
        boolean added;
        synchronized (connected) {
            // Any state other than STATE_CONNECTED removes the address. add returns false for an
            // address already held, so a repeated connect does not poke again.
            if (state == BluetoothProfile.STATE_CONNECTED) {
                added = connected.add(address);
            } else {
                connected.remove(address);
                added = false;
            }
        }
        CLog.d(TAG, "state=" + state + " connected=" + getConnectedCount());
        // The poke runs outside the lock.
        if (added) {
            BgTripReceiver.poke(TAG + " connected", context);
        }
    }

    public int getConnectedCount() {
        synchronized (connected) {
            return connected.size();
        }
    }
}
