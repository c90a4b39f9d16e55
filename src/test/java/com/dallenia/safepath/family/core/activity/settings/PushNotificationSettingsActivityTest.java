/*
 * Robolectric test that starts a local back end, signs in as a parent and builds the
 * push-notification settings screen. It then taps the time-limit switch where it is drawn and
 * polls the account over HTTP until the stored setting shows up. The API client is pointed at the
 * server before sign-in, so the screen and the test's own account() reads reach the same server.
 * The server is stopped after each test.
 */
package com.dallenia.safepath.family.core.activity.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;
import testsupport.SignedIn;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Wait;

/** Turning on the time-limit push setting stores it in the account on the back end. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class PushNotificationSettingsActivityTest {

    /**
     * Address returned by BackendServer.start(); account() appends "api/account" to it with no
     * separator of its own.
     */
    private String baseUrl;
    /**
     * Token from the parent sign-in, sent as a Bearer header so account() reads that parent's
     * account.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        baseUrl = BackendServer.start();
        ApiUrls.setBaseUrl(baseUrl);
        token = SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void timeLimitSwitchIsSavedToTheAccount() throws Exception {
        PushNotificationSettingsActivity settings =
                Robolectric.buildActivity(PushNotificationSettingsActivity.class).setup().get();
        CompoundButton timeLimit = settings.findViewById(ViewIds.time_limit_reached_switch);
        // Both the account and the switch must start without the setting, so a later pass can only
        // come from the tap.
        assertFalse(account().contains("TimeLimit"));
        assertFalse(timeLimit.isChecked());

        testsupport.Taps.drawn(timeLimit);
        // The save reaches the server only after the tap has been handled, so the test polls the
        // account rather than reading it once.
        Wait.until(() -> account().contains("TimeLimit"));
        // The account body is the failure message, so a failing run shows what the server actually
        // holds.
        assertTrue(account(), account().contains("TimeLimit"));
        assertTrue(timeLimit.isChecked());
    }

    /**
     * Reads the account as raw text through a new OkHttpClient on each call; callers only search
     * it for "TimeLimit". An IOException is rethrown unchecked, so the method needs no throws
     * clause and can sit inside the polling lambda.
     */
    private String account() {
        Request request = new Request.Builder().url(baseUrl + "api/account").header("Authorization", "Bearer " + token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
