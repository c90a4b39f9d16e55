/*
 * Checks on Robolectric, against a local test back end started and signed into before each test,
 * that the network limits list hands the profile and the usage type on to the editor.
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;

/** Network limits list: tapping the data bar opens the data limit editor for the profile. */
@RunWith(RobolectricTestRunner.class)
public class RalvaRelListActivityTest {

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
    public void dataBarOpensTheDataLimit() {
        // The profile id from the session helper is the one the started intent must carry.
        long profileId = V5Session.childProfile(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RalvaRelListActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        RalvaRelListActivity screen = Robolectric.buildActivity(RalvaRelListActivity.class, intent).setup().get();
        idle();

        screen.findViewById(R.id.data_progress_bar).performClick();
        idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RalvaRelEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(profileId, next.getLongExtra("EXTRA_PROFILE_ID", -1L));
        // String.valueOf turns a missing extra into the text null, so that case fails the
        // comparison instead of throwing, and a present enum is compared by its name Data.
        assertEquals("Data", String.valueOf(next.getSerializableExtra("EXTRA_USAGE_TYPE")));
    }
}
