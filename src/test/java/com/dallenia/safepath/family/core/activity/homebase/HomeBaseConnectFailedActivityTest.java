/*
 * Robolectric test of the connection-failed step. Screens.signedInParent provides the parent and
 * back end, and the server is stopped after the test. Skip and the toolbar's help item are tried
 * in turn on one activity instance, and each started screen is read with Screens.next.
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
public class HomeBaseConnectFailedActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** A general failure offers skip, which opens the hotspot step in its Wi-Fi variant; Help opens the pairing help. */
    @Test
    public void generalFailureSkipOpensTheHotspotStep() {
        // Built with no intent extras, so the screen takes its default case, which the test treats
        // as the general failure.
        HomeBaseConnectFailedActivity activity = Robolectric.buildActivity(HomeBaseConnectFailedActivity.class).setup().get();
        activity.findViewById(R.id.skip_button).performClick();
        Intent next = Screens.assertOpens("HomeBaseConnectHotspotActivity", Screens.next(activity));
        // EXTRA_WIFI set to true selects the hotspot step's Wi-Fi variant.
        assertTrue(next.getBooleanExtra("EXTRA_WIFI", false));
        // performIdentifierAction returns true only when the menu has an item with that id and it
        // was handled.
        assertTrue(((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_help, 0));
        Screens.assertOpens("HomeBasePairingHelpActivity", Screens.next(activity));
    }
}
