package com.dallenia.safepath.family.core.activity.pickmeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import testsupport.Wait;

/**
 * The pick-me-up screen (another version's screen that nothing launches; started directly): it
 * loads the account's pick-me-ups and opens the one of its device on the pick-me-up map.
 */
@RunWith(RobolectricTestRunner.class)
public class PickMeUpActivityTest {

    private static final String USER = SignedIn.EMAIL;
    private static String baseUrl;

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
    public void signInWithAPickMeUp() {
        signIn();
        BackendServer.seed(USER, "pickmeup", "7", "{\"id\":7,\"status\":\"Requested\","
                + "\"requester\":{\"udid\":\"child-phone\",\"type\":\"SmartPhone\"},"
                + "\"provider\":{\"udid\":\"parent-phone\",\"type\":\"SmartPhone\"},"
                + "\"pickupAddress\":\"1 Main Street\"}");
    }

    @Test
    public void opensThePickMeUpOfItsDeviceOnTheMap() throws Exception {
        Intent intent = new Intent(BaseApplication.instance, PickMeUpActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "child-phone");
        PickMeUpActivity activity = Robolectric.buildActivity(PickMeUpActivity.class, intent).setup().get();

        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();

        assertNotNull("the pick-me-up map was not opened", next);
        assertEquals(PickMeUpMapActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra("EXTRA_PICK_ME_UP_NOTIFICATION"));
        assertTrue(activity.isFinishing());
    }

    /** Signed in through the app's own sign-up and sign-in (testsupport.SignedIn), the login marked complete as the post-login sync does. */
    private void signIn() {
        SignedIn.asParent();
        BaseApplication.instance.appComponent.tokenStoreProvider.get().preferences.edit()
                .putBoolean("X-phonenear-login-completed", true).commit();
    }
}
