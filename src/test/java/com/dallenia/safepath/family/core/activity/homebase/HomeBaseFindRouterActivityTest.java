/*
 * Checks, as a signed-in parent, that the find-router screen's continue button starts the plug-in
 * step. The test back end is stopped after the test.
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
public class HomeBaseFindRouterActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Continue goes on to plugging Home Base in. */
    @Test
    public void continueOpensPlugIn() {
        HomeBaseFindRouterActivity activity = Robolectric.buildActivity(HomeBaseFindRouterActivity.class).setup().get();
        activity.findViewById(R.id.continue_button).performClick();
        // Screens.next yields the intent the click started, and assertOpens checks that it targets
        // the plug-in activity.
        Screens.assertOpens("HomeBasePlugInActivity", Screens.next(activity));
    }
}
