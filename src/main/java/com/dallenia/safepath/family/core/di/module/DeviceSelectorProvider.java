/*
 * Stateless Dagger factory, shared through InstanceHolder, whose get() constructs a new
 * app.device.DeviceSelector on each call.
 */
package com.dallenia.safepath.family.core.di.module;

import app.device.DeviceSelector;

public final class DeviceSelectorProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final DeviceSelectorProvider INSTANCE = new DeviceSelectorProvider();
    }

    @Override
    public Object get() {
        return new DeviceSelector();
    }
}
