/*
 * Starts a local back end holding one account, opens LoginActivity, follows its forgot-password
 * button to ResetPasswordActivity and types first an invalid, then a valid e-mail there. The send
 * button's enabled state has to follow the e-mail's validity. After a tap the test waits for the
 * back end's list of sent messages and requires exactly one, naming the typed address.
 */
package com.dallenia.safepath.family.core.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import api.client.ApiUrls;
import backend.BackendServer;

import app.resources4.ViewIds;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import testsupport.Wait;

/** "Forgot password" on the sign-in screen: the e-mail typed goes to the back end, which sends the reset. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Before
    public void startBackEnd() throws Exception {
        // The app is pointed at the server's URL before any screen opens, so every request the
        // screens make goes there.
        String baseUrl = BackendServer.start();
        ApiUrls.setBaseUrl(baseUrl);
        // The account exists on the back end (signed up on another phone); no one is signed in here.
        String json = "{\"email\":\"ann@example.com\",\"credential\":{\"type\":\"UsernamePasswordCredential\","
                + "\"username\":\"ann@example.com\",\"password\":\"secret123\"}}";
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "api/account")
                .post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute()) {
            // Setup fails if the account cannot be created.
            assertTrue(response.isSuccessful());
        }
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void forgotPasswordSendsTheResetForTheTypedEmail() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(ViewIds.login_forgot_password_button).performClick();
        // The intent the forgot-password button started must target ResetPasswordActivity and is
        // reused to build that screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();

        Button send = reset.findViewById(ViewIds.forgot_password_button);
        // Text without the shape of an e-mail keeps the send button disabled.
        LoginActivityTest.typeAt(reset, ViewIds.forgot_password_user_email_edit_text, "not-an-email");
        assertFalse(send.isEnabled());
        LoginActivityTest.typeAt(reset, ViewIds.forgot_password_user_email_edit_text, "ann@example.com");
        assertTrue(send.isEnabled());
        testsupport.Taps.drawn(send);

        // The request runs on the io scheduler; the stand-in keeps what it would send by e-mail.
        Wait.until(() -> !BackendServer.sentMessages().isEmpty());
        // Exactly one message: a single tap sends a single reset.
        assertEquals(1, BackendServer.sentMessages().size());
        assertTrue(BackendServer.sentMessages().get(0).contains("ann@example.com"));
    }
}
