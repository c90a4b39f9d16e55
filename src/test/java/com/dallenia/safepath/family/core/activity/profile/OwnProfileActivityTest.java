package com.dallenia.safepath.family.core.activity.profile;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import backend.BackendServer;

import app.resources4.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/** The parent's own profile, as the side navigation opens it (EXTRA_FROM_MAIN): the name given is saved to the own profile. */
@RunWith(RobolectricTestRunner.class)
public class OwnProfileActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void savesTheOwnProfilesName() {
        // As the back end keeps a parent: its profile data carries a notification configuration.
        ChildDevices.parent(100, "Parent", "{\"notificationConfiguration\":{}}");
        // This phone as it reports itself: its location permission is part of its data.
        ChildDevices.device(100, ChildDevices.component().ownUdidProvider.get(), "Parent's phone", "SmartPhone", "{\"locationPermission\":\"Always\"}");
        OwnProfileActivity screen = Robolectric.buildActivity(OwnProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OwnProfileActivity.class).putExtra("EXTRA_FROM_MAIN", true))
                .setup().visible().get();
        assertTrue(Wait.until(() -> screen.findViewById(ViewIds.name_edit_text) != null));

        ((EditText) screen.findViewById(ViewIds.name_edit_text)).setText("Alex");
        screen.findViewById(ViewIds.continue_button).performClick();
        assertTrue(Wait.until(() -> {
            try {
                return "Alex".equals(SignedIn.backEnd("api/profile/100").get("name").getAsString());
            } catch (java.io.IOException e) {
                return false;
            }
        }));
        assertTrue(Wait.until(screen::isFinishing));
    }
}
