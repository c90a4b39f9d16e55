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

    /** Skip marks the step done and goes on as the resume routing does: the screen opens the next one and closes. */
    @Test
    public void skipGoesOn() {
        BatteryPermissionSetupActivity activity = Robolectric.buildActivity(BatteryPermissionSetupActivity.class).setup().get();
        activity.findViewById(R.id.battery_permission_setup_skip).performClick();
        assertNotNull(Screens.next(activity));
        assertTrue(activity.isFinishing());
    }
}
