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
public class HomeBaseAutoAssignDevicesActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** The screen offers the auto-assign switch; continue closes it. */
    @Test
    public void showsTheSwitchAndContinueCloses() {
        HomeBaseAutoAssignDevicesActivity activity = Robolectric.buildActivity(HomeBaseAutoAssignDevicesActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.auto_assign_switch));
        activity.findViewById(R.id.continue_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
