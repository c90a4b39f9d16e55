package com.dallenia.safepath.family.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import api.client.ApiUrls;
import backend.BackendServer;

import app.resources4.BaseApplication;

import com.dallenia.safepath.family.core.activity.PresentationActivity;
import com.dallenia.safepath.family.core.services.foreground.ring.RingSyncForegroundService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import session.SessionManager;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/**
 * The launcher with no one signed in: the splash screen syncs settings and legal documents, then
 * opens the intro carousel and finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startBackEnd() throws Exception {
        // The app's API and auth calls go to the in-process back-end stand-in.
        ApiUrls.setBaseUrl(BackendServer.start());
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void opensTheIntroCarouselWhenNoOneIsSignedIn() {
        // No one is signed in: a fresh install holds no session token.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The settings and legal documents load on the io scheduler and answer on the main thread.
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();

        assertNotNull("the splash screen started no activity", next);
        assertEquals(PresentationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        PresentationActivity presentation = Robolectric.buildActivity(PresentationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(presentation.isFinishing());
        ViewPager2 slides = presentation.viewPager;
        assertEquals(4, slides.getAdapter().getItemCount());
        assertEquals(0, slides.getCurrentItem());
    }

    @Test
    public void opensTheIntroCarouselAgainAfterASignOut() {
        SignedIn.asParent();
        ((SessionManager) BaseApplication.getInstance().component.sessionManagerProvider.get()).forceLogout();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SignedIn.token());
        // The sign-out itself opened the intro carousel; the user leaves it and starts the app again.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

        // The launcher again, in the same process.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = Screens.next(splash);
        assertEquals(PresentationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void exchangesTheRingTokenTheBackEndIssuedAndSignsIn() throws Exception {
        // An account made on the back end, signed in earlier by the Ring app, which left its refresh token.
        post("api/account", "{\"email\":\"ann@example.com\",\"credential\":{\"type\":\"UsernamePasswordCredential\","
                + "\"username\":\"ann@example.com\",\"password\":\"secret123\"}}");
        String ringToken = com.google.gson.JsonParser.parseString(post("api/auth/login",
                "{\"type\":\"UsernamePasswordCredential\",\"username\":\"ann@example.com\",\"password\":\"secret123\"}"))
                .getAsJsonObject().get("refreshToken").getAsString();
        android.content.SharedPreferences ring = RuntimeEnvironment.getApplication().getSharedPreferences("ring_token_store", Context.MODE_PRIVATE);
        ring.edit().putString("refresh_token", ringToken).commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent service = Wait.startedService(RingSyncForegroundService.class);
        Robolectric.buildService(RingSyncForegroundService.class, service).create();

        assertTrue("the exchanged Ring token signed this phone in", Wait.until(() -> SignedIn.token() != null));
        assertEquals("ann@example.com", SignedIn.backEnd("api/account").get("email").getAsString());
        // The account and this phone synced (a phone without a name takes its model's), the splash goes on to the signed-in start.
        Screens.assertOpens("MainActivity", Screens.next(splash));
        assertEquals(app.device.AppUtils.getDeviceModel(), SignedIn.backEnd("api/device/" + testsupport.ChildDevices.component().ownUdidProvider.get()).get("name").getAsString());
    }

    private static String post(String path, String json) throws java.io.IOException {
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(BackendServer.url() + path)
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build()).execute()) {
            assertTrue(response.isSuccessful());
            return response.body().string();
        }
    }

    @Test
    public void waitsForTheRingSyncWhenTheRingAppLeftAToken() {
        // The earlier Ring app's refresh token, under the plain key name (no key password stored).
        RuntimeEnvironment.getApplication().getSharedPreferences("ring_token_store", Context.MODE_PRIVATE)
                .edit().putString("refresh_token", "ring-refresh-token").commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Wait.until(() -> shadowOf(splash).peekNextStartedService() != null);
        Intent service = shadowOf(splash).getNextStartedService();

        assertNotNull("the Ring sync service was not started", service);
        assertEquals(RingSyncForegroundService.class.getName(), service.getComponent().getClassName());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress);
        assertTrue(progress.isShowing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
