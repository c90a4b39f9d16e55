/*
 * Runs DriveWorker against a locally started back end with a signed-in parent, and expects
 * success. The worker is not enqueued. Instead, run builds it through the worker factory of the
 * app's own WorkManager configuration, so the app's dependency wiring is exercised, and then calls
 * startWork directly.
 */
package com.dallenia.safepath.family.core.workers;

import static org.junit.Assert.*;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.SignedIn;

import com.dallenia.safepath.family.core.data.model.VoiceMessage;
import com.dallenia.safepath.family.core.data.model.PayloadType;
import com.dallenia.safepath.family.core.data.repository.VoiceMessageRepository;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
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

/** The drive refresh the app schedules at start (AppInitializer "drive_worker_tag"), run as WorkManager runs it. */
@RunWith(RobolectricTestRunner.class)
public class DriveWorkerTest {

    private Application app;

    @Before
    public void signIn() throws Exception {
        // The host is cleared before the base URL is set to the address BackendServer.start()
        // returns.
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackEnd() {
        // Stopped after every test, so the next one starts a fresh server.
        BackendServer.stop();
    }

    @Test
    public void refreshesTheDrives() throws Exception {
        // Run with Data.EMPTY as its input.
        assertEquals(ListenableWorker.Result.success(), run(DriveWorker.class, Data.EMPTY));
    }

    /** Builds the worker with the factory of the app's WorkManager configuration and runs its work. */
    private ListenableWorker.Result run(Class<? extends ListenableWorker> type, Data input) throws Exception {
        // The cast needs the application to implement Configuration.Provider; otherwise the test
        // fails with a ClassCastException.
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        // One new single-thread executor serves both as the background executor and, wrapped, as
        // the task executor.
        Executor background = Executors.newSingleThreadExecutor();
        // Random work id, no tags, default runtime extras and run attempt 0; the last two
        // arguments are null.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                configuration.getWorkerFactory(), null, null);
        // WorkManager's createWorkerWithDefaultFallback asks the app's factory first, and if that
        // yields null it builds the class by reflection.
        ListenableWorker worker = configuration.getWorkerFactory().createWorkerWithDefaultFallback(app, type.getName(), parameters);
        com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        // If Wait.until gives up before the future is done, get waits one more second and then
        // throws TimeoutException.
        Wait.until(result::isDone);
        return result.get(1, TimeUnit.SECONDS);
    }
}
