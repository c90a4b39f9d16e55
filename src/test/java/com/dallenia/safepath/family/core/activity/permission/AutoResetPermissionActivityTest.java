/*
 * Checks the auto-reset permission screen's two buttons. Allow now leads to this app's details
 * page in Android settings. Do not show again finishes the screen after starting another one. A
 * parent is signed in before each test and the test back end is stopped after it.
 */
package com.dallenia.safepath.family.core.activity.permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AutoResetPermissionActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        // JUnit runs @After methods even when the test fails, so the back end is stopped after
        // every test.
        BackendServer.stop();
    }

    /** Allow now opens this app's system settings page. */
    @Test
    public void allowNowOpensTheAppSettings() {
        AutoResetPermissionActivity activity = Robolectric.buildActivity(AutoResetPermissionActivity.class).setup().get();
        activity.findViewById(R.id.auto_reset_permission_allow_now_button).performClick();
        Intent next = Screens.next(activity);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // The data URI names this package: a package named p gives package:p, which points the
        // settings page at this app.
        assertEquals("package:" + activity.getPackageName(), next.getData().toString());
    }

    /** Do not show again goes on with the onboarding, as the toolbar's skip does, and closes the screen. */
    @Test
    public void doNotShowAgainGoesOn() {
        AutoResetPermissionActivity activity = Robolectric.buildActivity(AutoResetPermissionActivity.class).setup().get();
        activity.findViewById(R.id.auto_reset_permission_do_not_show_again_button).performClick();
        // Finishing is polled through Wait.until instead of being read once right after the click.
        assertTrue(testsupport.Wait.until(activity::isFinishing));
        assertNotNull(Screens.next(activity));
    }
}
