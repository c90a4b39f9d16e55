/*
 * Opens the help activity through Robolectric and checks two things: the action bar shows the
 * scheduled-alerts help title string, and both section title views are marked as accessibility
 * headings, so screen readers announce them as headings.
 */
package com.dallenia.safepath.family.core.activity.minovik.zensalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.resources4.StringIds;
import app.resources4.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scheduled-alerts help screen shows its two headed sections under its own title. */
@RunWith(RobolectricTestRunner.class)
public class ZensaLorHelpActivityTest {

    @Test
    public void showsTheTwoHelpSections() {
        // setup() runs create, start and resume, so the action bar and the layout exist before the
        // checks read them.
        ZensaLorHelpActivity activity = Robolectric.buildActivity(ZensaLorHelpActivity.class).setup().get();

        assertEquals(activity.getString(StringIds.scheduled_alerts_help_toolbar), activity.getSupportActionBar().getTitle());
        assertTrue(((TextView) activity.findViewById(ViewIds.title_1_text_view)).isAccessibilityHeading());
        assertTrue(((TextView) activity.findViewById(ViewIds.title_2_text_view)).isAccessibilityHeading());
    }
}
