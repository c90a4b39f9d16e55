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
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileOffTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.ChildDevices;

/** A new off time named and saved is sent to the back end with the profile, all week by default. */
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

        Profile stored = ChildDevices.onBackend(profileId, p -> p.getData() != null && p.getData().getOffTimes() != null
                && !p.getData().getOffTimes().isEmpty());
        ProfileOffTime offTime = stored.getData().getOffTimes().get(0);
        assertEquals("Homework", offTime.getName());
        assertEquals(7, offTime.getDays().size());
    }
}
