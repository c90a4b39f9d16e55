package com.dallenia.safepath.family.core.activity.safezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import app.safezone.destinations.SafeZonesDestination;
import backend.BackendServer;

import com.bumptech.glide.f_2;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Wait;

/** The safe-zone list, opened through the app's navigator; its create button opens the editor for a new zone. */
@RunWith(RobolectricTestRunner.class)
public class SafeZonesActivityTest {

    private static String baseUrl;

    /** Started before the Application, whose services take the base URL when they are made. */
    @BeforeClass
    public static void startBackEnd() throws Exception {
        baseUrl = BackendServer.start();
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(baseUrl);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackendServer.stop();
    }

    @Before
    public void signInWithRoomForOneZone() {
        // The account's plan allows one safe zone; it has none yet.
        signIn(",\"pricePlanCurrent\":{\"data\":{\"maxGeofences\":1}}");
    }

    @Test
    public void emptyListOffersTheCreateButtonWhichOpensTheEditorForANewZone() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        f_2.c.navigate(host, new SafeZonesDestination());
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);

        SafeZonesActivity activity = Robolectric.buildActivity(SafeZonesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No zone yet: the list gives way to the empty state with the create button.
        android.view.View list = activity.findViewById(ViewIds.safezones_recycler_view);
        Wait.until(() -> list.getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.GONE, list.getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(ViewIds.safezone_degraded_content).getVisibility());

        activity.findViewById(ViewIds.safezone_create_area_button).performClick();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the create button started nothing", next);
        assertEquals(SafeZoneManagementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, next.getStringExtra("EXTRA_SAFEZONE_ID"));
    }

    /** Signs up (with the given extra account fields) and signs in through the app's own job services. */
    private void signIn(String accountFields) {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        String user = "parent@example.com";
        com.dallenia.safepath.family.core.jobintentservice.authentication.SignUpJobIntentService signUp =
                Robolectric.setupService(com.dallenia.safepath.family.core.jobintentservice.authentication.SignUpJobIntentService.class);
        work(() -> signUp.onHandleWork(new Intent(context, signUp.getClass()).setAction("ACTION_SIGN_UP")
                .putExtra("EXTRA_ACCOUNT", "{\"name\":\"" + user + "\",\"username\":\"" + user + "\",\"email\":\"" + user
                        + "\",\"credential\":{\"type\":\"UsernamePasswordCredential\",\"username\":\"" + user
                        + "\",\"password\":\"secret123\"}" + accountFields + "}")));
        com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService auth =
                Robolectric.setupService(com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService.class);
        work(() -> auth.onHandleWork(new Intent(context, auth.getClass()).setAction("ACTION_AUTH_USERNAME_PASSWORD")
                .putExtra("EXTRA_USERNAME", user).putExtra("EXTRA_PASSWORD", "secret123")));
    }

    /** Runs a job service's work on a worker thread, as JobIntentService does, idling the main looper meanwhile. */
    private static void work(Runnable job) {
        Thread worker = new Thread(job, "job-intent-service");
        worker.start();
        Wait.until(() -> !worker.isAlive());
    }
}
