/*
 * Checks with Robolectric that the activity-recognition settings screen, opened by a signed-in
 * parent, sends its settings button to Android's application-details settings page. A parent is
 * signed in before each test and the test back end is stopped after it.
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
public class ActivityRecognitionSettingsPermissionActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** The settings button opens this app's system settings page. */
    @Test
    public void settingsButtonOpensTheAppSettings() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // accept clicks before the button is pressed.
        ActivityRecognitionSettingsPermissionActivity activity = Robolectric.buildActivity(ActivityRecognitionSettingsPermissionActivity.class).setup().get();
        activity.findViewById(R.id.settings_button).performClick();
        Intent next = Screens.next(activity);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
    }
}
