/*
 * Runs one of two tasks as a Callable, chosen by constructor. Mode 0 returns a MeasurementClient's
 * app instance id for the given AppMetadata, or null unless analytics storage consent is granted;
 * mode 1 wraps a new AppTask for the context and key in a ListenableTask.
 */
package app.analytics.tasks;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.net.host.ListenableTask;

public final class AnalyticsCallable implements Callable<Object> {
    // Selects which task this instance runs: 0 looks up the app instance id, 1 builds a task.
    public final int mode;
    public final Object owner;
    /**
     * In mode 0 owner is the MeasurementClient and request the AppMetadata; mode 1 swaps roles, so
     * request holds the AppContext and owner the key string.
     */
    public final Object request;

    public AnalyticsCallable(MeasurementClient service, AppMetadata metadata) {
        mode = 0;
        owner = service;
        request = metadata;
    }

    public AnalyticsCallable(AppContext context, String pipelineKey) {
        mode = 1;
        request = context;
        owner = pipelineKey;
    }

    @Override
    public Object call() {
        switch (mode) {
            case 0 -> {
                MeasurementClient service = (MeasurementClient) owner;
                AppMetadata metadata = (AppMetadata) request;
                // A null app id throws NullPointerException here, before any consent lookup.
                Objects.requireNonNull(metadata.appId, "null reference");
                ConsentSettings current = service.consentSettingsFor(metadata.appId);
                ConsentType analytics = ConsentType.ANALYTICS_STORAGE;
                // Both the stored settings and the app's own consent string must grant analytics storage.
                if (current.isGranted(analytics)
                        && ConsentSettings.fromPolicy(((AppMetadata) request).consentString).isGranted(analytics)) {
                    return ((MeasurementClient) owner).getAppInstanceId((AppMetadata) request).getId();
                }
                ((MeasurementClient) owner).getLogger().debug
                        .log("Analytics storage consent denied. Returning null app instance id");
                return null;
            }
            // Any mode other than 0 ends up here; the constructors only ever set 0 or 1.
            default -> {
                AppContext context = (AppContext) request;
                String pipelineKey = (String) owner;
                return new ListenableTask(new AppTask(context, pipelineKey));
            }
        }
    }
}
