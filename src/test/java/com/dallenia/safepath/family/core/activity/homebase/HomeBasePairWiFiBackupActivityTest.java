/*
 * Tests the Wi-Fi backup pairing screen's continue and skip actions. It also tests the chooser
 * that continue opens, which lists networks from a router server that the second test starts. A
 * parent is signed in before each test. Both the back end and the router are stopped after each
 * test, so networks added in one test do not carry over to another.
 */
package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import router.RouterServer;
import testsupport.Router;
import testsupport.Screens;
import testsupport.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBasePairWiFiBackupActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
        // Only theChooserListsTheNetworksTheHomeBaseSees starts the router, but it is stopped
        // after every test.
        Router.stop();
    }

    /** Continue chooses a backup Wi-Fi; skip (in the Home Base flow) goes on to the profile explanation. */
    @Test
    public void continueChoosesWiFiAndSkipExplainsTheProfile() {
        // The same activity instance takes both clicks. Screens.next is read after each click, so
        // each assertion sees the screen that click started.
        HomeBasePairWiFiBackupActivity activity = Robolectric.buildActivity(HomeBasePairWiFiBackupActivity.class).setup().get();
        activity.findViewById(R.id.continue_button).performClick();
        Screens.assertOpens("HomeBaseChooseWiFiActivity", Screens.next(activity));
        activity.findViewById(R.id.skip_text_view).performClick();
        Screens.assertOpens("HomeBaseProfileExplanationActivity", Screens.next(activity));
    }

    /**
     * The Wi-Fi chooser opened by continue shows its title, description and toolbar over the networks the
     * Home Base sees; choosing one asks for its password.
     */
    @Test
    public void theChooserListsTheNetworksTheHomeBaseSees() {
        RouterServer router = Router.start();
        // Two networks with different signal levels and passwords; the chooser's list must reach
        // exactly two entries below.
        router.addNetwork("HomeNet", -40, "secret");
        router.addNetwork("Cafe", -65, "latte");
        HomeBasePairWiFiBackupActivity backup = Robolectric.buildActivity(HomeBasePairWiFiBackupActivity.class).setup().get();
        backup.findViewById(R.id.continue_button).performClick();
        // The chooser is built from the Intent the backup screen started, so it receives the same
        // extras as in the real flow.
        HomeBaseChooseWiFiActivity activity = Robolectric.buildActivity(HomeBaseChooseWiFiActivity.class, Screens.next(backup)).setup().get();
        assertEquals(activity.getString(R.string.home_base_choose_wifi_title), activity.getBinding().homeBaseChooseWifiTitle.getText().toString());
        assertNotNull(activity.getSupportActionBar());
        // The list is filled from the router's networks, so the test polls until both are present
        // rather than asserting at once.
        assertTrue(Wait.until(() -> activity.listAdapter.getCurrentList().size() == 2));
        assertEquals(activity.getString(R.string.home_base_choose_wifi_description_2), activity.getBinding().homeBaseChooseWifiDescription2.getText().toString());
        android.widget.TextView cafe = Screens.findText(activity, "Cafe");
        ((android.view.View) cafe.getParent()).performClick();
        assertEquals("Cafe", Screens.assertOpens("HomeBaseEnterWiFiPasswordActivity", Screens.next(activity)).getStringExtra("EXTRA_SSID"));
    }
}
