package com.dallenia.safepath.family.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import api.client.ApiUrls;
import backend.BackendServer;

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
