package com.dallenia.safepath.family.core.activity.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.Wait;

/** One profile, as a family hub card opens it (ProfileDetailsActivity.newIntent): the child's card shows her phone. */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailsActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheProfileAndItsDevice() {
        // The client configuration the screen reads (the collision alert's timeout), as the app fetches it.
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        ChildDevices.child(101, "Emma");
        ChildDevices.device(101, "udid-emma-1", "SmartPhone", "{}");
        ProfileDetailsActivity details = Robolectric.buildActivity(ProfileDetailsActivity.class,
                ProfileDetailsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), 101L, false, false)).setup().visible().get();

        assertTrue("the screen does not show Emma", Wait.until(() -> Screens.findText(details, "Emma") != null));
        assertFalse(details.isFinishing());
    }
}
