/*
 * Stateless Dagger factory, shared through InstanceHolder, whose get() constructs a new
 * DeviceClient on each call.
 */
package com.dallenia.safepath.family.core.di.module;

import device.DeviceClient;

public final class DeviceClientProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final DeviceClientProvider INSTANCE = new DeviceClientProvider();
    }

    @Override
    public Object get() {
        return new DeviceClient();
    }
}
