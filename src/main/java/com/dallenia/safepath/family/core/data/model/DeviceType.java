package com.dallenia.safepath.family.core.data.model;

/**
 * The kind of a device. Each kind names the DeviceData subclass its "data" object is read as
 * (DeviceTypeAdapter deserializes "data" with getDeviceDataClass()).
 */
public enum DeviceType {
    SmartPhone(SmartPhoneData.class),
    Wearable(SingleDeviceData.class),
    FeaturePhone(SmartPhoneData.class),
    Tracker(SingleDeviceData.class),
    Router(RouterData.class),
    ProfileDevice(ProfileDeviceData.class),
    Vehicle(SingleDeviceData.class),
    Thermostat(SingleDeviceData.class),
    SmokeCoAlarm(SingleDeviceData.class),
    Camera(SingleDeviceData.class);

    private final Class<? extends DeviceData> deviceDataClass;

    DeviceType(Class<? extends DeviceData> deviceDataClass) {
        this.deviceDataClass = deviceDataClass;
    }

    public Class<? extends DeviceData> getDeviceDataClass() {
        return deviceDataClass;
    }
}
