package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseCheckOnlineStatusActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** The account's Home Base, which the back end reports online: the check ends with RESULT_OK. */
    @Test
    public void onlineHomeBaseEndsOk() {
        BackendServer.seed(testsupport.SignedIn.EMAIL, "device", "hb-1",
                "{\"udid\":\"hb-1\",\"name\":\"Home Base\",\"type\":\"Router\",\"data\":{}}");
        BackendServer.seed(testsupport.SignedIn.EMAIL, "router", "hb-1", "{\"online\":true}");
        testsupport.SignedIn.offMainThread(() -> app.resources4.BaseApplication.getInstance().component.deviceServiceProvider.get()
                .refresh().blockingAwait());

        HomeBaseCheckOnlineStatusActivity activity = Robolectric.buildActivity(HomeBaseCheckOnlineStatusActivity.class).setup().get();
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!activity.isFinishing() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
