/*
 * Runs the whitelist download worker against the BackendServer back end with a signed-in V5
 * session, creating it through the factory in the app's WorkManager configuration. The test checks
 * that the worker succeeds within 10 seconds and leaves whitelist.zip in the update folder. setUp
 * points ApiUrls at the newly started server before signing in, and tearDown stops the server
 * after each test.
 */
package com.dallenia.safepath.family.core.workers.localvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import java.io.File;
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

import parentalcontrol.V5Session;

/**
 * The whitelist download the app schedules at start (AppInitializer, WORKER_TYPE_UNIQUE): the back end's
 * whitelist update is written to the VPN's update folder as whitelist.zip.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadWhitelistWorkerTest {

    @Before
    public void setUp() throws Exception {
        // The URL returned by BackendServer.start() becomes the API base URL, so the worker's
        // download requests go to this server.
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void writesTheWhitelistUpdate() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        Executor background = Executors.newSingleThreadExecutor();
        // Marks the run with the unique worker type.
        Data input = new Data.Builder().putString("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE").build();
        // Both executors wrap the same single-thread executor, and the factory from the
        // configuration is passed along, as in a WorkManager-built run.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                configuration.getWorkerFactory(), null, null);
        ListenableWorker worker = configuration.getWorkerFactory().createWorkerWithDefaultFallback(app,
                DownloadWhitelistWorker.class.getName(), parameters);
        // startWork gives a future. get waits up to 10 seconds and throws a TimeoutException past
        // that limit.
        ListenableWorker.Result result = worker.startWork().get(10, TimeUnit.SECONDS);

        assertEquals(ListenableWorker.Result.success(), result);
        // The data dir comes from the dynamic update manager, so the expected path follows that
        // manager's own folder.
        String dataDir = BaseApplication.getInstance().component.dynamicUpdateManagerProvider.get().getDataDir();
        // The whitelist archive must exist as a regular file at ixviNo/whitelist.zip under the
        // data dir.
        assertTrue(new File(dataDir, "ixviNo/whitelist.zip").isFile());
    }
}
