/*
 * Checks that the fleet schedule fetch stores what the vendor returns. The backend is seeded with
 * a standby period for the signed-in drive user, and the schedule-start broadcast queues
 * FleetScheduleWorker. After that work runs, the schedule JSON saved in the SDK preferences must
 * contain the seeded start time.
 */
package com.talvario.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;
import com.talvario.sdk.util.Sp;
import testsupport.DriveUser;
import testsupport.SignedIn;
import testsupport.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fleet schedule fetch FleetScheduleReceiver starts, for the SDK user the app's profile refresh signed in: the vendor's standby periods are kept. */
@RunWith(RobolectricTestRunner.class)
public class FleetScheduleWorkerTest {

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
    public void keepsTheStandbyPeriodsTheVendorAnswers() throws Exception {
        // The returned account forms part of the seeded backend key, so the stored answer belongs
        // to the user the SDK signed in.
        String account = DriveUser.signIn();
        BackendServer.seed(null, "cmtuser:" + account + ":standbytime", "1", "{\"start\":\"2030-01-01T08:00:00Z\",\"end\":\"2030-01-01T17:00:00Z\"}");
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.talvario.fleet.action.ACTION_RECORDING_SCHEDULE_START_STOP").setPackage(app.getPackageName())
                .putExtra("com.talvario.fleet.extra.EXTRA_RECORDING_SCHEDULE_START_STOP", true));
        // Idling the main looper runs the receiver, which queues the worker that runQueued then
        // executes.
        shadowOf(Looper.getMainLooper()).idle();

        // The work's final state is not checked here; the saved schedule below is what must
        // change.
        DriveUser.runQueued(FleetScheduleWorker.class.getName());

        // The empty default makes contains return false when nothing has been saved.
        assertTrue(Sp.get().getString("RECORDING_SCHEDULE_JSON", "").contains("2030-01-01T08:00:00Z"));
    }
}
