/*
 * Checks the first screen of the Home Base flow: its title, description and continue texts match
 * their string resources, and continue starts the cable step. That step is then built from the
 * started intent, and its own description and button texts are checked too.
 */
package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.Screens;
import testsupport.Texts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseIntroductionActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Continue goes on to the cable step of the Home Base flow (parental consent is off in the client configuration); both show their strings. */
    @Test
    public void continueOpensPrepareCables() {
        HomeBaseIntroductionActivity activity = Robolectric.buildActivity(HomeBaseIntroductionActivity.class).setup().get();
        // Texts.shown takes pairs of a view id and a string resource, one pair for each view
        // checked.
        Texts.shown(activity, R.id.title_text_view, R.string.home_base_title,
                R.id.description_text_view, R.string.home_base_introduction_description, R.id.continue_button, R.string.home_base_continue_button);
        activity.findViewById(R.id.continue_button).performClick();
        Intent cables = Screens.assertOpens("HomeBasePrepareCablesActivity", Screens.next(activity));
        // Building the cable activity from the captured intent gives it whatever extras the
        // introduction passed along.
        Texts.shown(Robolectric.buildActivity(HomeBasePrepareCablesActivity.class, cables).setup().get(),
                R.id.prepare_cables_description, R.string.home_base_prepare_cables_description, R.id.continue_button, R.string.home_base_continue_button);
    }
}
