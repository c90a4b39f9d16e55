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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
