package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Device;

/**
 * Runs when this phone's device data was patched: the server's device is already stored, so the
 * screens are told the devices changed.
 */
public final class DeviceUpdateHandler implements io.reactivex.rxjava3.functions.Consumer<Device> {
    public final DeviceServiceImpl service;

    public DeviceUpdateHandler(DeviceServiceImpl service) {
        this.service = service;
    }

    @Override
    public void accept(Device device) {
        service.onDevicesChanged();
    }
}
