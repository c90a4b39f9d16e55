/*
 * Opens the iOS deletion-prevention screen with an intent that has no extras. It checks that the
 * screen stays open and that its title and text are both non-empty.
 */
package com.dallenia.safepath.family.core.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.resources4.StringIds;
import app.resources4.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The iOS deletion-prevention info as the device details screen opens it: title and text are shown. */
@RunWith(RobolectricTestRunner.class)
public class IOSDeletionPreventionActivityTest {

    @Test
    public void showsTheInformation() {
        Context app = RuntimeEnvironment.getApplication();
        // No extras are needed, which shows the screen fills both texts from its own resources.
        IOSDeletionPreventionActivity info = Robolectric.buildActivity(IOSDeletionPreventionActivity.class,
                new Intent(app, IOSDeletionPreventionActivity.class)).setup().get();

        assertFalse(info.isFinishing());
        // Only non-emptiness is checked, so any wording passes.
        assertTrue(((TextView) info.findViewById(ViewIds.ios_prevention_title)).getText().length() > 0);
        assertTrue(((TextView) info.findViewById(ViewIds.ios_prevention_text_view)).getText().length() > 0);
    }
}
