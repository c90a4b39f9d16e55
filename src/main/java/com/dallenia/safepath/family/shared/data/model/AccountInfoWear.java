/*
 * Wear payload tagged ACCOUNT_INFO_DATA_TYPE that carries a list of DeviceWear plus a timestamp;
 * the list is stored and returned as given.
 */
package com.dallenia.safepath.family.shared.data.model;

import java.util.ArrayList;

public class AccountInfoWear extends DataWearable {
    private ArrayList<DeviceWear> devices;

    public AccountInfoWear(String timestamp, ArrayList<DeviceWear> devices) {
        super("ACCOUNT_INFO_DATA_TYPE", timestamp);
        this.devices = devices;
    }

    public ArrayList<DeviceWear> getDevices() {
        return devices;
    }
}
