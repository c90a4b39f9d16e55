/*
 * Opens the bedtime intro through the companion's createIntent for a child profile on a local back
 * end, and checks two ways out. "Set now" starts the summary activity carrying the same profile
 * id, and the toolbar's back arrow finishes the screen. The second test pins a phone-sized screen
 * with a qualifier, so the toolbar is laid out at a known size before its arrow is tapped where
 * drawn.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import testsupport.Texts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;

/** The bedtime intro from the main screen: no skip outside onboarding; "Set now" opens the bedtime summary for the profile. */
@RunWith(RobolectricTestRunner.class)
public class SetBedTimeActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void setNowOpensTheSummary() {
        long profileId = V5Session.childProfile(null);
        // The intent comes from the activity's own factory, so its extras match what the app sends
        // instead of hand-built keys.
        Intent intent = SetBedTimeActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), profileId, false, true, null);
        SetBedTimeActivity screen = Robolectric.buildActivity(SetBedTimeActivity.class, intent).setup().get();
        // Idling runs work posted during setup, so the views are read in their settled state.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, screen.findViewById(R.id.skip_setting_bed_time_button).getVisibility());
        Texts.shown(screen, R.id.title, R.string.parental_controls_set_bed_time_title, R.id.set_now_button, R.string.parental_controls_set_bed_time_set_now_button);
        screen.findViewById(R.id.set_now_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity returns the recorded intent without launching it, and the -1
        // default below makes a missing profile extra fail the equality check.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SetBedTimeSummaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(profileId, next.getLongExtra("EXTRA_PROFILE_ID", -1L));
    }

    /** The bedtime intro's toolbar shows the back arrow; tapped where drawn, it closes the screen. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theBackArrowCloses() {
        long profileId = V5Session.childProfile(null);
        Intent intent = SetBedTimeActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), profileId, false, true, null);
        SetBedTimeActivity screen = Robolectric.buildActivity(SetBedTimeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View toolbar = screen.findViewById(R.id.toolbar);
        org.junit.Assert.assertNotNull("no toolbar", toolbar);
        // The navigation arrow has no id to look up, so it is found as the toolbar's ImageButton
        // child.
        testsupport.Taps.drawn(testsupport.Screens.find(toolbar, android.widget.ImageButton.class));
        org.junit.Assert.assertTrue("the back arrow leaves the screen open", screen.isFinishing());
    }
}
