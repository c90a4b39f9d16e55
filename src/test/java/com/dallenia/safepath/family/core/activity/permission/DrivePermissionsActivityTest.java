/*
 * Checks the drive-permissions screen with no sign-in and no back end. Its enabled label reads
 * DISABLED, and tapping the overlay row starts Android's manage-overlay-permission screen.
 */
package com.dallenia.safepath.family.core.activity.permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrivePermissionsActivityTest {

    /** With drive detection not set up the screen says DISABLED; the overlay row opens the overlay setting. */
    @Test
    public void showsDriveStateAndOpensTheOverlaySetting() {
        DrivePermissionsActivity activity = Robolectric.buildActivity(DrivePermissionsActivity.class).setup().get();
        assertEquals("DISABLED", activity.getBinding().enabledTextView.getText().toString());

        activity.getBinding().overlayButton.performClick();
        // Idling the main looper runs any work the click posted, so a start request made from a
        // posted task is recorded before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
    }
}
