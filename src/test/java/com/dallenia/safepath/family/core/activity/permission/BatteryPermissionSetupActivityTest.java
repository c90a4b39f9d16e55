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
public class BatteryPermissionSetupActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** The screen explains the battery optimization step and offers change now and skip. */
    @Test
    public void showsTheBatteryStep() {
        BatteryPermissionSetupActivity activity = Robolectric.buildActivity(BatteryPermissionSetupActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(((android.widget.TextView) activity.findViewById(R.id.battery_permission_setup_desc)).getText().toString()
                .contains(activity.getString(R.string.app_name_resource)));
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.battery_permission_setup_skip).getVisibility());
    }

    /**
     * Skip marks the step done and goes on as the resume routing does: the screen opens the next one and closes.
     * The main screen (not opened by the splash) then routes past the battery step, each time.
     */
    @Test
    public void skipGoesOnAndTheMainScreenDoesNotBringTheBatteryStepBack() {
        // The steps before the battery step are passed: location and notifications allowed, auto-reset handled.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS);
        BatteryPermissionSetupActivity activity = Robolectric.buildActivity(BatteryPermissionSetupActivity.class).setup().get();
        activity.onboardingRouter.setAutoResetEnabled(false);
        assertEquals(common.DefaultOnboardingRouter.Step.BATTERY, activity.onboardingRouter.currentStep());
        activity.findViewById(R.id.battery_permission_setup_skip).performClick();
        Screens.assertOpens("ActivityRecognitionPermissionActivity", Screens.next(activity));
        assertTrue(activity.isFinishing());
        for (int i = 0; i < 2; i++) {
            com.dallenia.safepath.family.core.activity.main.MainActivity main = Robolectric.buildActivity(
                    com.dallenia.safepath.family.core.activity.main.MainActivity.class).setup().get();
            Screens.assertOpens("ActivityRecognitionPermissionActivity", Screens.next(main));
        }
    }
}
