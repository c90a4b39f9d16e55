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

    /**
     * A child asked this phone to pick it up: the map's toolbar shows its title and back arrow, and its finish item,
     * tapped where drawn, marks the pick-me-up completed on the back end and closes the map.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theToolbarsFinishItemCompletesThePickMeUpAndClosesTheMap() {
        PickMeUpMapActivity map = openMap(BaseApplication.instance.appComponent.ownUdidProvider.get());
        testsupport.Texts.titled(map, com.dallenia.safepath.family.core.R.string.pick_me_up_notification_title, true);
        android.view.View toolbar = map.findViewById(com.dallenia.safepath.family.core.R.id.toolbar);
        int finish = com.dallenia.safepath.family.core.R.id.menu_pick_me_up_finish;
        assertTrue("no finish item on the toolbar", Wait.until(() -> toolbar.findViewById(finish) != null && toolbar.findViewById(finish).isShown()));
        testsupport.Taps.drawn(toolbar.findViewById(finish));
        assertTrue("the pick-me-up is not completed on the back end", Wait.until(() -> backEndStatus().equals("Completed")));
        assertTrue("the map stays open", Wait.until(map::isFinishing));
    }

    /** A map whose pick-up another phone gives shows the toolbar's back arrow; tapped where drawn, it closes the map. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theMapsBackArrowCloses() {
        PickMeUpMapActivity map = openMap("parent-phone");
        testsupport.Texts.titled(map, com.dallenia.safepath.family.core.R.string.pick_me_up_notification_title, true);
        testsupport.Taps.drawn(testsupport.Screens.find(map.findViewById(com.dallenia.safepath.family.core.R.id.toolbar), android.widget.ImageButton.class));
        assertTrue("the back arrow leaves the map open", map.isFinishing());
    }

    /** The phone that gives the pick-up sees the directions button's word; tapped where drawn, it opens a maps app at the pickup place. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theDirectionsButtonOpensAMapsAppAtThePickupPlace() {
        PickMeUpMapActivity map = openMap(BaseApplication.instance.appComponent.ownUdidProvider.get());
        android.view.View directions = map.findViewById(com.dallenia.safepath.family.core.R.id.directions_button);
        testsupport.Texts.shown(map, com.dallenia.safepath.family.core.R.id.directions_button, com.dallenia.safepath.family.core.R.string.pick_me_up_directions);
        testsupport.Taps.drawn(directions);
        Intent next = shadowOf(map).getNextStartedActivity();
        assertNotNull("the directions button opened nothing", next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("geo:40.7,-74.0?q=40.7%2C-74.0", next.getDataString());
    }

    /** The pick-me-up map as the pick-me-up screen opens it, the child's request going to the provider's phone. */
    private PickMeUpMapActivity openMap(String provider) {
        BackendServer.seed(USER, "pickmeup", "7", "{\"id\":7,\"status\":\"Requested\","
                + "\"requester\":{\"udid\":\"child-phone\",\"type\":\"SmartPhone\"},"
                + "\"provider\":{\"udid\":\"" + provider + "\",\"type\":\"SmartPhone\"},"
                + "\"pickupAddress\":\"1 Main Street\",\"pickupLocation\":{\"latitude\":40.7,\"longitude\":-74.0}}");
        Intent intent = new Intent(BaseApplication.instance, PickMeUpActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "child-phone");
        PickMeUpActivity activity = Robolectric.buildActivity(PickMeUpActivity.class, intent).setup().get();
        Intent next = testsupport.Screens.assertOpens("PickMeUpMapActivity", testsupport.Screens.next(activity));
        PickMeUpMapActivity map = Robolectric.buildActivity(PickMeUpMapActivity.class, next).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("the map closed by itself", !map.isFinishing());
        return map;
    }

    private static String backEndStatus() {
        return com.google.gson.JsonParser.parseString(BackendServer.stored(USER, "pickmeup").get(0))
                .getAsJsonObject().get("status").getAsString();
    }

    /** Signed in through the app's own sign-up and sign-in (testsupport.SignedIn), the login marked complete as the post-login sync does. */
    private void signIn() {
        SignedIn.asParent();
        BaseApplication.instance.appComponent.tokenStoreProvider.get().preferences.edit()
                .putBoolean("X-phonenear-login-completed", true).commit();
    }
}
