/*
 * Checks three sign-up and sign-in rules against a local back end that is started before each test
 * and stopped after it. With no client configuration seeded, only signing in is offered. An
 * account created beforehand over plain HTTP makes the app's own sign-up show a conflict dialog. A
 * parent session fetches a one-time code for a child and is then dropped, and the code is fed
 * straight to the auth work service. The resulting token must carry a device id.
 */
package com.dallenia.safepath.family.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.client.ApiUrls;
import backend.BackendServer;

import app.resources4.StringIds;
import app.resources4.ViewIds;

import app.resources4.BaseApplication;

import com.dallenia.safepath.family.core.activity.createaccount.CreateAccountActivity;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.model.authentication.OtpCredential;
import com.dallenia.safepath.family.core.data.service.AuthService;
import com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService;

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

import session.JwtDecoder;
import session.SessionManager;
import testsupport.SignedIn;

/**
 * Rules of sign-up and sign-in: the sign-up offer depends on the operators' configuration, a taken e-mail
 * is refused, and a child's phone signs in with the one-time code its parent's phone got.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInAndSignUpRulesTest {

    /**
     * Base URL returned by BackendServer.start, kept so the conflict test can post to the same
     * server the app uses.
     */
    private String baseUrl;

    @Before
    public void startBackEnd() throws Exception {
        baseUrl = BackendServer.start();
        // Points the app's API client at this run's server; without this its calls would miss the
        // seeded data.
        ApiUrls.setBaseUrl(baseUrl);
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /**
     * Nothing is seeded under config here, so the screen falls back to its no-configuration state.
     */
    @Test
    public void createAccountIsOfferedOnlyWhileRegistrationIsOpen() {
        // No client configuration yet: registration is closed, signing in stays possible.
        CreateOrJoinAccountActivity start = Robolectric.buildActivity(CreateOrJoinAccountActivity.class).setup().get();
        assertEquals(View.GONE, start.findViewById(ViewIds.create_account).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(ViewIds.sign_in).getVisibility());
    }

    @Test
    public void aTakenEmailShowsTheConflictDialog() throws Exception {
        // The same e-mail as the app's sign-up below, but another password, so the account exists
        // before the app tries to create it.
        String json = "{\"email\":\"" + SignedIn.EMAIL + "\",\"credential\":{\"type\":\"UsernamePasswordCredential\","
                + "\"username\":\"" + SignedIn.EMAIL + "\",\"password\":\"other-password\"}}";
        // Try-with-resources closes the OkHttp response so its connection is released before the
        // app uses the server.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "api/account")
                .post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute()) {
            assertTrue(response.isSuccessful());
        }
        // Built before signing up so the sign-up screen is up when SignedIn.signUp runs; it also
        // resolves the expected error string.
        CreateAccountActivity signUp = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();

        SignedIn.signUp(SignedIn.EMAIL, SignedIn.PASSWORD);
        // Runs the work posted to the main looper, such as the dialog's creation, before the
        // dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog for a taken e-mail", dialog);
        // Matches by substring over all of the dialog's texts, so the message may sit in any
        // TextView of its window.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(signUp.getString(StringIds.register_user_error_conflict)));
    }

    @Test
    public void aChildPhoneSignsInWithTheParentsOneTimeCode() {
        SignedIn.asParent();
        AuthService auth = BaseApplication.getInstance().component.authServiceProvider.get();
        // blockingGet waits for the back end's answer, so the code exists before the parent
        // session goes.
        OtpCredential invitation = auth.getOtpCredential(ProfileType.Child).blockingGet();
        SessionManager session = (SessionManager) BaseApplication.getInstance().component.sessionManagerProvider.get();
        // Drops the parent's session so any token found afterwards can only come from the one-time
        // code.
        session.invalidateSession();

        // As the join-by-code screen enqueues it for AuthJobIntentService.
        Intent work = new Intent(RuntimeEnvironment.getApplication(), AuthJobIntentService.class).setAction("ACTION_AUTH_OTP")
                .putExtra("EXTRA_OTP_CODE", invitation.getCode());
        AuthJobIntentService service = Robolectric.setupService(AuthJobIntentService.class);
        // Calls the handler directly instead of enqueueing, so the sign-in runs in this thread
        // before the asserts.
        service.onHandleWork(work);
        shadowOf(Looper.getMainLooper()).idle();

        // The session is a device session of the invited phone.
        assertNotNull(SignedIn.token());
        // A token without a deviceid claim fails here, whether the claim is null or the token is
        // not a device session.
        assertNotNull(new JwtDecoder(SignedIn.token()).getJwt().getClaim("deviceid").asString());
    }

    /**
     * Walks the view tree depth first, adding each TextView's text followed by a newline; a leaf
     * non-text view adds nothing.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
