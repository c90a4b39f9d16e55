/*
 * Checks that an explicit broadcast to SvrReceiver, carrying a "mac" string and a long "ts", leads
 * to an SvrUploadWorker run that succeeds. That run must leave exactly one alert containing the
 * MAC in the back end's vendor store for the signed-in SDK user.
 */
package com.talvario.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.DriveUser;
import testsupport.SignedIn;
import testsupport.Wait;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stolen-vehicle alert SvrReceiver queues, sent for the SDK user the app's profile refresh signed in: the vendor keeps it. */
@RunWith(RobolectricTestRunner.class)
public class SvrUploadWorkerTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        assertTrue(Wait.until(Sdk::isInitialized));
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void sendsTheAlertToTheVendor() throws Exception {
        // The returned account names the vendor store that is read back after the worker runs.
        String account = DriveUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent().setClass(app, SvrReceiver.class).putExtra("mac", "AA:BB:CC:DD:EE:FF").putExtra("ts", 1700000000000L));
        // Idling the main looper delivers the broadcast and lets SvrReceiver queue its work before
        // runQueued looks that work up by the worker's class name.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(WorkInfo.State.SUCCEEDED, DriveUser.runQueued(SvrUploadWorker.class.getName()));
        List<String> alerts = BackendServer.vendorStored(account, "svr");
        // Exactly one stored alert shows that the broadcast led to a single upload.
        assertEquals(1, alerts.size());
        assertTrue(alerts.get(0).contains("AA:BB:CC:DD:EE:FF"));
    }
}
