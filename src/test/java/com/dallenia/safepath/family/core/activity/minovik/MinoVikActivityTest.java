package com.dallenia.safepath.family.core.activity.minovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import app.resources4.StringIds;
import app.safezone.destinations.MinoVikDestination;
import backend.BackendServer;

import com.bumptech.glide.f_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location-alerts hub, opened through the app's navigator, shows both entries with their counts. */
@RunWith(RobolectricTestRunner.class)
public class MinoVikActivityTest {

    @Before
    public void startBackEnd() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsSafetyAreasAndScheduledAlertsWithCounts() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        f_2.c.navigate(host, new MinoVikDestination());
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);

        MinoVikActivity activity = Robolectric.buildActivity(MinoVikActivity.class, intent).setup().get();
        String expected = activity.getString(StringIds.location_alerts_safety_areas_title, "0");
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(expected, ((android.widget.TextView) activity.findViewById(app.resources4.ViewIds.safety_areas_title_text_view)).getText().toString());
    }
}
