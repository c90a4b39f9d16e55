/*
 * Starts the blocking dialog directly with the ADMIN view type, using a local back end and a
 * signed-in session. It checks the header text for that type, then presses back and expects a
 * launcher intent and the activity finishing. setUp starts a server for each test and points the
 * API base URL at it, and tearDown stops that server.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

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

import parentalcontrol.V5Session;

/**
 * The other version's blocking dialog (nothing launches it; started directly): for the admin case it
 * tells that uninstalling is not allowed, and back leaves to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockSettingsDialogActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void adminRemovalIsBlockedAndBackGoesHome() {
        Context app = RuntimeEnvironment.getApplication();
        // The "ADMIN" extra picks which header text the dialog shows, and the assertion below
        // expects the admin-specific string.
        Intent intent = new Intent(app, BlockSettingsDialogActivity.class).putExtra("EXTRA_SETTINGS_VIEW_TYPE", "ADMIN");
        BlockSettingsDialogActivity dialog = Robolectric.buildActivity(BlockSettingsDialogActivity.class, intent).setup().get();

        TextView title = dialog.findViewById(R.id.block_settings_header_title_text_view);
        assertEquals(app.getString(R.string.parental_controls_settings_app_blocked_header_admin), title.getText().toString());

        // Back does not just return to the caller here: the checks that follow expect an
        // ACTION_MAIN intent with the HOME category, a jump to the home screen, and the dialog
        // finishing.
        dialog.onBackPressed();

        Intent home = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(dialog.isFinishing());
    }
}
