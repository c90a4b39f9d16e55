/*
 * Sends each drive SDK receiver its broadcast in the signed-in app and inspects what the receiver
 * queued in WorkManager. Setup points the API client at a local backend, signs in a parent and
 * waits for the SDK to initialise. Each test then idles the main looper so the receiver runs, and
 * looks up the work by its unique name or tag. For the alert upload it also reads the input data
 * stored with the request.
 */
package com.talvario.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.SignedIn;
import testsupport.Wait;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drive SDK's receivers in the signed-in app (which starts the SDK), each sent the broadcast that drives it. */
@RunWith(RobolectricTestRunner.class)
public class DriveSdkReceiversTest {

    private Application app;

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        app = RuntimeEnvironment.getApplication();
        // Sign-in starts the SDK without blocking, so the tests wait until it reports initialised
        // before sending any broadcast.
        assertTrue(Wait.until(Sdk::isInitialized));
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void authReceiverQueuesAConfigFetch() throws Exception {
        // setPackage confines the action broadcast to this app's receivers; idling the main looper
        // then delivers it.
        app.sendBroadcast(new Intent("com.talvario.action.ACTION_FETCH_CONFIG").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        // One entry whose tags include the worker's class name shows that the receiver queued
        // ConfigFetchWorker under this unique name.
        List<WorkInfo> fetch = workManager().getWorkInfosForUniqueWork("ConfigFetcher-once").get();
        assertEquals(1, fetch.size());
        assertTrue(fetch.get(0).getTags().contains(ConfigFetchWorker.class.getName()));
    }

    @Test
    public void fleetScheduleReceiverStartsThePeriodicScheduleFetch() throws Exception {
        // The true extra asks for the schedule to start, which should leave exactly one
        // FleetScheduleWorker request under the FleetScheduleManager name.
        app.sendBroadcast(new Intent("com.talvario.fleet.action.ACTION_RECORDING_SCHEDULE_START_STOP").setPackage(app.getPackageName())
                .putExtra("com.talvario.fleet.extra.EXTRA_RECORDING_SCHEDULE_START_STOP", true));
        shadowOf(Looper.getMainLooper()).idle();

        List<WorkInfo> fetch = workManager().getWorkInfosForUniqueWork("FleetScheduleManager").get();
        assertEquals(1, fetch.size());
        assertTrue(fetch.get(0).getTags().contains(FleetScheduleWorker.class.getName()));
    }

    @Test
    public void svrReceiverQueuesTheAlertUpload() throws Exception {
        app.sendBroadcast(new Intent().setClass(app, SvrReceiver.class).putExtra("mac", "AA:BB:CC:DD:EE:FF").putExtra("ts", 1700000000000L));
        shadowOf(Looper.getMainLooper()).idle();

        List<WorkInfo> uploads = workManager().getWorkInfosByTag(SvrUploadWorker.class.getName()).get();
        assertEquals(1, uploads.size());
        // The request id is kept so that its stored spec can be read straight from the work
        // database.
        String id = uploads.get(0).getId().toString();
        // Room refuses the main thread: the stored request is read as WorkManager reads it, off it.
        Data sent = Executors.newSingleThreadExecutor().submit(() -> workManager().getWorkDatabase().workSpecDao().getWorkSpec(id).input).get();
        // Both extras must reach the stored input unchanged; ts is read as a long, with -1 as the
        // default if it is missing.
        assertEquals("AA:BB:CC:DD:EE:FF", sent.getString("mac"));
        assertEquals(1700000000000L, sent.getLong("ts", -1));
    }

    /**
     * Returns the internal WorkManagerImpl because it exposes the work database as well as the
     * query methods.
     */
    private WorkManagerImpl workManager() {
        return WorkManagerImpl.getInstance(app);
    }
}
