/*
 * Signs in a parent against a local back end and reads the session's Authorization header. A
 * direct account call with that header must return 200. The test then runs the LOGOUT work
 * carrying the header and drains the main looper. Afterwards the same account call must return 401
 * and SignedIn.token() must be null.
 */
package com.dallenia.safepath.family.core.jobintentservice.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;

import app.resources4.BaseApplication;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.SessionManager;
import testsupport.SignedIn;

/** The LOGOUT work a sign-out enqueues: the back end ends the session, then the app forgets its token. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobIntentServiceTest {

    /**
     * Kept so accountCallWith can reach the back end without going through the app's own client.
     */
    private String baseUrl;

    @Before
    public void signIn() throws Exception {
        baseUrl = BackendServer.start();
        ApiUrls.setBaseUrl(baseUrl);
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void logoutEndsTheSessionOnTheBackEndAndHere() throws Exception {
        SessionManager session = (SessionManager) BaseApplication.getInstance().component.sessionManagerProvider.get();
        // As SessionManager.forceLogout builds it: the session's Authorization header goes with the work.
        String header = session.getAuthorizationHeader();
        // This baseline shows the header is valid before the logout, so the later 401 comes from
        // the logout and not from a bad header.
        assertEquals(200, accountCallWith(header));

        Intent work = new Intent(RuntimeEnvironment.getApplication(), LogoutJobIntentService.class).setAction("LOGOUT")
                .putExtra("EXTRA_TOKEN", header);
        LogoutJobIntentService service = Robolectric.setupService(LogoutJobIntentService.class);
        // onHandleWork runs on the test thread, unlike the other tests' offMainThread calls.
        service.onHandleWork(work);
        // Runs any tasks the work posted to the main looper before the token is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(401, accountCallWith(header));
        assertNull(SignedIn.token());
    }

    /**
     * Returns the HTTP status of GET api/account with the given header, using a new OkHttpClient;
     * try-with-resources closes the response.
     */
    private int accountCallWith(String header) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "api/account")
                .header("Authorization", header).build()).execute()) {
            return response.code();
        }
    }
}
