/*
 * Checks, as a signed-in parent, that the new-device warning's continue button leads back to the
 * main activity with the screens above it cleared. The back end is stopped after the test.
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
public class HomeBaseNewDeviceWarningActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Continue returns to the main screen, clearing the screens above it. */
    @Test
    public void continueReturnsToMain() {
        HomeBaseNewDeviceWarningActivity activity = Robolectric.buildActivity(HomeBaseNewDeviceWarningActivity.class).setup().get();
        activity.findViewById(R.id.continue_button).performClick();
        Intent next = Screens.assertOpens("MainActivity", Screens.next(activity));
        // Masking tests only the FLAG_ACTIVITY_CLEAR_TOP bit, whatever other flags are set. With
        // that flag, an existing main activity is brought forward and the activities above it are
        // finished.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
