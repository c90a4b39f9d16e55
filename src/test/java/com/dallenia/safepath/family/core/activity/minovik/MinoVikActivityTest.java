package com.dallenia.safepath.family.core.activity.minovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.safezone.SafeZonesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/**
 * The location-alerts hub, opened as the main screen's drawer item ("Location alerts") opens it for a signed-in
 * parent: it shows the safety-area count (one zone) and the scheduled alerts and its safety-areas row opens the safe zones.
 */
@RunWith(RobolectricTestRunner.class)
public class MinoVikActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // The parent has made one safe zone (through the app's geofence service, as the zone editor saves it).
        com.dallenia.safepath.family.core.data.model.Geofence zone = new com.dallenia.safepath.family.core.data.model.Geofence(
                "", 52.0, 4.0, 200L, "School", null);
        SignedIn.offMainThread(() -> app.resources4.BaseApplication.instance.appComponent.geofenceServiceProvider.get()
                .saveGeofence(zone).blockingAwait());
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void drawerItemOpensTheHubWhichCountsAndOpensSafeZones() {
        // The drawer's "Location alerts" item launches MinoVikDestination through the app's navigator.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        com.bumptech.glide.f_2.c.navigate(main, new app.safezone.destinations.MinoVikDestination());
        Intent hub = next(main);
        assertNotNull("the drawer item started nothing", hub);
        assertEquals(MinoVikActivity.class.getName(), hub.getComponent().getClassName());

        MinoVikActivity activity = Robolectric.buildActivity(MinoVikActivity.class, hub).setup().get();
        String oneZone = activity.getString(app.resources4.StringIds.location_alerts_safety_areas_title, "1");
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!activity.getBinding().safetyAreasTitle.getText().toString().equals(oneZone) && System.nanoTime() < deadline) {
            idle();
        }
        idle();
        assertEquals(View.VISIBLE, activity.getBinding().safetyAreasLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().zensaLorLayout.getVisibility());
        assertEquals(oneZone,
                activity.getBinding().safetyAreasTitle.getText().toString());

        activity.getBinding().safetyAreasLayout.performClick();
        Intent zones = next(activity);
        assertNotNull("the safety-areas row started nothing", zones);
        assertEquals(SafeZonesActivity.class.getName(), zones.getComponent().getClassName());
    }

    private static Intent next(Activity from) {
        long deadline = System.nanoTime() + 20_000_000_000L;
        Intent next = null;
        while (next == null && System.nanoTime() < deadline) {
            idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
