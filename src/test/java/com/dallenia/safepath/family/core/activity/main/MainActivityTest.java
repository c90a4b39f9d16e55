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

    @Test
    public void pauseFabPausesTheAccountAndResumesIt() throws Exception {
        testsupport.ChildDevices.child(7, "Emma");
        testsupport.ChildDevices.device(7, "emma-phone", "SmartPhone", "{\"vpnEnabled\":true}");
        testsupport.ChildDevices.device(7, "home-router", "Router", "{}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openedBySplash()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // With a home base the pause FAB asks first; "Turn off" pauses the account's internet.
        main.binding.fabParentalOnlyPause.performClick();
        assertTrue("no turn-off dialog", Wait.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog()
                instanceof com.afollestad.materialdialogs.MaterialDialog && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton((com.afollestad.materialdialogs.MaterialDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog(), com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick();
        assertTrue("the account is not paused", Wait.until(() -> "Pause".equals(accountMode())));

        // Without a confirmed home base the same FAB resumes (Filter) at once.
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "device", "home-router", "{\"udid\":\"home-router\",\"type\":\"Router\","
                + "\"profile\":7,\"status\":\"PENDING\",\"data\":{}}");
        testsupport.Wait.await(testsupport.ChildDevices.component().deviceServiceProvider.get().refreshDevice("home-router").toSingleDefault(Boolean.TRUE));
        main.binding.fabParentalOnlyPause.performClick();
        assertTrue("the account is not resumed", Wait.until(() -> "Filter".equals(accountMode())));
    }

    private static String accountMode() {
        try {
            com.google.gson.JsonObject data = testsupport.SignedIn.backEnd("api/account").getAsJsonObject("data");
            return data == null || !data.has("mode") ? null : data.get("mode").getAsString();
        } catch (java.io.IOException e) {
            return null;
        }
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
