package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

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
        ChildDevices.child(7, "Ann");
        BackendServer.seed(SignedIn.EMAIL, "router", "hb-1", "{\"online\":true}");
        ChildDevices.device(7, "hb-1", "Router", "{}");

        HomeBaseCheckOnlineStatusActivity activity = Robolectric.buildActivity(HomeBaseCheckOnlineStatusActivity.class).setup().get();
        assertTrue(Wait.until(activity::isFinishing));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
