/*
 * Runs the DOWNLOAD_SETTINGS work of ParentalControlsJobIntentService by calling onHandleWork
 * directly. One test checks that the download replaces the locally held profile with the back
 * end's copy. The other checks that downloading the phone's own profile leaves the SDK's
 * UserManager authenticated. setUp points ApiUrls at a freshly started BackendServer before
 * signing in, and tearDown stops that server after each test.
 */
package com.dallenia.safepath.family.core.jobintentservice.parentalcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import com.talvario.sdk.Sdk;
import com.talvario.sdk.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.SignedIn;
import testsupport.ChildDevices;
import testsupport.DriveUser;
import testsupport.Wait;

/** On a child's phone the settings download (enqueueSettingsDownload's work) takes in the child's profile as the back end now holds it. */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlsJobIntentServiceTest {

    @Before
    public void setUp() throws Exception {
        // The base URL is set before V5Session.signIn, so any request the sign-in makes goes to
        // the server just started.
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void downloadTakesInTheChangedProfile() {
        // The local child is stored as "Kid" and the seeded back-end record says "Kiddo". The
        // final assertion can therefore only pass if the download replaced the local profile with
        // the back end's version.
        long profileId = 1L;
        ChildDevices.child(profileId, "Kid");
        ChildDevices.ownPhone(profileId);
        BackendServer.seed(V5Session.EMAIL, "profile", String.valueOf(profileId),
                "{\"id\":" + profileId + ",\"name\":\"Kiddo\",\"type\":\"Child\",\"visible\":true,\"data\":{}}");

        // The intent carries only the action string. onHandleWork is called on the service
        // instance rather than through the job queue.
        Intent work = new Intent(RuntimeEnvironment.getApplication(), ParentalControlsJobIntentService.class).setAction("DOWNLOAD_SETTINGS");
        ParentalControlsJobIntentService service = Robolectric.setupService(ParentalControlsJobIntentService.class);
        SignedIn.offMainThread(() -> service.onHandleWork(work));

        assertEquals("Kiddo", BaseApplication.getInstance().component.profileServiceProvider.get().get().getName());
    }

    @Test
    public void downloadOfTheOwnProfileKeepsTheDriveUserSignedIn() {
        // Sdk must report itself initialized before DriveUser.signIn. If Wait.until gives up,
        // assertTrue fails the test here.
        assertTrue(Wait.until(Sdk::isInitialized));
        DriveUser.signIn();
        // The child profile uses DriveUser.PROFILE_ID and its data sets driveEnabled, so the later
        // download concerns this phone's own profile.
        ChildDevices.child(DriveUser.PROFILE_ID, "Kid", "{\"driveEnabled\":true}");
        // The profile service is refreshed first so that the local profile exists before the
        // download runs. toSingleDefault turns the completion into a Single that Wait.await can
        // block on.
        Wait.await(ChildDevices.component().profileServiceProvider.get().refresh().toSingleDefault(Boolean.TRUE));

        Intent work = new Intent(RuntimeEnvironment.getApplication(), ParentalControlsJobIntentService.class).setAction("DOWNLOAD_SETTINGS");
        ParentalControlsJobIntentService service = Robolectric.setupService(ParentalControlsJobIntentService.class);
        SignedIn.offMainThread(() -> service.onHandleWork(work));

        // Passing means that downloading the own profile did not end the user's authentication.
        assertTrue(UserManager.get(RuntimeEnvironment.getApplication()).isAuthenticated());
    }
}
