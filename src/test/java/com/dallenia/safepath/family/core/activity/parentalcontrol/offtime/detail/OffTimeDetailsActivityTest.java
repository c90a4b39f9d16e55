package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.Wait;

/** A new off time named and saved is sent to the back end with the profile, all week by default; a second one is added to it. */
@RunWith(RobolectricTestRunner.class)
public class OffTimeDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void namedOffTimeIsSaved() throws Exception {
        long profileId = V5Session.childProfile(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffTimeDetailsActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        OffTimeDetailsActivity screen = Robolectric.buildActivity(OffTimeDetailsActivity.class, intent).setup().get();
        idle();

        ((EditText) screen.findViewById(R.id.offtime_name_edit_text)).setText("Homework");
        idle();
        Button save = screen.findViewById(R.id.save_button);
        assertTrue(save.isEnabled());
        save.performClick();

        // Read from the back end itself (a refresh would put the profile back into the local store).
        assertTrue(Wait.until(() -> offTimeNames(profileId).equals(java.util.Collections.singletonList("Homework"))));
        assertEquals(7, testsupport.SignedIn.backEnd("api/profile/" + profileId).getAsJsonObject("data")
                .getAsJsonArray("offTimes").get(0).getAsJsonObject().getAsJsonArray("days").size());

        assertTrue("the screen did not close after saving", Wait.until(screen::isFinishing));

        // A second off time for the same profile in the same run (the accepted patch keeps the profile in the local store).
        OffTimeDetailsActivity second = Robolectric.buildActivity(OffTimeDetailsActivity.class, intent).setup().get();
        idle();
        ((EditText) second.findViewById(R.id.offtime_name_edit_text)).setText("Reading");
        idle();
        second.findViewById(R.id.save_button).performClick();
        idle();
        // Same days and times as "Homework": the screen warns of the overlap (it reads the stored profile); "yes" saves anyway.
        android.app.Dialog overlap = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no overlap warning", overlap != null && overlap.isShowing());
        overlap.findViewById(R.id.md_button_positive).performClick();
        assertTrue("off times on the back end: " + offTimeNames(profileId),
                Wait.until(() -> offTimeNames(profileId).equals(java.util.Arrays.asList("Homework", "Reading"))));
    }

    private static java.util.List<String> offTimeNames(long profileId) {
        java.util.List<String> names = new java.util.ArrayList<>();
        try {
            com.google.gson.JsonObject data = testsupport.SignedIn.backEnd("api/profile/" + profileId).getAsJsonObject("data");
            if (data != null && data.has("offTimes")) {
                data.getAsJsonArray("offTimes").forEach(o -> names.add(o.getAsJsonObject().get("name").getAsString()));
            }
        } catch (java.io.IOException e) {
            // not there yet
        }
        return names;
    }
}
