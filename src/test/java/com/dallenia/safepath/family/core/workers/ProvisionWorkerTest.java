/*
 * Seeds a Child device-provision group on the back end after a signed-in start. It then runs
 * ProvisionWorker, built through the app's worker factory, with the input WORKER_TYPE_KEY set to
 * WORKER_TYPE_UNIQUE. Afterwards it reads every group back through the provision service. It
 * expects the worker to succeed within 20 s and the Child group to hold two children.
 * Screens.signedInParent runs before each test, and BackendServer.stop after it.
 */
package com.dallenia.safepath.family.core.workers;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.resources4.BaseApplication;
import backend.BackendServer;
import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivityTest;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;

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

import testsupport.Screens;
import testsupport.Wait;

/** The provision work PackageChangeReceiver queues (after an app update) re-reads the operators' device groups at once. */
@RunWith(RobolectricTestRunner.class)
public class ProvisionWorkerTest {

    @Before
    public void signIn() {
        // Sign-in happens before the test body, so the groups the test seeds come after the
        // phone's first read.
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void refreshesTheProvisionGroups() throws Exception {
        // Published after the phone last read the groups (sign-in), within the day the app would otherwise wait.
        BackendServer.seed(null, "deviceprovision", "Child", UsernamePasswordProvisionActivityTest.CHILD_DEVICES);
        Context app = RuntimeEnvironment.getApplication();

        // Built as WorkManager builds it from PackageChangeReceiver's request, through the app's worker factory.
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        Executor background = Executors.newSingleThreadExecutor();
        // Unlike the other worker tests, the input is not empty: it holds one string entry,
        // WORKER_TYPE_KEY set to WORKER_TYPE_UNIQUE.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putString("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE").build(), Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                configuration.getWorkerFactory(), null, null);
        ListenableWorker worker = configuration.getWorkerFactory().createWorkerWithDefaultFallback(app,
                ProvisionWorker.class.getName(), parameters);
        // get with a 20 s timeout throws TimeoutException if the work has not finished by then.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(20, TimeUnit.SECONDS));

        // The groups are read back through the provision service, not from the back end, so the
        // check sees what the worker stored on the phone.
        List<DeviceProvisionGroup> groups = Wait.await(BaseApplication.getInstance().component.provisionServiceProvider.get().getAll());
        // findFirst().get() throws NoSuchElementException if no group has the identifier Child.
        DeviceProvisionGroup child = groups.stream().filter(g -> "Child".equals(g.getIdentifier())).findFirst().get();
        assertEquals(2, child.getChildren().size());
    }
}
