package com.dallenia.safepath.family.core.activity.profile;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import backend.BackendServer;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/** A profile's e-mail reports, as the settings' e-mail row opens them (EXTRA_PROFILE_ID): turning daily mails on reaches the back end. */
@RunWith(RobolectricTestRunner.class)
public class EmailSettingsActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void turnsDailyMailsOn() {
        ChildDevices.child(101, "Emma", "{\"emailConfiguration\":{}}");
        EmailSettingsActivity screen = Robolectric.buildActivity(EmailSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmailSettingsActivity.class).putExtra("EXTRA_PROFILE_ID", 101L))
                .setup().get();
        assertTrue(Wait.until(() -> screen.getBinding().dailyEmailsSwitch.isAttachedToWindow()
                && screen.getBinding().dailyEmailsSwitch.getVisibility() == View.VISIBLE));

        screen.getBinding().dailyEmailsSwitch.setChecked(true);
        assertTrue(Wait.until(() -> {
            try {
                JsonObject mails = SignedIn.backEnd("api/profile/101").getAsJsonObject("data").getAsJsonObject("emailConfiguration");
                return mails != null && mails.has("dailyEnabled") && mails.get("dailyEnabled").getAsBoolean();
            } catch (java.io.IOException e) {
                return false;
            }
        }));
    }
}
