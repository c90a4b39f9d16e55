package com.dallenia.safepath.family.core.activity.minovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import testsupport.Taps;
import testsupport.Wait;
import testsupport.Texts;
import com.dallenia.safepath.family.R;

/**
 * The location-alerts hub, opened as the main screen's drawer item ("Location alerts") opens it for a signed-in
 * parent: it offers safety areas and scheduled alerts, and its rows open the safe zones and the scheduled alerts.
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
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theDrawerLeadsByTapsToTheSafeZonesAndTheScheduledAlerts() {
        testsupport.ChildDevices.child(7, "Emma");
        testsupport.ChildDevices.device(7, "emma-phone", "SmartPhone", "{}");
        Activity main = Robolectric.buildActivity(com.dallenia.safepath.family.core.activity.main.MainActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.dallenia.safepath.family.core.activity.main.MainActivity.class)
                        .putExtra("EXTRA_FROM_SPLASH", true)).setup().visible().get();
        // The toolbar's drawer button, then the drawer's "Location alerts" row, each tapped where drawn.
        View toolbar = main.findViewById(R.id.toolbar);
        assertTrue("no drawer button", Wait.until(() -> testsupport.Screens.find(toolbar, android.widget.ImageButton.class) != null));
        Taps.drawn(testsupport.Screens.find(toolbar, android.widget.ImageButton.class));
        String row = main.getString(R.string.navigation_location_alerts);
        androidx.drawerlayout.widget.DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        boolean open = Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // A frame: the drawer's slide advances as it draws.
            drawer.computeScroll();
            return testsupport.Screens.findText(main, row) != null && drawer.isDrawerOpen(android.view.Gravity.START);
        });
        assertTrue("the drawer shows no location alerts row: open " + drawer.isDrawerOpen(android.view.Gravity.START) + ", visible "
                + drawer.isDrawerVisible(android.view.Gravity.START) + ", lock " + drawer.getDrawerLockMode(android.view.Gravity.START) + ", row "
                + testsupport.Screens.findText(main, row) + ", toolbar button " + testsupport.Screens.find(toolbar, android.widget.ImageButton.class), open);
        Taps.drawn(testsupport.Screens.findText(main, row));
        Intent hub = next(main);
        assertEquals(MinoVikActivity.class.getName(), hub.getComponent().getClassName());

        MinoVikActivity activity = Robolectric.buildActivity(MinoVikActivity.class, hub).setup().visible().get();
        idle();
        Texts.shown(activity, R.id.title_text_View, R.string.location_alerts_title, R.id.safety_areas_description_text_view,
                R.string.location_alerts_safety_areas_description, R.id.scheduled_alerts_description_text_view, R.string.location_alerts_scheduled_alerts_description);
        // Each row tapped where the window draws it opens its list.
        Taps.drawn(activity.getBinding().safetyAreasLayout);
        assertEquals(SafeZonesActivity.class.getName(), next(activity).getComponent().getClassName());
        Taps.drawn(activity.getBinding().zensaLorLayout);
        assertEquals(com.dallenia.safepath.family.core.activity.minovik.zensalor.ZensaLorActivity.class.getName(), next(activity).getComponent().getClassName());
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
