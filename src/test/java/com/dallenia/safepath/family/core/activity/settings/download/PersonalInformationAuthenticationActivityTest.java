/*
 * Robolectric test of the password recheck before a personal-data download, run against a local
 * back end signed in as a parent. It checks the forgot-password label and the password hint,
 * enters the signed-in password and presses continue. It then waits until an activity is started
 * and checks that it is PersonalInformationDownloadActivity.
 */
package com.dallenia.safepath.family.core.activity.settings.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;
import com.dallenia.safepath.family.core.component.PasswordView;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Wait;

/** Before a personal-data download the password is checked again; the right one opens the download screen. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationAuthenticationActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void theRightPasswordOpensTheDownload() {
        PersonalInformationAuthenticationActivity auth = Robolectric.buildActivity(PersonalInformationAuthenticationActivity.class).setup().get();
        Button proceed = auth.findViewById(ViewIds.continue_button);
        // Checks view and string pairs: the forgot-password button uses a string from the
        // delete-location settings, and the password field shows the password hint.
        testsupport.Texts.shown(auth, ViewIds.forgot_password_button, app.resources4.StringIds.account_settings_delete_location_forgot_password,
                ViewIds.password_edit_text, app.resources4.StringIds.hint_password);
        ((PasswordView) auth.findViewById(ViewIds.password_view)).setPassword(SignedIn.PASSWORD);
        assertTrue(proceed.isEnabled());
        proceed.performClick();

        // A one-element array lets the lambda keep the intent it found. getNextStartedActivity
        // removes the intent it returns, so a second call would give null.
        Intent[] next = new Intent[1];
        Wait.until(() -> (next[0] = shadowOf(auth).getNextStartedActivity()) != null);
        assertNotNull("nothing opened after the password check", next[0]);
        assertEquals(PersonalInformationDownloadActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
