/*
 * Checks that the overlay permission step puts the app's name into its title. It also checks that
 * the step's button starts Android's manage-overlay-permission screen for this package.
 */
package com.dallenia.safepath.family.core.activity.permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.dallenia.safepath.family.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayPermissionActivityTest {

    /** The step names the app and its button opens the system's draw-over-apps setting for this package. */
    @Test
    public void buttonOpensTheOverlaySetting() {
        OverlayPermissionActivity activity = Robolectric.buildActivity(OverlayPermissionActivity.class).setup().get();
        String appName = activity.getString(R.string.app_name);
        TextView title = activity.findViewById(R.id.overlay_permission_title);
        // getString with appName fills the title resource's format argument, which gives the exact
        // text the view must show.
        assertEquals(activity.getString(R.string.overlay_permission_title, appName), title.getText().toString());

        activity.findViewById(R.id.overlay_permission_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The data string is package: followed by the package name, so a package named p yields
        // package:p, which scopes the setting to this app.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
