/*
 * Checks that continue on the profile explanation screen opens the filter settings and passes the
 * flow's profile id along. A parent is signed in before the test, and the back end is stopped
 * after it.
 */
package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseProfileExplanationActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Continue opens the filter settings with the flow extras. */
    @Test
    public void continueOpensTheFilters() {
        // The id 7 differs from the 0L default used when reading it back, so a dropped extra would
        // fail the final check.
        Intent start = new Intent().putExtra("EXTRA_PROFILE_ID", 7L);
        HomeBaseProfileExplanationActivity activity = Robolectric.buildActivity(HomeBaseProfileExplanationActivity.class, start).setup().get();
        activity.findViewById(R.id.continue_button).performClick();
        Intent next = Screens.assertOpens("FiltersActivity", Screens.next(activity));
        assertEquals(7L, next.getLongExtra("EXTRA_PROFILE_ID", 0L));
    }
}
