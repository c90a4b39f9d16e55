/*
 * Robolectric test of the Home Base Wi-Fi help, built with setup and no back end or sign-in. It
 * checks that the toolbar shows the shared help title and that the question view is filled.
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
public class HomeBaseChooseWiFiHelpActivityTest {

    /** The Wi-Fi help shows its question under the help toolbar title. */
    @Test
    public void showsTheWiFiHelpUnderTheHelpTitle() {
        HomeBaseChooseWiFiHelpActivity activity = Robolectric.buildActivity(HomeBaseChooseWiFiHelpActivity.class).setup().get();
        assertEquals(activity.getString(R.string.home_base_help_toolbar_title), activity.getSupportActionBar().getTitle().toString());
        TextView question = activity.findViewById(R.id.question_text_view);
        // Only non-empty text is required, not any particular wording.
        assertTrue(question.getText().length() > 0);
    }
}
