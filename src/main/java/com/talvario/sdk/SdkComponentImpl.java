/*
 * Builds and holds the process-wide SdkComponent, which hands out the service starter, the
 * foreground service launcher and the service intent factory. initialize(Context) first reads the
 * app and internal configuration. It then wires a component name provider into the intent factory,
 * the factory into the starter, and the starter into the launcher. The result is stored in the
 * static instance field through the INSTANCE singleton. Until an initialize call runs, getInstance
 * returns null, and each later call replaces the stored component.
 */
package com.talvario.sdk;

import android.content.Context;
import android.os.Build;

import com.talvario.sdk.internal.service.AlwaysLaunchingForegroundServiceLauncher;
import com.talvario.sdk.internal.service.Android12ForegroundServiceLauncher;
import com.talvario.sdk.internal.service.Android12ForegroundServiceUnblocker;
import com.talvario.sdk.internal.service.ForegroundServiceLauncher;
import com.talvario.sdk.internal.service.ServiceIntentFactory;
import com.talvario.sdk.internal.service.ServiceIntentFactoryImpl;
import com.talvario.sdk.internal.service.ServiceStarter;
import com.talvario.sdk.internal.service.ServiceStarterImpl;
import com.talvario.sdk.types.Configuration;

public final class SdkComponentImpl {
    public static SdkComponent instance;
    public static final SdkComponentImpl INSTANCE = new SdkComponentImpl();

    private SdkComponentImpl() {}

    public final SdkComponent getInstance() {
        return instance;
    }

    public final void setInstance(SdkComponent instance) {
        SdkComponentImpl.instance = instance;
    }

    public static final void initialize(SdkComponent sdkComponent) {
        INSTANCE.setInstance(sdkComponent);
    }

    private final ForegroundServiceLauncher createLauncher(Context context, ServiceStarter serviceStarter, boolean isFailFastEnabled) {
        // Both checks must pass: the device must run Android 12 or newer, and the app must target
        // Android 12 or newer. For example, a device on API 31 running an app that targets API 30
        // falls through to AlwaysLaunchingForegroundServiceLauncher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S) {
            Android12ForegroundServiceUnblocker unblocker = new Android12ForegroundServiceUnblocker(context, new ForegroundLauncherTriggerReceiver());
            return new Android12ForegroundServiceLauncher(context, unblocker, serviceStarter, isFailFastEnabled);
        }

        return new AlwaysLaunchingForegroundServiceLauncher(serviceStarter);
    }

    public static final void initialize(final Context context) {
        final Configuration configuration = AppConfiguration.getConfiguration(context);
        final InternalConfiguration internalConfiguration = InternalConfiguration.get(context);
        ServiceComponentNameProviderImpl componentNameProvider = new ServiceComponentNameProviderImpl(internalConfiguration);
        final ServiceIntentFactoryImpl serviceIntentFactory = new ServiceIntentFactoryImpl(componentNameProvider);
        final ServiceStarterImpl serviceStarter = new ServiceStarterImpl(context, configuration, serviceIntentFactory);
        initialize(new SdkComponent() {
            private final ServiceStarter starter;
            private final ForegroundServiceLauncher launcher;
            private final ServiceIntentFactory intentFactory;

            @Override
            public ServiceStarter getServiceStarter() {
                return this.starter;
            }

            @Override
            public ForegroundServiceLauncher getServiceLauncher() {
                return this.launcher;
            }

            @Override
            public ServiceIntentFactory getServiceIntentFactory() {
                return this.intentFactory;
            }

            {
                // The instance initializer assigns the three final fields when the anonymous
                // component is constructed. The launcher is therefore created once per initialize
                // call and shared by every caller of getServiceLauncher.
                this.starter = serviceStarter;
                this.launcher = SdkComponentImpl.INSTANCE.createLauncher(context, serviceStarter, internalConfiguration.isFailFastEnabled());
                this.intentFactory = serviceIntentFactory;
            }
        });
    }

}
