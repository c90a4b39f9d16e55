package com.dallenia.safepath.family.core.activity.permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccessibilitySetupActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /**
     * A phone with no accessibility settings screen counts the service as on: on resume the parent's screen
     * moves straight on to the main screen and closes.
     */
    @Test
    public void serviceCountedOnMovesOnToMain() {
        AccessibilitySetupActivity activity = Robolectric.buildActivity(AccessibilitySetupActivity.class).setup().get();
        Screens.assertOpens("MainActivity", Screens.next(activity));
        assertTrue(activity.isFinishing());
    }
}
