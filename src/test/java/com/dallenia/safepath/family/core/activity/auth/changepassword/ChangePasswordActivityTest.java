/*
 * Checks ChangePasswordActivity in two tests. The first needs no back end: Save is enabled only
 * after both PasswordView fields hold text, and the forgot-password link starts
 * ResetPasswordActivity. The second signs a parent in against a local back end, saves a new
 * password and waits for the success dialog's text. It then signs in directly over
 * HttpURLConnection to show the new password is accepted with 200 and the old one refused with
 * 401.
 */
package com.dallenia.safepath.family.core.activity.auth.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import api.client.ApiUrls;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import backend.BackendServer;
import com.dallenia.safepath.family.core.activity.auth.ResetPasswordActivity;
import com.dallenia.safepath.family.core.component.PasswordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testsupport.SignedIn;
import testsupport.Wait;

/** Save is enabled only with both passwords typed and sends the change; "forgot password" opens the reset screen. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void saveNeedsBothPasswordsAndForgotOpensTheReset() {
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        View save = change.findViewById(ViewIds.save_password);
        PasswordView current = change.findViewById(ViewIds.current_password_view);
        PasswordView fresh = change.findViewById(ViewIds.new_password_view);

        current.setPassword("secret123");
        // The current password alone leaves Save disabled.
        assertFalse(save.isEnabled());
        fresh.setPassword("newsecret456");
        assertTrue(save.isEnabled());

        change.findViewById(ViewIds.forgot_password).performClick();
        // Drains the main looper before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResetPasswordActivity.class.getName(),
                shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveChangesThePasswordOnTheBackEnd() throws Exception {
        // The back end starts inside this test rather than in a @Before because the first test
        // needs none; the finally block stops it even when an assertion fails.
        ApiUrls.setBaseUrl(BackendServer.start());
        try {
            SignedIn.asParent();
            ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
            ((PasswordView) change.findViewById(ViewIds.current_password_view)).setPassword(SignedIn.PASSWORD);
            ((PasswordView) change.findViewById(ViewIds.new_password_view)).setPassword("newsecret456");
            change.findViewById(ViewIds.save_password).performClick();

            // The expected message is read from the app's resources, so the comparison uses the
            // same text the dialog gets.
            String success = change.getString(StringIds.change_password_change_success);
            // Each poll reads the newest dialog again and requires it to be showing with its
            // md_text_message view holding exactly the success text.
            assertTrue("no success message after Save", Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(ViewIds.md_text_message) != null
                    && success.contentEquals(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.md_text_message)).getText())));
            // The new password now signs in with status 200.
            assertEquals(200, signIn("newsecret456"));
            // The old password is refused with 401, so the change replaced it rather than adding a
            // second one.
            assertEquals(401, signIn(SignedIn.PASSWORD));
        } finally {
            BackendServer.stop();
        }
    }

    /** The back-end stand-in's answer to a sign-in of the parent with this password. */
    private static int signIn(String password) throws java.io.IOException {
        // Posts a username-password credential for SignedIn.EMAIL to api/auth/login and returns
        // only the status code; the response body is never read.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(BackendServer.url() + "api/auth/login").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        // Closing the body stream in try-with-resources finishes the request body before
        // getResponseCode reads the answer.
        try (java.io.OutputStream body = post.getOutputStream()) {
            // The password is joined into the JSON without escaping, so it must contain no quote
            // or backslash.
            body.write(("{\"type\":\"UsernamePasswordCredential\",\"username\":\"" + SignedIn.EMAIL
                    + "\",\"password\":\"" + password + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return post.getResponseCode();
    }
}
