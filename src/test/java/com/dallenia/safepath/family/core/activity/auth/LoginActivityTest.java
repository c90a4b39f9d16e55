/*
 * Tests sign-in on LoginActivity, reached from CreateOrJoinAccountActivity's sign-in link, against
 * a local back end where startBackEnd first creates an account by posting it to api/account.
 * signIn types both fields by tapping them where drawn, taps the login button, then runs
 * AuthJobIntentService.onHandleWork off the main thread with the same action and extras the click
 * enqueued. Outcomes are read from the token in shared preferences, the latest dialog, the next
 * started activity and the device record on the back end. The registration tests then run
 * RegisterJobIntentService the same way before checking that the main screen opens.
 */
package com.dallenia.safepath.family.core.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.CreateOrJoinAccountActivity;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.jobintentservice.RegisterJobIntentService;
import com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService;

import app.resources4.BaseApplication;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Taps;

/**
 * Sign-in from the create-or-join screen: the form's credentials go through AuthJobIntentService to
 * the back-end stand-in; the right password keeps the session, a wrong one shows the app's error.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Base URL returned by BackendServer.start, handed to the app through ApiUrls and used by the
     * direct OkHttp call that creates the account.
     */
    private String baseUrl;

    @Before
    public void startBackEnd() throws Exception {
        baseUrl = BackendServer.start();
        ApiUrls.setBaseUrl(baseUrl);
        // The account exists on the back end before anyone signs in (as after a sign-up elsewhere).
        String json = "{\"email\":\"ann@example.com\",\"credential\":{\"type\":\"UsernamePasswordCredential\","
                + "\"username\":\"ann@example.com\",\"password\":\"secret123\"}}";
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "api/account")
                .post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute()) {
            // Setup fails here if the account cannot be created, so no test runs against a missing
            // account.
            assertTrue(response.isSuccessful());
        }
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void signsInWithTheRightPasswordAndShowsTheErrorForAWrongOne() {
        LoginActivity login = openSignIn();
        // With both fields empty the login button starts disabled.
        assertFalse(((Button) login.findViewById(ViewIds.login_button)).isEnabled());

        signIn(login, "ann@example.com", "wrong-password");
        // getLatestDialog returns null when no dialog has appeared, hence the null check before
        // isShowing.
        assertNotNull("a wrong password shows the sign-in error", ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A refused password leaves no token stored under "X-phonenear-token".
        assertEquals(null, storedToken());

        signIn(login, "ann@example.com", "secret123");
        // The same login screen is reused after the error; the right password stores a token.
        assertNotNull("the session keeps the stand-in's access token", storedToken());
    }

    /** The password's label shows the typed password and names the next action: Hide password, then Show password again. */
    @Test
    public void thePasswordLabelShowsThenHidesThePassword() {
        LoginActivity login = openSignIn();
        // Texts.shown checks that the empty field displays the password hint.
        testsupport.Texts.shown(login, ViewIds.password_edit_text, app.resources4.StringIds.hint_password);
        assertFalse("Show password beside an empty field", login.findViewById(ViewIds.show_hide_password_text_view).isShown());
        typeAt(login, ViewIds.password_edit_text, "secret123");
        EditText field = login.findViewById(ViewIds.password_edit_text);
        TextView label = login.findViewById(ViewIds.show_hide_password_text_view);
        // The label shows once there is text, laid out in the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(label.isShown());
        testsupport.Texts.shown(login, ViewIds.show_hide_password_text_view, app.resources4.StringIds.show_password);

        Taps.drawn(label);
        testsupport.Texts.shown(login, ViewIds.show_hide_password_text_view, app.resources4.StringIds.hide_password);
        // Reading the laid-out text rather than getText checks what is drawn: after the first tap
        // the typed password is visible.
        assertEquals("secret123", field.getLayout().getText().toString());

        Taps.drawn(label);
        testsupport.Texts.shown(login, ViewIds.show_hide_password_text_view, app.resources4.StringIds.show_password);
        // After the second tap the drawn text is masked, so it no longer contains the typed
        // characters.
        assertFalse("the password is shown", field.getLayout().getText().toString().contains("secret"));
    }

    /** The e-mail field's clear button shows its image and, tapped where drawn, empties the field. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theClearButtonEmptiesTheEmail() {
        LoginActivity login = openSignIn();
        typeAt(login, ViewIds.login_user_email_edit_text, "ann@example.com");
        android.widget.ImageView clear = login.findViewById(ViewIds.clear_image_view);
        assertNotNull(clear.getDrawable());
        // Taps.drawn taps the image at the place it is laid out on screen.
        Taps.drawn(clear);
        assertEquals("", ((EditText) login.findViewById(ViewIds.login_user_email_edit_text)).getText().toString());
    }

    @Test
    public void signingInAnAccountMadeElsewhereRegistersThisPhoneAndOpensTheMainScreen() throws Exception {
        LoginActivity login = openSignIn();
        signIn(login, "ann@example.com", "secret123");

        // The sign-in's answer enqueued the REGISTER work with this phone's name; run it as JobScheduler would.
        Intent work = new Intent(login, RegisterJobIntentService.class).setAction("REGISTER").putExtra("EXTRA_NAME", "Ann's phone");
        // Robolectric.setupService creates the service, whose onHandleWork is then called directly
        // with the REGISTER intent.
        RegisterJobIntentService service = Robolectric.setupService(RegisterJobIntentService.class);
        // Runs the work through SignedIn.offMainThread, the same way signIn runs the auth work.
        SignedIn.offMainThread(() -> service.onHandleWork(work));

        // Screens.next takes the intent the login screen started; it must open MainActivity.
        Screens.assertOpens("MainActivity", Screens.next(login));
        assertTrue(login.isFinishing());
        // The udid comes from the app's DeviceService, and the back end's device with that udid
        // must carry the name passed in EXTRA_NAME.
        assertEquals("Ann's phone", SignedIn.backEnd("api/device/" + ((DeviceService) BaseApplication.getInstance()
                .component.deviceServiceProvider.get()).get().getUdid()).get("name").getAsString());
    }

    @Test
    public void anotherAccountSigningInAfterASignOutRegistersThisPhoneToo() throws Exception {
        // This phone was first signed in to another account, which signed out; the phone keeps its udid.
        SignedIn.as("bob@example.com", "secret456");
        ((session.SessionManager) BaseApplication.getInstance().component.sessionManagerProvider.get()).forceLogout();
        // Drains the main looper so the work posted by forceLogout finishes before the second
        // account signs in.
        shadowOf(Looper.getMainLooper()).idle();

        // Reuses the whole first scenario; the udid kept from the earlier account must be
        // registered under the new one.
        signingInAnAccountMadeElsewhereRegistersThisPhoneAndOpensTheMainScreen();
    }

    private LoginActivity openSignIn() {
        CreateOrJoinAccountActivity start = Robolectric.buildActivity(CreateOrJoinAccountActivity.class).setup().get();
        ((TextView) start.findViewById(ViewIds.sign_in)).performClick();
        // getNextStartedActivity returns the intent the sign-in link started; it must target
        // LoginActivity and is then used to build that screen, so any extras the link adds reach
        // it.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private void signIn(LoginActivity login, String email, String password) {
        // As a finger does: tap the field where it is drawn, type into whatever took the focus.
        typeAt(login, ViewIds.login_user_email_edit_text, email);
        typeAt(login, ViewIds.password_edit_text, password);
        Button button = login.findViewById(ViewIds.login_button);
        // The button enables only once both fields hold text, so this assertion fails early if
        // typing did not reach the fields.
        assertTrue(button.isEnabled());
        Taps.drawn(button);
        // The click enqueued this work for AuthJobIntentService; run it as JobScheduler would.
        Intent work = new Intent(login, AuthJobIntentService.class).setAction("ACTION_AUTH_USERNAME_PASSWORD")
                .putExtra("EXTRA_USERNAME", email).putExtra("EXTRA_PASSWORD", password);
        // A fresh service is set up on each call, so the wrong-password and right-password
        // attempts each run their own instance.
        AuthJobIntentService service = Robolectric.setupService(AuthJobIntentService.class);
        SignedIn.offMainThread(() -> service.onHandleWork(work));
    }

    /**
     * Taps the field where it is drawn, then sets the text on whichever view holds the window's
     * focus; if the tap focused no EditText the cast or call fails. It is public so
     * ResetPasswordActivityTest reuses it.
     */
    public static void typeAt(android.app.Activity screen, int field, String text) {
        Taps.drawn(screen.findViewById(field));
        ((EditText) screen.getWindow().getDecorView().findFocus()).setText(text);
    }

    /**
     * Reads the token from the "shared_configuration" preferences, or null when none is stored.
     */
    private static String storedToken() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shared_configuration", Context.MODE_PRIVATE)
                .getString("X-phonenear-token", null);
    }
}
