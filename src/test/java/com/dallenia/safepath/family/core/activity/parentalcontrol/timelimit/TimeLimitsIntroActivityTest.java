/*
 * Opens the time limits intro on Robolectric through the activity's own intent factory, with a
 * fresh test back end and a signed-in session. It then checks the screen's texts and skip button
 * and what Set now starts.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main.TimeLimitsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;

/** Time limits intro from the main screen: names the child, hides skip outside onboarding, "Set now" opens the time limits. */
@RunWith(RobolectricTestRunner.class)
public class TimeLimitsIntroActivityTest {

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
    public void setNowOpensTimeLimits() {
        long profileId = V5Session.childProfile(null);
        // Built by the companion's createIntent rather than by hand, so the extras are whatever
        // that factory puts in; the asserts below read the skip button and the EXTRA_FROM_MAIN
        // flag that follow from them.
        Intent intent = TimeLimitsIntroActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), profileId, false, true, null);
        TimeLimitsIntroActivity screen = Robolectric.buildActivity(TimeLimitsIntroActivity.class, intent).setup().get();
        idle();

        assertEquals(View.GONE, screen.findViewById(R.id.timelimits_skip).getVisibility());
        // contains checks only a substring, so the wording around the name can change without
        // breaking the test.
        assertTrue(((TextView) screen.findViewById(R.id.timelimits_description)).getText().toString().contains("Kid"));
        screen.findViewById(R.id.timelimits_set_now).performClick();
        idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TimeLimitsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(profileId, next.getLongExtra("EXTRA_PROFILE_ID", -1L));
        // With false as the default, an absent extra fails just as a false one does.
        assertTrue(next.getBooleanExtra("EXTRA_FROM_MAIN", false));
    }
}
