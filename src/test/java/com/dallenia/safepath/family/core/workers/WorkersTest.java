package com.dallenia.safepath.family.core.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import com.dallenia.safepath.family.core.data.service.AppSettings;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Wait;

/** The app's workers, each built by the app's WorkManager configuration and run as WorkManager runs it. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {

    private Application app;

    @Before
    public void startBackEnd() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void syncWorkerStartsTheSyncService() throws Exception {
        assertEquals(ListenableWorker.Result.success(), run(SyncWorker.class));
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals("com.dallenia.safepath.family.core.services.foreground.circle.SyncForegroundService",
                started.getComponent().getClassName());
    }

    @Test
    public void clientConfigurationWorkerFetchesTheConfigurationSignedOutAndAgainAfterAnEdit() throws Exception {
        // No one is signed in: the state in which the start (BaseApplication) and a sign-out queue this worker.
        AppSettings settings = (AppSettings) BaseApplication.getInstance().component.appSettingsProvider.get();
        BackendServer.seed(null, "config", "clientconfiguration", "{\"general\":{\"passwordMinimumLength\":8}}");
        assertEquals(ListenableWorker.Result.success(), run(ClientConfigurationWorker.class));
        assertEquals(8, settings.getMaxChildren());

        // The second refresh, of a configuration edited on the back end (neither names a tenantResourcesBaseUrl).
        BackendServer.seed(null, "config", "clientconfiguration", "{\"general\":{\"passwordMinimumLength\":10}}");
        assertEquals(ListenableWorker.Result.success(), run(ClientConfigurationWorker.class));
        assertEquals(10, settings.getMaxChildren());
    }

    /** Builds the worker with the factory of the app's WorkManager configuration and runs its work. */
    private ListenableWorker.Result run(Class<? extends ListenableWorker> type) throws Exception {
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        Executor background = Executors.newSingleThreadExecutor();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                configuration.getWorkerFactory(), null, null);
        ListenableWorker worker = configuration.getWorkerFactory()
                .createWorkerWithDefaultFallback(app, type.getName(), parameters);
        com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        // Parts of the work answer on the main thread: let it run while the work goes on.
        Wait.until(result::isDone);
        return result.get(1, TimeUnit.SECONDS);
    }
}
