package com.dallenia.safepath.family.core.activity.profile.device;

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

/** The profile devices help, opened from the devices screen with EXTRA_PROFILE_ID: its sections are shown. */
@RunWith(RobolectricTestRunner.class)
public class ProfileDevicesHelpActivityTest {

    @Test
    public void showsTheHelpSections() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ProfileDevicesHelpActivity.class).putExtra("EXTRA_PROFILE_ID", 1L);
        ProfileDevicesHelpActivity help = Robolectric.buildActivity(ProfileDevicesHelpActivity.class, intent).setup().get();

        assertFalse(help.isFinishing());
        assertTrue(((TextView) help.findViewById(ViewIds.question)).getText().length() > 0);
        assertTrue(((TextView) help.findViewById(ViewIds.description_2)).getText().length() > 0);
    }
}
