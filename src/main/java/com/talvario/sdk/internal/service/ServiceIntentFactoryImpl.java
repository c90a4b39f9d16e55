/*
 * Points an intent at the trip-recording service component returned by
 * ServiceComponentNameProvider. When no intent is given, it creates one with the
 * trip-start-detected action. A caller's intent is changed in place and the same object is
 * returned.
 */
package com.talvario.sdk.internal.service;

import android.content.ComponentName;
import android.content.Intent;

import com.talvario.sdk.CLog;
import com.talvario.sdk.ServiceComponentNameProvider;

public final class ServiceIntentFactoryImpl implements ServiceIntentFactory {
    @Deprecated
    public static final String TAG = "ServiceIntentFactory";

    private final ServiceComponentNameProvider componentNameProvider;

    public ServiceIntentFactoryImpl(ServiceComponentNameProvider componentNameProvider) {
        this.componentNameProvider = componentNameProvider;
    }

    @Override
    public Intent createIntent(Intent intent) {
        // A null argument falls back to a new intent with the trip-start-detected action, so the
        // method never returns null.
        if (intent == null) {
            intent = new Intent("com.talvario.action.ACTION_TRIP_START_DETECTED");
        }

        ComponentName componentName = this.getTripRecordingComponent();
        intent.setComponent(componentName);
        return intent;
    }

    private final ComponentName getTripRecordingComponent() {
        ComponentName componentName = componentNameProvider.getTripRecordingService();

        // Calling toString means a null component from the provider throws NullPointerException
        // here, before setComponent is reached.
        CLog.di("ServiceIntentFactory", "Trip Recording Service component", componentName.toString());

        return componentName;
    }
}
