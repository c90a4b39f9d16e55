/*
 * Checks the Wi-Fi credentials success screen: its toolbar shows the update title, and OK finishes
 * the screen. No sign-in or back end is needed.
 */
package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallenia.safepath.family.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseUpdateWifiCredentialsSuccessActivityTest {

    /** The success screen shows its confirmation; OK closes the whole task. */
    @Test
    public void okClosesTheSuccessScreen() {
        HomeBaseUpdateWifiCredentialsSuccessActivity activity = Robolectric.buildActivity(HomeBaseUpdateWifiCredentialsSuccessActivity.class).setup().get();
        assertEquals(activity.getString(R.string.home_base_update_wifi_credentials_toolbar_title), activity.getSupportActionBar().getTitle().toString());
        activity.findViewById(R.id.ok_button).performClick();
        // The OK handler's work may be posted, so the main looper is idled before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
