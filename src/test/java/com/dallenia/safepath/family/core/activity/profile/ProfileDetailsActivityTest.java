package com.dallenia.safepath.family.core.activity.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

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

/**
 * One profile, as a family hub card opens it (ProfileDetailsActivity.newIntent): the child's card shows her phone; the
 * map of a child whose two phones share a spot attaches.
 */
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

    @Test
    public void mapAttachesForAChildWhosePhonesShareASpot() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ChildDevices.clientConfiguration("{\"general\":{\"mapProviderKey\":\"pk.test\",\"driveConfiguration\":{\"collisionAlertTimeout\":60}},"
                + "\"deviceConfigurations\":[{\"type\":\"SmartPhone\",\"notRespondingTimeout\":86400,\"locationValidity\":86400}]}");
        ChildDevices.child(7, "Emma", "{\"shareLocationEnabled\":true}");
        for (String udid : new String[] {"phone-a", "phone-b"}) {
            ChildDevices.device(7, udid, "SmartPhone", "{\"locationPermission\":\"Always\",\"shareLocationEnabled\":true,\"location\":"
                    + "{\"latitude\":-33.86,\"longitude\":151.21,\"accuracy\":10,\"timestamp\":\"" + java.time.Instant.now().minusSeconds(60) + "\"}}");
        }
        ProfileDetailsActivity details = Robolectric.buildActivity(ProfileDetailsActivity.class,
                ProfileDetailsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), 7L, false, false)).setup().visible().get();

        assertTrue("the map did not attach", Wait.until(details::isMapAttached));
    }
}
