/*
 * Checks that continue on the Wi-Fi pairing success screen opens the profile explanation. A parent
 * is signed in before the test, and the back end is stopped after it.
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
public class HomeBasePairWifiSuccessActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Continue goes on to the profile explanation. */
    @Test
    public void continueOpensProfileExplanation() {
        // EXTRA_WIFI set to true starts the screen as the Wi-Fi variant of the pairing flow. Only
        // the destination of continue is checked.
        HomeBasePairWifiSuccessActivity activity = Robolectric.buildActivity(HomeBasePairWifiSuccessActivity.class, new Intent().putExtra("EXTRA_WIFI", true)).setup().get();
        activity.findViewById(R.id.continue_button).performClick();
        Screens.assertOpens("HomeBaseProfileExplanationActivity", Screens.next(activity));
    }
}
