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
public class AccessibilitySetupActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /**
     * A phone with no accessibility settings screen counts the service as on: on resume the parent's screen
     * moves straight on to the main screen and closes.
     */
    @Test
    public void serviceCountedOnMovesOnToMain() {
        AccessibilitySetupActivity activity = Robolectric.buildActivity(AccessibilitySetupActivity.class).setup().get();
        Screens.assertOpens("MainActivity", Screens.next(activity));
        assertTrue(activity.isFinishing());
    }

    /** The title, the four numbered steps (number beside its text), the open-settings button and skip read top to bottom. */
    @Test
    public void stepsReadInOrder() {
        AccessibilitySetupActivity activity = Robolectric.buildActivity(AccessibilitySetupActivity.class).setup().get();
        int[] order = {R.id.title_text_view, R.id.number_one_description_text_view, R.id.number_two_description_text_view,
                R.id.number_three_description_text_view, R.id.number_four_description_text_view, R.id.open_settings_button, R.id.skip_text_view};
        int[] at = new int[2];
        int above = -1;
        for (int id : order) {
            activity.findViewById(id).getLocationInWindow(at);
            assertTrue(activity.getResources().getResourceEntryName(id), at[1] > above);
            above = at[1];
        }
        assertNotNull(Screens.findText(activity, activity.getString(R.string.accessibility_setup_info_one)));
        assertNotNull(Screens.findText(activity, activity.getString(R.string.accessibility_setup_number_four)));
    }
}
