/*
 * Robolectric test of the trip history screen against a local back end started for each test and
 * stopped after it. Setup signs a parent in and creates child 7, Ann. The test registers Ann again
 * with driveEnabled, adds phone-1 and seeds one Trip event, then opens the screen with
 * EXTRA_DEVICE_UDID. It waits for the adapter to hold items rather than checking the rows.
 */
package com.dallenia.safepath.family.core.activity.history;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.Wait;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** One phone's trips of the chosen day (EXTRA_DEVICE_UDID). */
@RunWith(RobolectricTestRunner.class)
public class TripHistoryActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        ChildDevices.child(7L, "Ann");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheTripsOfThePhone() {
        // Trips are shown for profiles with drive on.
        ChildDevices.child(7L, "Ann", "{\"driveEnabled\":true}");
        ChildDevices.device(7L, "phone-1", "SmartPhone", "{}");
        // The trip started 3600 s and ended 1800 s before now.
        String start = java.time.Instant.now().minusSeconds(3600).toString();
        String end = java.time.Instant.now().minusSeconds(1800).toString();
        // The trip is stored under key 3. Its date equals endedAt, and the scores, distance,
        // counters and empty events list make up the trip data.
        BackendServer.seed(SignedIn.EMAIL, "familyevent", "3", "{\"id\":3,\"type\":\"Trip\",\"udid\":\"phone-1\",\"profile\":7,"
                + "\"date\":\"" + end + "\",\"data\":{"
                + "\"startLocation\":{\"latitude\":52.52,\"longitude\":13.40,\"timestamp\":\"" + start + "\"},"
                + "\"endLocation\":{\"latitude\":52.50,\"longitude\":13.45,\"timestamp\":\"" + end + "\"},"
                + "\"startedAt\":\"" + start + "\",\"endedAt\":\"" + end + "\",\"score\":87,\"passengerScore\":0,"
                + "\"distance\":12.5,\"hardBrakes\":1,\"hardAccelerations\":0,\"hardTurns\":0,\"phoneUsages\":0,\"overspeeds\":2,\"events\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripHistoryActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "phone-1");
        TripHistoryActivity activity = Robolectric.buildActivity(TripHistoryActivity.class, intent).setup().get();
        // Idling the main looper runs the work posted during start-up first, so a close requested
        // there would show in isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // Today's trip of the phone is listed.
        assertTrue(Wait.until(() -> activity.tripHistoryAdapter.getItemCount() > 0));
    }
}
