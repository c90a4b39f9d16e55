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

    /** With no Home Base stored the check answers not online: the screen closes with RESULT_CANCELED. */
    @Test
    public void noHomeBaseEndsCanceled() {
        HomeBaseCheckOnlineStatusActivity activity = Robolectric.buildActivity(HomeBaseCheckOnlineStatusActivity.class).setup().get();
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!activity.isFinishing() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
