/*
 * Adapts the platform BluetoothManager to the CmtBluetoothManager interface by wrapping its
 * adapter and devices in Cmt wrapper types. The adapter wrapper is built once under a lock and
 * cached. If the platform returns no adapter, null is returned and the lookup is retried on the
 * next call.
 */
package com.talvario.sdk.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;

import java.util.ArrayList;
import java.util.List;

public class CmtBluetoothManagerImpl implements CmtBluetoothManager {
    private final BluetoothManager bluetoothManager;
    private final Object lock = new Object();
    private CmtBluetoothAdapter cachedAdapter;
    public CmtBluetoothManagerImpl(BluetoothManager manager) {
        bluetoothManager = manager;
    }

    @Override
    public CmtBluetoothAdapter getAdapter() {
        synchronized (lock) {
            if (cachedAdapter == null) {
                BluetoothAdapter adapter = bluetoothManager.getAdapter();
                if (adapter != null) {
                    cachedAdapter = new CmtBluetoothAdapterImpl(adapter);
                }
            }
        }
        return cachedAdapter;
    }

    @SuppressLint("MissingPermission")
    @Override
    public List<CmtBluetoothDevice> getConnectedDevices(int profile) {
        List<BluetoothDevice> devices = bluetoothManager.getConnectedDevices(profile);

        // Each platform device gets a new wrapper, and the list is presized to the source size.
        ArrayList<CmtBluetoothDevice> returnDevices = new ArrayList<>(devices.size());

        for (BluetoothDevice device : devices) {
            returnDevices.add(new CmtBluetoothDeviceImpl(device));
        }

        return returnDevices;
    }

    @Override
    public int getConnectionState(CmtBluetoothDevice device, int profile) {
        // Only devices created by CmtBluetoothDeviceImpl can be unwrapped here; any other
        // implementation fails the cast with ClassCastException.
        BluetoothDevice bt = ((CmtBluetoothDeviceImpl)device).getDevice();
        return bluetoothManager.getConnectionState(bt, profile);
    }
}
