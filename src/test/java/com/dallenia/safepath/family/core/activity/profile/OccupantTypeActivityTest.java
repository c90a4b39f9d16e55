/*
 * Checks the occupant type screen for profile 101, seeded as Driver. After the first radio shows
 * checked, the test taps the second row and then the first. After each tap it waits until the back
 * end's stored occupantType and the screen's own value both name the chosen type. It then checks
 * that only that row's radio is checked.
 */
package com.dallenia.safepath.family.core.activity.profile;

import static org.junit.Assert.assertEquals;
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
import testsupport.Taps;
import testsupport.Wait;

/** A profile's occupant type, as the settings' drive-role row opens it (OccupantTypeDestination): a driver becomes a passenger, then a driver again, by taps. */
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
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void makesTheDriverAPassengerThenADriverByTaps() {
        ChildDevices.child(101, "Emma", "{\"occupantType\":\"Driver\"}");
        OccupantTypeActivity screen = Robolectric.buildActivity(OccupantTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OccupantTypeActivity.class).putExtra("EXTRA_PROFILE_ID", 101L))
                .setup().get();
        // A checked first radio shows the seeded Driver has loaded. The message includes
        // isFinishing so a closed screen can be told from a slow load.
        assertTrue("profile not shown, finishing=" + screen.isFinishing(), Wait.until(() -> screen.getBinding().firstRadioButton.isChecked()));

        // types[i] is the type expected after tap i: tap 0 hits the second row (Passenger), and
        // tap 1 hits the first row (Driver).
        String[] types = {"Passenger", "Driver"};
        for (int i = 0; i < 2; i++) {
            Taps.drawn(i == 0 ? screen.getBinding().secondContainer : screen.getBinding().firstContainer);
            String expected = types[i];
            // Both the stored data and the screen's getOccupantType must name the type, so a
            // change that reaches only one of them fails.
            assertTrue(expected, Wait.until(() -> {
                try {
                    JsonElement type = SignedIn.backEnd("api/profile/101").getAsJsonObject("data").get("occupantType");
                    return type != null && expected.equals(type.getAsString()) && screen.getOccupantType().name().equals(expected);
                } catch (java.io.IOException e) {
                    return false;
                }
            }));
            // only the chosen row's radio is checked
            assertEquals(i == 1, screen.getBinding().firstRadioButton.isChecked());
            // For i = 0 only the second radio is checked, and for i = 1 only the first.
            assertEquals(i == 0, screen.getBinding().secondRadioButton.isChecked());
        }
    }
}
