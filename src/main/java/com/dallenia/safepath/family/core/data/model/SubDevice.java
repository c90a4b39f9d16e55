package com.dallenia.safepath.family.core.data.model;

/**
 * The hardware behind a single-purpose device (wearable, tracker, router). SubDeviceTypeAdapter
 * reads and writes the subclass that getType() names.
 */
public class SubDevice {
    private DeviceType type;
    private String name;
    private String firmwareVersion;
    /** Who made the device (shown in the device lists). */
    private Manufacturer manufacturer;
    /** The sub-device's id at its provider (e.g. a linked account's device id). */
    private String id;
    /** Free-form device facts the server sends (e.g. "hasLocateCommand"). */
    private java.util.Map<String, Object> info = new java.util.HashMap<>();

    public DeviceType getType() {
        return type;
    }

    public void setType(DeviceType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public Manufacturer getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(Manufacturer manufacturer) {
        this.manufacturer = manufacturer;
    }

    public java.util.Map<String, Object> getInfo() {
        return info;
    }

    public void setInfo(java.util.Map<String, Object> info) {
        this.info = info;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
