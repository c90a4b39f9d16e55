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
     * A child asked this phone to pick it up: the map's toolbar shows its title, back arrow and finish item, each
     * drawn in a colour that stands out from the toolbar's background (the code paints the item's word white), the
     * arrow in the title's colour; the item, tapped where drawn, marks the pick-me-up completed on the back end and
     * closes the map.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theToolbarsFinishItemCompletesThePickMeUpAndClosesTheMap() {
        PickMeUpMapActivity map = openMap(BaseApplication.instance.appComponent.ownUdidProvider.get());
        testsupport.Texts.titled(map, com.dallenia.safepath.family.core.R.string.pick_me_up_notification_title, true);
        android.view.View toolbar = map.findViewById(com.dallenia.safepath.family.core.R.id.toolbar);
        int finish = com.dallenia.safepath.family.core.R.id.menu_pick_me_up_finish;
        assertTrue("no finish item on the toolbar", Wait.until(() -> toolbar.findViewById(finish) != null && toolbar.findViewById(finish).isShown()));

        android.graphics.Bitmap screen = drawn(map);
        int background = mostDrawn(screen, toolbar);
        android.view.View title = testsupport.Screens.findText(toolbar, map.getString(com.dallenia.safepath.family.core.R.string.pick_me_up_notification_title));
        android.view.View back = testsupport.Screens.find(toolbar, android.widget.ImageButton.class);
        int word = ink(screen, toolbar.findViewById(finish), background);
        assertTrue("the finish item's word (#" + Integer.toHexString(word) + ") does not stand out from the toolbar (#"
                + Integer.toHexString(background) + ")", testsupport.WeekDays.contrast(word, background) >= 3);
        int titled = ink(screen, title, background);
        assertTrue("the title does not stand out from the toolbar", testsupport.WeekDays.contrast(titled, background) >= 3);
        assertTrue("the back arrow does not stand out from the toolbar", testsupport.WeekDays.contrast(ink(screen, back, background), background) >= 3);
        assertTrue("the back arrow is not drawn in the title's colour", testsupport.WeekDays.contrast(ink(screen, back, background), titled) < 1.5);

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

    /** The screen as its window draws it. */
    private static android.graphics.Bitmap drawn(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        android.graphics.Bitmap screen = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(screen));
        return screen;
    }

    /** The colour the window draws most within the view's bounds (a bar's background). */
    private static int mostDrawn(android.graphics.Bitmap screen, android.view.View view) {
        java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int x = at[0]; x < at[0] + view.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + view.getHeight(); y++) {
                counts.merge(screen.getPixel(x, y), 1, Integer::sum);
            }
        }
        return java.util.Collections.max(counts.entrySet(), java.util.Map.Entry.comparingByValue()).getKey();
    }

    /** The colour drawn within the view's bounds that stands out most from the background (its text's or icon's). */
    private static int ink(android.graphics.Bitmap screen, android.view.View view, int background) {
        assertNotNull(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int ink = background;
        for (int x = at[0]; x < at[0] + view.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + view.getHeight(); y++) {
                if (testsupport.WeekDays.contrast(screen.getPixel(x, y), background) > testsupport.WeekDays.contrast(ink, background)) {
                    ink = screen.getPixel(x, y);
                }
            }
        }
        return ink;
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
