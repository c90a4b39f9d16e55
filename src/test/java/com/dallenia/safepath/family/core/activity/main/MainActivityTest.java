package com.dallenia.safepath.family.core.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService;
import com.dallenia.safepath.family.core.component.MapViewPager;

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
import testsupport.Wait;

/**
 * The main screen as the splash screen opens it for a signed-in parent: the pager holds the family
 * hub and the map, and the bottom navigation switches between them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startBackEnd() throws Exception {
        // A host left by an earlier test's session would point at its stopped stand-in.
        ApiUrls.setHost(null);
        String baseUrl = BackendServer.start();
        ApiUrls.setBaseUrl(baseUrl);
        signIn(baseUrl);
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheFamilyHubAndSwitchesToTheMap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openedBySplash()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(main.isFinishing());
        MapViewPager pager = (MapViewPager) main.binding.mainViewPager;
        assertNotNull(pager.getAdapter());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.getBottomNavigation())
                .setSelectedItemId(core.R.id.bottom_navigation_map);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }

    /** The launcher's splash screen syncs the signed-in account and opens the main screen. */
    static Intent openedBySplash() {
        com.dallenia.safepath.family.product.SplashActivity splash =
                Robolectric.buildActivity(com.dallenia.safepath.family.product.SplashActivity.class).setup().get();
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash screen started no activity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Signed in (sign-up, sign-in and this phone's registration) through the app's own work. */
    static void signIn(String baseUrl) {
        testsupport.SignedIn.asParent();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
