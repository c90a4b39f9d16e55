/*
 * Builds the coming-soon screen, drains the main looper so a posted dialog can appear, and checks
 * that Robolectric's most recent dialog exists and is showing.
 */
package com.dallenia.safepath.family.core.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The coming-soon route: the screen shows only the coming-soon dialog. */
@RunWith(RobolectricTestRunner.class)
public class ComingSoonActivityTest {

    @Test
    public void showsTheComingSoonDialog() {
        Robolectric.buildActivity(ComingSoonActivity.class).setup();
        // Without idling, a dialog shown from posted work would not exist yet and getLatestDialog
        // would return null.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no coming-soon dialog", dialog);
        assertTrue(dialog.isShowing());
    }
}
