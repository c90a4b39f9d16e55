/*
 * Checks the network limits intro on Robolectric against a local test back end: the texts it
 * shows, that the anchored button's secondary text is hidden, and that its primary button opens
 * the list for the same profile. setUp starts the server and signs in before each test, and
 * tearDown stops it.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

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

/** Network limits intro: its strings; "Set now" opens the network limits list for the profile. */
@RunWith(RobolectricTestRunner.class)
public class RalvaRelIntroActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Robolectric's main looper is paused, so posted work runs only when this is called; each step
     * that posts work is followed by it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setNowOpensTheList() {
        long profileId = V5Session.childProfile(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RalvaRelIntroActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        RalvaRelIntroActivity screen = Robolectric.buildActivity(RalvaRelIntroActivity.class, intent).setup().get();
        idle();
        Texts.shown(screen, R.id.intro_text_view, R.string.network_limits_intro_description, R.id.set_now_button, R.string.timelimits_set_now);
        // AnchoredButton exposes its primary and secondary buttons as fields; only the secondary
        // text must be absent from the screen.
        assertFalse("a blank second button", ((com.avast.android.ui.view.AnchoredButton) screen.findViewById(R.id.set_now_button)).secondaryTextButton.isShown());

        ((com.avast.android.ui.view.AnchoredButton) screen.findViewById(R.id.set_now_button)).primaryButton.performClick();
        idle();

        // If the click started nothing, this is null and the test fails on the next line with a
        // NullPointerException.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RalvaRelListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(profileId, next.getLongExtra("EXTRA_PROFILE_ID", -1L));
    }
}
