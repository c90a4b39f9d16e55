/*
 * Matches connected bluetooth devices to paired ones in two full passes, so an address match for
 * any device wins over a name match for any device.
 */
package com.gallevo.sdk.internal;

import android.bluetooth.BluetoothDevice;

import java.util.List;

import shared.sdk.core.PairedDevice;

/** Finds which of the paired devices a connected bluetooth device is: by address, else by name. */
public final class DeviceMatchers {

    public static final DeviceMatchers instance = new DeviceMatchers();

    private DeviceMatchers() {
    }

    /**
     * Within a pass, list order of devices and then of paired entries decides. Empty lists or no
     * match give null.
     */
    public PairedDevice findMatch(List<PairedDevice> pairedDevices, List<BluetoothDevice> devices) {
        for (BluetoothDevice device : devices) {
            for (PairedDevice paired : pairedDevices) {
                if (paired.address != null && paired.address.equalsIgnoreCase(device.getAddress())) {
                    return paired;
                }
            }
        }
        for (BluetoothDevice device : devices) {
            String name = device.getName();
            for (PairedDevice paired : pairedDevices) {
                // Names match case-sensitively, and only for paired entries without an address.
                if (paired.address == null && paired.name != null && paired.name.equals(name)) {
                    return paired;
                }
            }
        }
        return null;
    }
}
