/*
 * Opens one platform's time limits on Robolectric for a fresh child profile and checks its tabs
 * and description after the screen's asynchronous load finishes.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.Categories;
import parentalcontrol.V5Session;
import testsupport.Wait;

/** One platform's time limit (opened from the usage screen): the weekday tab describes the limit for that platform by name. */
@RunWith(RobolectricTestRunner.class)
public class TimeLimitsSinglePlatformActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void describesThePlatformsLimit() throws Exception {
        // Loads the categories before the profile is made and the screen is built, so category 12
        // can be shown by its name.
        Categories.load();
        long profileId = V5Session.childProfile(null);
        // 12 is put as an int, so the extra is stored as an Integer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeLimitsSinglePlatformActivity.class)
                .putExtra("EXTRA_PROFILE_ID", profileId).putExtra("EXTRA_PARENTAL_CONTROL_CATEGORY_ID", 12);
        TimeLimitsSinglePlatformActivity screen = Robolectric.buildActivity(TimeLimitsSinglePlatformActivity.class, intent).setup().get();
        // Stops waiting as soon as tabs appear or the screen closes; the boolean result is
        // ignored, so a timeout or an early close surfaces in the asserts below.
        Wait.until(() -> screen.getTabLayout().getTabCount() > 0 || screen.isFinishing());

        assertEquals(2, screen.getTabLayout().getTabCount());
        assertTrue(screen.getBinding().descriptionText.getText().toString().contains("Social networks"));
    }
}
