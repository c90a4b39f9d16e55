/*
 * Stores a child's phone with a known location, then pushes a LocationResponse from that phone
 * carrying a new location. It checks that the stored device now holds the new coordinates.
 * Pushes.signIn runs before the test and Pushes.stop after it.
 */
package com.dallenia.safepath.family.core.notificationhandler.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;

import app.resources4.BaseApplication;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.LocationData;
import com.dallenia.safepath.family.core.fcm.Pushes;
import com.dallenia.safepath.family.core.services.foreground.LocateForegroundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A child's phone answering with its location (LocationResponseNotificationHandler). */
@RunWith(RobolectricTestRunner.class)
public class LocationResponseTest {

    @org.junit.After
    public void stopBackEnd() {
        Pushes.stop();
    }


    @Before
    public void setUp() {
        Pushes.signIn();
    }

    @Test
    public void aLocationResponseStoresTheDevicesNewLocation() {
        // The stored location 48.1, 11.5 differs from the pushed 52.5, 13.4, so the assertions can
        // tell the old location from the new one.
        Pushes.storeDevice("{\"udid\":\"child-phone-1\",\"name\":\"Ann's phone\",\"type\":\"SmartPhone\","
                + "\"data\":{\"location\":{\"latitude\":48.1,\"longitude\":11.5}}}");

        // Sent from the stored device's own udid.
        Pushes.push("child-phone-1", "LocationResponse", "{\"location\":{\"latitude\":52.5,\"longitude\":13.4}}");

        Device stored = BaseApplication.instance.component.deviceServiceProvider.get().get("child-phone-1");
        // The device's data is cast to LocationData to reach its Location.
        Location location = ((LocationData) stored.getData()).getLocation();
        // Each coordinate is compared within 1e-6, so 52.5 and 13.4 must come through unchanged
        // within that tolerance.
        assertEquals(52.5, location.getLatitude(), 1e-6);
        assertEquals(13.4, location.getLongitude(), 1e-6);
    }
}
