/*
 * Robolectric test of the router connection step, with a signed-in parent and back end set up
 * before the test and stopped after it. Continue, other options and the toolbar's help item are
 * tried in order on one activity. Each started screen is read with Screens.next, and the test
 * checks that no FAQ item is shown.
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
public class HomeBaseConnectRouterActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Continue goes on to the Wi-Fi connection step; other options offers pairing over Wi-Fi; Help opens the router help. */
    @Test
    public void continueAndOtherOptions() {
        HomeBaseConnectRouterActivity activity = Robolectric.buildActivity(HomeBaseConnectRouterActivity.class).setup().get();
        activity.findViewById(R.id.continue_button).performClick();
        Screens.assertOpens("HomeBaseConnectWifiActivity", Screens.next(activity));
        // Robolectric does not switch to started screens, so this activity is still current and
        // the second click acts on it.
        activity.findViewById(R.id.other_options_text_view).performClick();
        Screens.assertOpens("HomeBasePairWithWifiActivity", Screens.next(activity));
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // findItem returns null when the toolbar menu has no menu_faq item, which is what this
        // screen requires.
        assertNull("a screen that sets no FAQ shows the FAQ item", menu.findItem(R.id.menu_faq));
        assertTrue(menu.performIdentifierAction(R.id.menu_help, 0));
        Screens.assertOpens("HomeBaseConnectRouterHelpActivity", Screens.next(activity));
    }
}
