package com.dallenia.safepath.family.core.activity.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** A trip on the map, opened as the router opens it (EXTRA_PROFILE_ID + the trip's family event). */
@RunWith(RobolectricTestRunner.class)
public class TripDetailsActivityTest {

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
    public void showsTheTrip() {
        TripDetailsActivity activity = openTrip();
        assertFalse(activity.isFinishing());
        // The trip's start and end are the events listed under the map.
        assertEquals(2, activity.getTripDetailsAdapter().getItemCount());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void seeAllOpensTheDriversScores() {
        TripDetailsActivity activity = openTrip();
        android.widget.TextView seeAll = activity.findViewById(app.resources4.ViewIds.see_all_text_view);
        assertEquals(activity.getString(app.resources4.StringIds.trip_score_see_all), seeAll.getText().toString());
        testsupport.Scrolls.tap(seeAll);
        Intent scores = testsupport.Screens.assertOpens("DriveScoreActivity", testsupport.Screens.next(activity));
        assertEquals(7L, scores.getLongExtra("EXTRA_PROFILE_ID", 0));
    }

    private static TripDetailsActivity openTrip() {
        ChildDevices.clientConfiguration("{\"general\":{\"mapProviderKey\":\"pk.test\"}}");
        ChildDevices.device(7L, "phone-1", "SmartPhone", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 7L)
                .putExtra("EXTRA_FAMILY_EVENT", "{\"id\":3,\"type\":\"Trip\",\"udid\":\"phone-1\",\"profile\":7,\"data\":{"
                        + "\"startLocation\":{\"latitude\":52.52,\"longitude\":13.40,\"timestamp\":\"2026-12-15T08:00:00Z\"},"
                        + "\"endLocation\":{\"latitude\":52.50,\"longitude\":13.45,\"timestamp\":\"2026-12-15T08:30:00Z\"},"
                        + "\"startedAt\":\"2026-12-15T08:00:00Z\",\"endedAt\":\"2026-12-15T08:30:00Z\",\"score\":87,\"passengerScore\":0,"
                        + "\"distance\":12.5,\"hardBrakes\":1,\"hardAccelerations\":0,\"hardTurns\":0,\"phoneUsages\":0,\"overspeeds\":2,\"events\":[]}}");
        TripDetailsActivity activity = Robolectric.buildActivity(TripDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
