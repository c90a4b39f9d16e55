/*
 * Runs the Home Base firmware download worker against seeded back-end config and checks what it
 * leaves behind. A signed-in parent is set up before each test, and the back end is stopped after
 * it. The test seeds a firmware image and its service version, then creates the worker through the
 * factory in the app's WorkManager configuration, so its dependencies arrive as they would in the
 * app. It waits up to 20 seconds for the run, then checks the image bytes in the files directory
 * and the version that the firmware upgrade manager reports.
 */
package com.dallenia.safepath.family.core.workers.homebase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.resources4.BaseApplication;
import backend.BackendServer;
import testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The firmware download the app schedules once signed in keeps the back end's newer Home Base firmware. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFirmwareWorkerTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void storesTheNewerFirmwareAndItsVersion() throws Exception {
        byte[] image = "firmware-image-3.9".getBytes(StandardCharsets.UTF_8);
        // The firmware config entry holds a JSON string: the reference that seedFile returns for
        // the image bytes, wrapped in quotes.
        BackendServer.seed(null, "config", "firmware", "\"" + BackendServer.seedFile("application/octet-stream", image) + "\"");
        // The version "3.9" seeded here is the value the last assertion expects back from
        // getCloudFirmwareVersion.
        BackendServer.seed(null, "config", "serviceversion", "{\"firmware\":{\"binary\":\"hb.bin\",\"version\":\"3.9\"}}");
        Context app = RuntimeEnvironment.getApplication();

        // Built as WorkManager builds it, through the app's WorkManager configuration's factory.
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        Executor background = Executors.newSingleThreadExecutor();
        // One executor serves both as the background executor and as the base of the task
        // executor. The configuration's factory is passed in as well, so these parameters match
        // the ones the configuration would hand out.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putString("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE").build(), Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                configuration.getWorkerFactory(), null, null);
        // createWorkerWithDefaultFallback asks the configured factory first and falls back to
        // building the class by its name, so a worker with injected dependencies is created just
        // as it would be in the app.
        ListenableWorker worker = configuration.getWorkerFactory().createWorkerWithDefaultFallback(app,
                DownloadFirmwareWorker.class.getName(), parameters);
        // startWork returns a future. get with a 20-second limit throws a TimeoutException, which
        // fails the test, if the download never finishes.
        ListenableWorker.Result result = worker.startWork().get(20, TimeUnit.SECONDS);

        assertEquals(ListenableWorker.Result.success(), result);
        // Expects the exact seeded bytes to be saved as firmware-hw.bin in the app's files
        // directory.
        assertArrayEquals(image, Files.readAllBytes(new File(app.getFilesDir(), "firmware-hw.bin").toPath()));
        // Reads the version back through the app component's firmware upgrade manager, so the
        // check covers the state that manager holds after the run.
        assertEquals("3.9", BaseApplication.getInstance().component.firmwareUpgradeManagerProvider.get()
                .getCloudFirmwareVersion().getVersion());
    }
}
