/*
 * Checks that pairing over Wi-Fi opens the hotspot connection step marked as its Wi-Fi variant. A
 * parent is signed in before the test, and the back end is stopped after it.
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
public class HomeBasePairWithWifiActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Pairing over Wi-Fi opens the hotspot step in its Wi-Fi variant. */
    @Test
    public void pairOpensTheHotspotStep() {
        HomeBasePairWithWifiActivity activity = Robolectric.buildActivity(HomeBasePairWithWifiActivity.class).setup().get();
        activity.findViewById(R.id.pair_with_wifi_button).performClick();
        Intent next = Screens.assertOpens("HomeBaseConnectHotspotActivity", Screens.next(activity));
        // Because the default is false, a missing extra fails the check. The flag must be
        // explicitly set to true on the started Intent.
        assertTrue(next.getBooleanExtra("EXTRA_WIFI", false));
    }
}
