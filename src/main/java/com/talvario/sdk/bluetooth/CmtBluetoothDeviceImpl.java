/*
 * Wraps a platform BluetoothDevice so SDK code can use it through CmtBluetoothDevice; address,
 * name, equality and hash all come from the wrapped device.
 */
package com.talvario.sdk.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

/**
 * A device found by the phone's own Bluetooth.
 */
public class CmtBluetoothDeviceImpl implements CmtBluetoothDevice {

    private final BluetoothDevice device;

    public CmtBluetoothDeviceImpl(BluetoothDevice device) {
        this.device = device;
    }

    /**
     * Gives the platform device back to code that needs the Android object itself.
     */
    public BluetoothDevice getDevice() {
        return device;
    }

    @Override
    public String getAddress() {
        return device.getAddress();
    }

    @SuppressLint("MissingPermission")
    @Override
    public String getName() {
        return device.getName();
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another CmtBluetoothDeviceImpl whose wrapped device is equal, never to a
        // mock with the same address.
        return o instanceof CmtBluetoothDeviceImpl && device.equals(((CmtBluetoothDeviceImpl) o).device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @Override
    public String toString() {
        // Shows only the address, so building the string never calls getName.
        return "CmtBluetoothDevice{" + device.getAddress() + "}";
    }
}
