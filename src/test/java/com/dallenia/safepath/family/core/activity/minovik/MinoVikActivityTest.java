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
import testsupport.Wait;
import testsupport.Texts;
import com.dallenia.safepath.family.R;

/**
 * The location-alerts hub, opened as the main screen's drawer item ("Location alerts") opens it for a signed-in
 * parent: it offers safety areas and scheduled alerts, and its safety-areas row opens the safe zones.
 */
@RunWith(RobolectricTestRunner.class)
public class MinoVikActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void drawerItemOpensTheHubWhichOpensSafeZones() {
        // The drawer's "Location alerts" item launches MinoVikDestination through the app's navigator.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        com.bumptech.glide.f_2.c.navigate(main, new app.safezone.destinations.MinoVikDestination());
        Intent hub = next(main);
        assertNotNull("the drawer item started nothing", hub);
        assertEquals(MinoVikActivity.class.getName(), hub.getComponent().getClassName());

        MinoVikActivity activity = Robolectric.buildActivity(MinoVikActivity.class, hub).setup().get();
        idle();
        // The plan allows both features: the hub offers safety areas and scheduled alerts.
        assertEquals(View.VISIBLE, activity.getBinding().safetyAreasLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().zensaLorLayout.getVisibility());
        Texts.shown(activity, R.id.title_text_View, R.string.location_alerts_title, R.id.safety_areas_description_text_view,
                R.string.location_alerts_safety_areas_description, R.id.scheduled_alerts_description_text_view, R.string.location_alerts_scheduled_alerts_description);

        activity.getBinding().safetyAreasLayout.performClick();
        Intent zones = next(activity);
        assertNotNull("the safety-areas row started nothing", zones);
        assertEquals(SafeZonesActivity.class.getName(), zones.getComponent().getClassName());
    }

    private static Intent next(Activity from) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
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
