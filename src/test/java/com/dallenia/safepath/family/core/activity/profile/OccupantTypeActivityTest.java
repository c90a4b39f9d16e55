package com.dallenia.safepath.family.core.activity.profile;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendServer;

import com.google.gson.JsonElement;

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

/** A profile's occupant type, as the settings' drive-role row opens it (OccupantTypeDestination): a driver becomes a passenger. */
@RunWith(RobolectricTestRunner.class)
public class OccupantTypeActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void makesTheDriverAPassenger() {
        ChildDevices.child(101, "Emma", "{\"occupantType\":\"Driver\"}");
        OccupantTypeActivity screen = Robolectric.buildActivity(OccupantTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OccupantTypeActivity.class).putExtra("EXTRA_PROFILE_ID", 101L))
                .setup().get();
        assertTrue("profile not shown, finishing=" + screen.isFinishing(), Wait.until(() -> screen.getBinding().firstRadioButton.isChecked()));

        screen.getBinding().secondContainer.performClick();
        assertTrue(Wait.until(() -> {
            try {
                JsonElement type = SignedIn.backEnd("api/profile/101").getAsJsonObject("data").get("occupantType");
                return type != null && "Passenger".equals(type.getAsString());
            } catch (java.io.IOException e) {
                return false;
            }
        }));
    }
}
