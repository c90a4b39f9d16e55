/*
 * Checks the Wi-Fi backup help screen with no sign-in or back end. The toolbar must carry the
 * shared help title, the description must have text, and the question must be marked as an
 * accessibility heading.
 */
package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallenia.safepath.family.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBasePairWiFiBackupHelpActivityTest {

    /** The Wi-Fi backup help shows its question and description under the help toolbar title. */
    @Test
    public void showsTheWiFiBackupHelp() {
        HomeBasePairWiFiBackupHelpActivity activity = Robolectric.buildActivity(HomeBasePairWiFiBackupHelpActivity.class).setup().get();
        assertEquals(activity.getString(R.string.home_base_help_toolbar_title), activity.getSupportActionBar().getTitle().toString());
        assertTrue(((TextView) activity.findViewById(R.id.description_text_view)).getText().length() > 0);
        // isAccessibilityHeading lets screen readers treat the question as a heading they can jump
        // to.
        assertTrue(activity.findViewById(R.id.question_text_view).isAccessibilityHeading());
    }
}
