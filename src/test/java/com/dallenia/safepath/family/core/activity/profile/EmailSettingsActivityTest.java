/*
 * Drives the e-mail report settings for a seeded profile. A parent is signed in and profile 101
 * has no e-mail choices. The test taps the daily switch's compound button where it is drawn and
 * waits until the back end stores dailyEnabled as true. It then taps weekly and waits until both
 * flags are true. The helper reads the stored profile's emailConfiguration for each check.
 */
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

/** A profile's e-mail reports, as the settings' e-mail row opens them (EXTRA_PROFILE_ID): turning daily, then weekly mails on reaches the back end. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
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
    public void turnsDailyThenWeeklyMailsOn() {
        // a member as the back end keeps it (no e-mail choices given)
        ChildDevices.child(101, "Emma");
        EmailSettingsActivity screen = Robolectric.buildActivity(EmailSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmailSettingsActivity.class).putExtra("EXTRA_PROFILE_ID", 101L))
                .setup().get();
        // Waits until the daily switch is both attached and visible, so the drawn tap lands on a
        // laid-out view.
        assertTrue(Wait.until(() -> screen.getBinding().dailyEmailsSwitch.isAttachedToWindow()
                && screen.getBinding().dailyEmailsSwitch.getVisibility() == View.VISIBLE));

        // Taps the row's inner compound button where it is drawn, rather than calling click on the
        // row.
        testsupport.Taps.drawn(screen.getBinding().dailyEmailsSwitch.findViewById(view.animation.Ids.compound_row_compound_button));
        assertTrue(Wait.until(() -> mailsOnBackEnd("dailyEnabled")));
        testsupport.Taps.drawn(screen.getBinding().weeklyEmailsSwitch.findViewById(view.animation.Ids.compound_row_compound_button));
        // Checking daily again confirms that turning weekly on kept daily on instead of replacing
        // the configuration.
        assertTrue(Wait.until(() -> mailsOnBackEnd("weeklyEnabled") && mailsOnBackEnd("dailyEnabled")));
    }

    private static boolean mailsOnBackEnd(String choice) {
        try {
            JsonObject mails = SignedIn.backEnd("api/profile/101").getAsJsonObject("data").getAsJsonObject("emailConfiguration");
            // A missing configuration or a missing key both count as off; only a stored true
            // passes.
            return mails != null && mails.has(choice) && mails.get(choice).getAsBoolean();
        } catch (java.io.IOException e) {
            // A failed read also counts as off, so the wait does not end with an exception.
            return false;
        }
    }
}
