/*
 * Drives the off-time intro screen on Robolectric against a local test back end and checks where
 * its button leads. Each test points the API client at a freshly started server and signs in. It
 * then builds the screen for a new child profile, clicks, drains the main looper and reads the
 * intent the screen tried to start.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.onboarding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;

/** Off-time intro: for a profile without off times "Set now" opens the editor for a new off time. */
@RunWith(RobolectricTestRunner.class)
public class OffTimeOnboardingActivityTest {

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
    public void setNowOpensANewOffTime() {
        // The returned id is the one that both the opened screen and the next intent must carry.
        long profileId = V5Session.childProfile(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffTimeOnboardingActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        OffTimeOnboardingActivity screen = Robolectric.buildActivity(OffTimeOnboardingActivity.class, intent).setup().get();
        // Runs whatever the screen posted to the main looper during setup before the click.
        idle();

        screen.findViewById(R.id.set_now_button).performClick();
        idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OffTimeDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from a real id.
        assertEquals(profileId, next.getLongExtra("EXTRA_PROFILE_ID", -1L));
    }
}
