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
public class HomeBasePairWiFiBackupActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Continue chooses a backup Wi-Fi; skip (in the Home Base flow) goes on to the profile explanation. */
    @Test
    public void continueChoosesWiFiAndSkipExplainsTheProfile() {
        HomeBasePairWiFiBackupActivity activity = Robolectric.buildActivity(HomeBasePairWiFiBackupActivity.class).setup().get();
        activity.findViewById(R.id.continue_button).performClick();
        Screens.assertOpens("HomeBaseChooseWiFiActivity", Screens.next(activity));
        activity.findViewById(R.id.skip_text_view).performClick();
        Screens.assertOpens("HomeBaseProfileExplanationActivity", Screens.next(activity));
    }
}
