/*
 * Checks that the fleet schedule's period-ended broadcast to AutoStartReceiver starts
 * CmtRecordingService. The service, once created and given a start command, must report running
 * and show a foreground notification. Each test starts BackendServer, signs a parent in and waits
 * for Sdk to initialize, and the back end is stopped afterwards.
 */
package com.talvario.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.dallenia.safepath.family.core.drive.CmtRecordingService;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.SignedIn;
import testsupport.Wait;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drive SDK starting the app's recording service in the signed-in app, as its fleet schedule wakes it. */
@RunWith(RobolectricTestRunner.class)
public class RecordingServiceStartTest {

    private Application app;

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        app = RuntimeEnvironment.getApplication();
        assertTrue(Wait.until(Sdk::isInitialized));
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void autoStartReceiverStartsTheAppsRecordingService() {
        // FleetScheduleManager's broadcast when a standby period ends.
        app.sendBroadcast(new Intent(app, AutoStartReceiver.class).setAction("com.talvario.fleet.action.ACTION_RECORDING_SCHEDULE_PERIOD_ENDED"));

        AtomicReference<Intent> started = new AtomicReference<>();
        // getNextStartedService consumes the queued intent, so the first non-null one is kept in
        // the AtomicReference and reused by the later assertions and by buildService.
        assertTrue(Wait.until(() -> started.get() != null || started.compareAndSet(null, shadowOf(app).getNextStartedService()) && started.get() != null));
        assertEquals(CmtRecordingService.class.getName(), started.get().getComponent().getClassName());

        // The started intent only records the request, so the service is built from it and taken
        // through create and startCommand with flags 0 and start id 1.
        CmtRecordingService service = Robolectric.buildService(CmtRecordingService.class, started.get()).create().startCommand(0, 1).get();
        assertTrue(CmtService.isRunning());
        // The shadow keeps the notification handed to startForeground; null would mean the service
        // never went to the foreground during startCommand.
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
    }
}
