/*
 * Adapts the platform BluetoothAdapter to CmtBluetoothAdapter, forwarding the deprecated LE scan
 * calls and turning each found BluetoothDevice into a CmtBluetoothDeviceImpl. The callbacks map
 * ties each SDK callback to its platform wrapper, and both scan methods lock the instance so the
 * map stays in step with the start or stop.
 */
package com.talvario.sdk.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone's own Bluetooth adapter. Each SDK callback is wrapped once, so stopLeScan stops the
 * scan that startLeScan started with the same callback.
 */
public class CmtBluetoothAdapterImpl implements CmtBluetoothAdapter {

    private final BluetoothAdapter adapter;
    private final Map<LeScanCallback, BluetoothAdapter.LeScanCallback> callbacks = new HashMap<>();

    public CmtBluetoothAdapterImpl(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isEnabled() {
        return adapter.isEnabled();
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    @Override
    public synchronized boolean startLeScan(final LeScanCallback callback) {
        BluetoothAdapter.LeScanCallback wrapped = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                // Each result gets a new wrapper; wrappers of the same device still compare equal,
                // since equality goes by the platform device.
                callback.onLeScan(new CmtBluetoothDeviceImpl(device), rssi, scanRecord);
            }
        };
        // Stored before the scan starts and kept even if startLeScan returns false; only
        // stopLeScan removes it.
        callbacks.put(callback, wrapped);
        return adapter.startLeScan(wrapped);
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    @Override
    public synchronized void stopLeScan(LeScanCallback callback) {
        // A callback never started, or already stopped, finds no wrapper and nothing happens.
        BluetoothAdapter.LeScanCallback wrapped = callbacks.remove(callback);
        if (wrapped != null) adapter.stopLeScan(wrapped);
    }
}
