package com.dallenia.safepath.family.core.activity.safezone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;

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
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;

/**
 * A safe zone's family-member alerts, opened from the zone list (edit mode): switching the alerts
 * off and going back saves the zone with notifications disabled.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeZonesFamilyMembersActivityTest {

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
    public void switchingAlertsOffAndGoingBackSavesTheZone() throws Exception {
        BackendServer.seed(SignedIn.EMAIL, "safezone", "zone-1", "{\"id\":\"zone-1\",\"latitude\":52.0,\"longitude\":4.0,"
                + "\"radius\":200,\"name\":\"School\",\"geofenceConfiguration\":{\"enabled\":true,\"exceptions\":{}}}");
        java.util.List<String> errors = new java.util.ArrayList<>();
        timber.log.Timber.plant(new timber.log.Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (t != null) {
                    errors.add(String.valueOf(t));
                }
            }
        });
        Geofence zone = new Geofence("zone-1", 52.0, 4.0, 200L, "School", new GeofenceConfiguration(true, new HashMap<>()));
        SafeZonesFamilyMembersActivity activity = Robolectric.buildActivity(SafeZonesFamilyMembersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SafeZonesFamilyMembersActivity.class)
                        .putExtra("EXTRA_SAFEZONE", zone).putExtra("EXTRA_SAFEZONE_EDIT_MODE", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SwitchCompat notified = (SwitchCompat) activity.getBinding().topLayout.getNotifiedSwitchButton();
        long shown = System.nanoTime() + 10_000_000_000L;
        while (!notified.isChecked() && System.nanoTime() < shown) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the zone's alert switch does not show its state " + errors, notified.isChecked());
        notified.setChecked(false);
        activity.onBackPressed();

        String stored = "";
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!activity.isFinishing() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the screen did not close after saving", activity.isFinishing());
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(BackendServer.url() + "api/safezone")
                .header("Authorization", "Bearer " + SignedIn.token()).build()).execute()) {
            stored = response.body().string();
        }
        assertTrue(stored, stored.replace(" ", "").contains("\"enabled\":false"));
    }
}
