/*
 * Records how a device was provisioned: a ProvisionType, a DeviceType and a Manufacturer, each set
 * and read through plain accessors. equals compares all three with ==, so two values are equal
 * only when each field holds the same instance, as enum constants do, and hashCode uses the same
 * three fields.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class Provision {

    private ProvisionType type;
    private DeviceType deviceType;
    private Manufacturer manufacturer;

    public DeviceType getDeviceType() {
        return this.deviceType;
    }

    public ProvisionType getType() {
        return this.type;
    }

    public Manufacturer getManufacturer() {
        return this.manufacturer;
    }

    public void setType(ProvisionType type) {
        this.type = type;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setManufacturer(Manufacturer manufacturer) {
        this.manufacturer = manufacturer;
    }

    @Override
    public String toString() {
        return "Provision{" +
                "type=" + type +
                ", deviceType=" + deviceType +
                ", manufacturer=" + manufacturer +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // No null check is needed on the fields, because == treats two nulls as equal.
        Provision provision = (Provision) o;
        return type == provision.type &&
                deviceType == provision.deviceType &&
                manufacturer == provision.manufacturer;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, deviceType, manufacturer);
    }
}
