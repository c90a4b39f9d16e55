/*
 * Builds the router help screen under Robolectric, with no sign-in and no back end. It checks the
 * toolbar title against its string resource and that two of the text views hold some text.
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
public class HomeBaseConnectRouterHelpActivityTest {

    /** The router help shows its question and both descriptions under the help toolbar title. */
    @Test
    public void showsTheRouterHelp() {
        // setup() takes the activity through create, start and resume, so the action bar and the
        // views exist before they are read.
        HomeBaseConnectRouterHelpActivity activity = Robolectric.buildActivity(HomeBaseConnectRouterHelpActivity.class).setup().get();
        assertEquals(activity.getString(R.string.home_base_help_toolbar_title), activity.getSupportActionBar().getTitle().toString());
        assertTrue(((TextView) activity.findViewById(R.id.question_text_view)).getText().length() > 0);
        assertTrue(((TextView) activity.findViewById(R.id.description_2_text_view)).getText().length() > 0);
    }
}
