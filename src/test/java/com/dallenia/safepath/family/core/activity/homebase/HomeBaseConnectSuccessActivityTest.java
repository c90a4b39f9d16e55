/*
 * Checks, as a signed-in parent, that the success screen's continue button starts the Wi-Fi backup
 * step and passes the local token along. The test back end is stopped after each test, so its
 * state does not carry into the next one.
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
public class HomeBaseConnectSuccessActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Continue goes on to the Wi-Fi backup step, keeping the flow extras. */
    @Test
    public void continueOpensWiFiBackup() {
        // Any distinct string works here; the last assertion holds only if the activity copies
        // this extra into the intent it starts.
        Intent start = new Intent().putExtra("EXTRA_LOCAL_TOKEN", "token-1");
        HomeBaseConnectSuccessActivity activity = Robolectric.buildActivity(HomeBaseConnectSuccessActivity.class, start).setup().get();
        activity.findViewById(R.id.continue_button).performClick();
        // assertOpens is given the target's simple name and returns the intent, so that intent's
        // extras can be read next.
        Intent next = Screens.assertOpens("HomeBasePairWiFiBackupActivity", Screens.next(activity));
        assertEquals("token-1", next.getStringExtra("EXTRA_LOCAL_TOKEN"));
    }
}
