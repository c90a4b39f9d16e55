package com.dallenia.safepath.family.core.data.model;

import java.util.List;
import java.util.Objects;

import app.common2.DeviceSelector;

/**
 * A profile together with the devices assigned to it, as the family hub, the profile cards and the
 * safe zones list them (ProfileService.getProfilesWithDevices, ProfileDeviceGrouper).
 */
public final class ProfileWithDevices {
    private final Profile profile;
    private final List<Device> devices;

    public ProfileWithDevices(Profile profile, List<Device> devices) {
        this.profile = profile;
        this.devices = devices;
    }

    public Profile getProfile() {
        return profile;
    }

    public List<Device> getDevices() {
        return devices;
    }

    /** The device marked default, or null when the profile has none. */
    public Device getDefaultDevice() {
        for (Device device : devices) {
            if (device.isDefault()) {
                return device;
            }
        }
        return null;
    }

    /** The device whose location stands for the profile, picked by the selector's rules. */
    public Device getLocationDevice(DeviceSelector selector) {
        return selector.selectDevice(devices);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfileWithDevices)) {
            return false;
        }
        ProfileWithDevices other = (ProfileWithDevices) o;
        return Objects.equals(profile, other.profile) && Objects.equals(devices, other.devices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(profile, devices);
    }

    @Override
    public String toString() {
        return "ProfileWithDevices(profile=" + profile + ", devices=" + devices + ")";
    }
}
