package com.dallenia.safepath.family.core.activity.collision;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.Wait;
import testsupport.SignedIn;
import testsupport.Screens;
import testsupport.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.location.Location;
import app.collision.CollisionActivityIntentData;
import com.dallenia.safepath.family.core.data.model.notification.collision.CollisionEventType;

/** A collision of a child's phone, opened as the router opens it (EXTRA_PROFILE_ID + the event's data). */
@RunWith(RobolectricTestRunner.class)
public class CollisionActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        ChildDevices.child(7L, "Ann");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheCollision() {
        ChildDevices.parent(1L, "Mum");
        ChildDevices.device(7L, "phone-1", "SmartPhone", "{}");
        Location where = new Location("gps");
        where.setLatitude(52.52);
        where.setLongitude(13.40);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollisionActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 7L)
                .putExtra("EXTRA_COLLISION_ACTIVITY_INTENT_DATA",
                        new CollisionActivityIntentData(11L, "phone-1", where, CollisionEventType.CollisionDetected));
        CollisionActivity activity = Robolectric.buildActivity(CollisionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // Both profiles are in: the map with the collision's place is shown.
        assertTrue(Wait.until(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(CollisionMapFragment.class.getSimpleName()) != null));
    }

    /** The notification's call action: the sheet lists the parents with a phone; a tap on one calls that number. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void callSheetListsTheParentAndCallsHer() {
        ChildDevices.parent(1L, "Mum");
        BackendServer.seed(SignedIn.EMAIL, "profile", "1", "{\"id\":1,\"name\":\"Mum\",\"type\":\"Admin\",\"phoneNumber\":\"+4915112345678\",\"data\":{}}");
        Wait.await(ChildDevices.component().profileServiceProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        ChildDevices.device(7L, "phone-1", "SmartPhone", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollisionActivity.class).putExtra("EXTRA_PROFILE_ID", 7L)
                .putExtra("EXTRA_COLLISION_EVENT_CALL", true).putExtra("EXTRA_COLLISION_ACTIVITY_INTENT_DATA",
                        new CollisionActivityIntentData(11L, "phone-1", new Location("gps"), CollisionEventType.CollisionDetected));
        CollisionActivity activity = Robolectric.buildActivity(CollisionActivity.class, intent).setup().get();
        assertTrue("no call sheet", Wait.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        testsupport.Taps.row(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), com.dallenia.safepath.family.R.id.contact_list, 0, false);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the tap called no one", call);
        assertTrue(call.getDataString(), call.getDataString().contains("4915112345678"));
    }

    /**
     * Opened from the collision notification on the parent's phone: the screen keeps the child's name, back arrow and
     * menu once its map is ready and after a return from the dialler; "Dismiss alert" and "Not a crash" tapped in its
     * menu store the event's status, then its cause, on the back end.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aParentDismissesTheCollisionFromTheToolbarsMenu() throws Exception {
        ChildDevices.parent(1L, "Mum");
        ChildDevices.device(7L, "phone-1", "SmartPhone", "{}");
        ActivityController<CollisionActivity> screen = Robolectric.buildActivity(CollisionActivity.class, fromNotification("phone-1")).setup();
        keepsTheChildsToolbar(screen);
        tapInMenu(screen.get(), com.dallenia.safepath.family.R.string.menu_dismiss, com.dallenia.safepath.family.R.string.crash_dialog_dismiss_alert);
        assertEquals("Dismissed", storedCollision(c -> c.has("status") && "Dismissed".equals(c.get("status").getAsString())).get("status").getAsString());
        tapInMenu(screen.get(), com.dallenia.safepath.family.R.string.menu_not_a_crash, com.dallenia.safepath.family.R.string.crash_dialog_not_a_crash);
        assertEquals("NoImpact", storedCollision(c -> c.has("cause")).get("cause").getAsString());
    }

    /** Opened from the collision notification on the child's own phone: the same toolbar; "Not a crash" answers the event. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theChildAnswersTheCollisionFromTheToolbarsMenu() throws Exception {
        ChildDevices.ownPhone(7L);
        ActivityController<CollisionActivity> screen = Robolectric.buildActivity(CollisionActivity.class,
                fromNotification(ChildDevices.component().ownUdidProvider.get())).setup();
        keepsTheChildsToolbar(screen);
        tapInMenu(screen.get(), com.dallenia.safepath.family.R.string.menu_not_a_crash, com.dallenia.safepath.family.R.string.crash_dialog_not_a_crash);
        assertEquals("Answered", storedCollision(c -> c.has("status") && "Answered".equals(c.get("status").getAsString())).get("status").getAsString());
    }

    /** The content intent of the notification a collision push about the phone posts; the back end holds the event (11). */
    private static Intent fromNotification(String udid) {
        BackendServer.seed(SignedIn.EMAIL, "familyevent", "11", "{\"id\":11,\"type\":\"CollisionEvent\",\"udid\":\"" + udid
                + "\",\"profile\":7,\"date\":\"" + java.time.Instant.now() + "\",\"data\":{\"status\":\"Pending\"}}");
        // the map provider's static map images: those the back-end stand-in draws
        com.dallenia.maps.mapbox.MapboxStaticMapUrlBuilder.setBaseUrl(BackendServer.url());
        com.dallenia.safepath.family.core.fcm.Pushes.push(udid, "CollisionEvent", "{\"location\":{\"latitude\":48.2,\"longitude\":11.6},"
                + "\"eventId\":11,\"type\":\"CollisionDetected\",\"requester\":\"" + udid + "\",\"name\":\"Ann\"}");
        Intent[] stack = shadowOf(com.dallenia.safepath.family.core.fcm.Pushes.posted().get(0).contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    /** The toolbar shows the child's name, the back arrow and the menu once the map is ready, and again after a call. */
    private static void keepsTheChildsToolbar(ActivityController<CollisionActivity> screen) {
        assertTrue("the map never became ready", Wait.until(() -> {
            CollisionMapFragment map = (CollisionMapFragment) screen.get().getSupportFragmentManager()
                    .findFragmentByTag(CollisionMapFragment.class.getSimpleName());
            return map != null && map.mapController.isMapReady();
        }));
        for (int round = 0; round < 2; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            androidx.appcompat.widget.Toolbar toolbar = screen.get().findViewById(com.dallenia.safepath.family.R.id.toolbar);
            assertTrue("title " + toolbar.getTitle(), Wait.until(() -> "Ann".contentEquals(String.valueOf(toolbar.getTitle()))));
            assertNotNull("no back arrow", toolbar.getNavigationIcon());
            assertTrue("no menu", toolbar.getMenu().size() > 0);
            // The dialler comes to the front and the user comes back.
            screen.pause().stop().restart().resume();
        }
    }

    /** Opens the toolbar's overflow where drawn, taps the item, then the dialog's button, all where drawn. */
    private static void tapInMenu(CollisionActivity activity, int item, int button) {
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View overflow = Screens.find(activity.findViewById(com.dallenia.safepath.family.R.id.toolbar),
                androidx.appcompat.widget.ActionMenuView.class);
        Taps.drawn(((android.view.ViewGroup) overflow).getChildAt(((android.view.ViewGroup) overflow).getChildCount() - 1));
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        Taps.drawn(Screens.findText(popup, activity.getString(item)));
        // the list takes its row's tap once the row's pressed state has been shown
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        Taps.drawn(Screens.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(button)));
    }

    /** The event's collision data as the back end holds it, once it meets the condition (or Wait's time passed). */
    private static com.google.gson.JsonObject storedCollision(java.util.function.Predicate<com.google.gson.JsonObject> done) throws Exception {
        com.google.gson.JsonObject[] data = {null};
        Wait.until(() -> {
            try {
                data[0] = SignedIn.backEnd("api/familyevent/11").getAsJsonObject("data");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            return done.test(data[0]);
        });
        return data[0];
    }
}
