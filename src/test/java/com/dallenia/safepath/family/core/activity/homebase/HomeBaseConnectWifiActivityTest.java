/*
 * Opens the connect-Wi-Fi screen as a signed-in parent and checks what it draws: the description
 * and title texts found anywhere on screen, an image with a drawable, and a continue button
 * carrying its string label. Clicking continue must then start the search step. The back end is
 * stopped after each test.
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
public class HomeBaseConnectWifiActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Continue (no VPN active) goes on to searching for Home Base. */
    @Test
    public void continueOpensTheSearch() {
        HomeBaseConnectWifiActivity activity = Robolectric.buildActivity(HomeBaseConnectWifiActivity.class).setup().get();
        // the screen draws its picture, its explanation, its title and a labelled continue button
        assertNotNull(Screens.findText(activity, activity.getString(R.string.home_base_connect_wifi_description)));
        assertNotNull(Screens.findText(activity, activity.getString(R.string.home_base_title)));
        // getDrawable is non-null only if the image view was given a picture, whether from its
        // layout or from code.
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.connect_wifi_home_base_image)).getDrawable());
        assertEquals(activity.getString(R.string.home_base_continue_button),
                ((android.widget.TextView) activity.findViewById(R.id.continue_button)).getText().toString());
        // Nothing in this test turns a VPN on, so the click takes the no-VPN path named in the
        // test's comment.
        activity.findViewById(R.id.continue_button).performClick();
        Screens.assertOpens("HomeBaseFindActivity", Screens.next(activity));
    }
}
