/*
 * Runs the local VPN setup worker on a phone set up as a child's own device, with VPN consent
 * already given, and checks that it succeeds and starts LocalVpnService. Each test starts the back
 * end, points ApiUrls at it and signs in a V5 session, and the back end is stopped afterwards. The
 * worker is created through the factory in the app's WorkManager configuration, so it receives its
 * dependencies as it would in the app.
 */
package com.dallenia.safepath.family.core.workers.localvpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import api.client.ApiUrls;
import backend.BackendServer;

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
import testsupport.ChildDevices;

/**
 * The VPN setup on a child's phone whose VPN the user has allowed (VpnService.prepare asks nothing
 * more): the worker marks the VPN set up and starts the local VPN service.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupLocalVpnWorkerTest {

    @Before
    public void setUp() throws Exception {
        // The base URL returned by BackendServer.start() is set before the sign-in, so that later
        // requests go to this server.
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void childPhoneStartsTheLocalVpn() throws Exception {
        // Child 1, named "Kid", together with ownPhone(1), puts this device into the child's-phone
        // case that the test covers.
        ChildDevices.child(1, "Kid");
        ChildDevices.ownPhone(1);
        // The user allowed the app's VPN (VpnService.prepare has nothing more to ask).
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        Context app = RuntimeEnvironment.getApplication();
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        Executor background = Executors.newSingleThreadExecutor();
        Data input = new Data.Builder().putString("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE").build();
        // One single-thread executor backs both the background and the task executor, and the
        // configuration's factory is passed along.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                configuration.getWorkerFactory(), null, null);
        ListenableWorker worker = configuration.getWorkerFactory().createWorkerWithDefaultFallback(app,
                SetupLocalVpnWorker.class.getName(), parameters);
        // Waits at most 10 seconds for the setup to finish.
        ListenableWorker.Result result = worker.startWork().get(10, TimeUnit.SECONDS);

        assertEquals(ListenableWorker.Result.success(), result);
        // getNextStartedService takes the first recorded startService intent from the application
        // shadow, so the check expects LocalVpnService to be the first service this run started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(com.dallenia.safepath.family.core.services.LocalVpnService.class.getName(), started.getComponent().getClassName());
    }
}
