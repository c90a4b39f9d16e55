package com.talvario.sdk;

import com.talvario.sdk.internal.service.ForegroundServiceLauncher;
import com.talvario.sdk.internal.service.ServiceIntentFactory;
import com.talvario.sdk.internal.service.ServiceStarter;

/**
 * Holds the service-starting collaborators built once in SdkComponentImpl.initialize and shared
 * across the SDK.
 */
public interface SdkComponent {
    /**
     * Returns the {@link ServiceStarter} instance.
     */
    ServiceStarter getServiceStarter();

    /**
     * Returns the {@link ForegroundServiceLauncher} instance.
     */
    ForegroundServiceLauncher getServiceLauncher();

    /**
     * Returns the {@link ServiceIntentFactory} instance.
     */
    ServiceIntentFactory getServiceIntentFactory();
}
