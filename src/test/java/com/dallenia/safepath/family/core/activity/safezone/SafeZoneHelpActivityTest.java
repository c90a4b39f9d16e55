/*
 * Builds the help screen with no extras or back end and checks that the action-bar title comes
 * from the help string and that the first and third headers are marked as accessibility headings.
 */
package com.dallenia.safepath.family.core.activity.safezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.resources4.StringIds;
import app.resources4.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The safe-zone help screen shows its three headed sections under its own title. */
@RunWith(RobolectricTestRunner.class)
public class SafeZoneHelpActivityTest {

    @Test
    public void showsTheThreeHelpSections() {
        // setup() runs create, start and resume, so the action bar and views exist before the
        // checks.
        SafeZoneHelpActivity activity = Robolectric.buildActivity(SafeZoneHelpActivity.class).setup().get();

        assertEquals(activity.getString(StringIds.safezone_help_toolbar), activity.getSupportActionBar().getTitle());
        TextView header1 = activity.findViewById(ViewIds.header_1);
        assertTrue(header1.isAccessibilityHeading());
        assertTrue(((TextView) activity.findViewById(ViewIds.header_3)).isAccessibilityHeading());
    }
}
