/*
 * Resolves the trip recording service's component name by asking the supplied
 * InternalConfiguration for the entry keyed by AppConfiguration.TRIP_RECORDING_SERVICE, on every
 * call and with no caching.
 */
package com.talvario.sdk;

import android.content.ComponentName;

public final class ServiceComponentNameProviderImpl implements ServiceComponentNameProvider {
    private final InternalConfiguration internalConfiguration;

    @Override
    public ComponentName getTripRecordingService() {
        ComponentName name = this.internalConfiguration.getComponentName(AppConfiguration.TRIP_RECORDING_SERVICE);
        return name;
    }

    public ServiceComponentNameProviderImpl(InternalConfiguration internalConfiguration) {
        this.internalConfiguration = internalConfiguration;
    }
}
