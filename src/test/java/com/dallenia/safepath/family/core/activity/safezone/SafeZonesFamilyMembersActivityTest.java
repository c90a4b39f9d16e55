/*
 * Covers the family-member alerts screen in two modes against a local server. In edit mode a
 * seeded zone is opened through the navigator; in create mode a new zone arrives as an intent
 * extra. Each test waits for the screen to finish, since saving is asynchronous and closes the
 * screen afterwards. It then reads the account's stored safe zones straight from the server over
 * HTTP with the signed-in token and searches the body for the expected fields.
 */
package com.dallenia.safepath.family.core.activity.safezone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import api.client.ApiUrls;
import app.safezone.destinations.SafeZoneFamilyMembersDestination;
import backend.BackendServer;

import com.bumptech.glide.SharedStatics;

import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.GeofenceConfiguration;

import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import testsupport.Wait;

/**
 * A safe zone's family-member alerts, opened through the app's navigator (edit mode): switching the alerts
 * off and going back saves the zone with notifications disabled; a new zone is saved by the create button.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeZonesFamilyMembersActivityTest {

    @Before
    public void signIn() throws Exception {
        // The host is reset before the base URL is set, so API calls go to the server started
        // here.
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void switchingAlertsOffAndGoingBackSavesTheZone() throws Exception {
        // The zone is seeded under the signed-in account with alerts enabled, so the switch should
        // start checked. Its id matches the Geofence handed to the destination below.
        BackendServer.seed(SignedIn.EMAIL, "safezone", "zone-1", "{\"id\":\"zone-1\",\"latitude\":52.0,\"longitude\":4.0,"
                + "\"radius\":200,\"name\":\"School\",\"geofenceConfiguration\":{\"enabled\":true,\"exceptions\":{}}}");
        java.util.List<String> errors = new java.util.ArrayList<>();
        // A Timber tree collects every logged throwable. If the switch never shows its state, the
        // failure message lists those errors.
        timber.log.Timber.plant(new timber.log.Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (t != null) {
                    errors.add(String.valueOf(t));
                }
            }
        });
        // The Geofence has the same id, position, radius, name and configuration as the seeded
        // JSON.
        Geofence zone = new Geofence("zone-1", 52.0, 4.0, 200L, "School", new GeofenceConfiguration(true, new HashMap<>()));
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SharedStatics.navigator.navigate(host, new SafeZoneFamilyMembersDestination(zone));
        SafeZonesFamilyMembersActivity activity = Robolectric.buildActivity(SafeZonesFamilyMembersActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SwitchCompat notified = (SwitchCompat) activity.getBinding().topLayout.getNotifiedSwitchButton();
        // The switch is set from the loaded zone asynchronously, so the test polls until it is
        // checked before turning it off.
        assertTrue("the zone's alert switch does not show its state " + errors, Wait.until(notified::isChecked));
        notified.setChecked(false);
        // In edit mode, going back is what saves the zone.
        activity.onBackPressed();

        // The variable starts empty so it is definitely assigned before the try block fills it.
        String stored = "";
        assertTrue("the screen did not close after saving", Wait.until(activity::isFinishing));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(BackendServer.url() + "api/safezone")
                .header("Authorization", "Bearer " + SignedIn.token()).build()).execute()) {
            stored = response.body().string();
        }
        // Spaces are removed so JSON formatting cannot affect the match. The whole body is the
        // failure message.
        assertTrue(stored, stored.replace(" ", "").contains("\"enabled\":false"));
    }

    @Test
    public void createSavesTheNewZoneAndCloses() throws Exception {
        // A new zone as the editor's save hands it on (SafeZoneManagementActivity.navigateBack).
        Geofence zone = new Geofence("", 52.1, 4.3, 300L, "Park", null);
        // The zone goes straight in as EXTRA_SAFEZONE, skipping the navigator. Its configuration
        // is null.
        SafeZonesFamilyMembersActivity activity = Robolectric.buildActivity(SafeZonesFamilyMembersActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), SafeZonesFamilyMembersActivity.class)
                        .putExtra("EXTRA_SAFEZONE", zone)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Button create = activity.getBinding().safeZoneCreateAreaButton;
        // The test waits for the button to be both visible and wired with a click listener, so the
        // click is not lost on a screen still loading.
        assertTrue(Wait.until(() -> create.getVisibility() == android.view.View.VISIBLE && create.hasOnClickListeners()));
        create.performClick();

        assertTrue("the screen did not close after saving", Wait.until(activity::isFinishing));
        String stored;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(BackendServer.url() + "api/safezone")
                .header("Authorization", "Bearer " + SignedIn.token()).build()).execute()) {
            stored = response.body().string().replace(" ", "");
        }
        assertTrue(stored, stored.contains("\"name\":\"Park\"") && stored.contains("\"radius\":300"));
        // The zone was handed over with a null configuration, yet the stored zone is expected to
        // have enabled true.
        assertTrue(stored, stored.contains("\"enabled\":true"));
    }
}
