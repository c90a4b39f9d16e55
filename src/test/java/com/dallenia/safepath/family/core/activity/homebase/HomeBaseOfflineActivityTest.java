/*
 * Checks that the offline Home Base screen's try again button leads to the online-status check. A
 * parent is signed in before the test, and the back end is stopped after it.
 */
package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseOfflineActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Try again checks whether Home Base is online. */
    @Test
    public void tryAgainChecksTheOnlineStatus() {
        // setup() runs create, start and resume, so the button exists and its click listener is
        // bound before the tap.
        HomeBaseOfflineActivity activity = Robolectric.buildActivity(HomeBaseOfflineActivity.class).setup().get();
        activity.findViewById(R.id.try_again_button).performClick();
        Screens.assertOpens("HomeBaseCheckOnlineStatusActivity", Screens.next(activity));
    }
}
