/*
 * Checks that the success screen shown after a pairing fetches the device named by its udid extra
 * from the back end into the phone's device store. The test seeds the back end with a confirmed
 * tracker and confirms that the store lacks it. It then starts the screen with the extras the
 * pairing step sends. It waits until the store holds the device with the back end's name, and
 * checks that the screen is still open.
 */
package com.dallenia.safepath.family.core.activity.provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendServer;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.service.DeviceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Screens;
import testsupport.Wait;

/** After a pairing the success screen pulls the paired device (its udid from the pairing step) into the phone's store. */
@RunWith(RobolectricTestRunner.class)
public class SharedSecretProvisionSuccessActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void pullsThePairedDeviceIn() {
        // The tag the back end made of the pairing.
        BackendServer.seed(testsupport.SignedIn.EMAIL, "device", "tag-1",
                "{\"udid\":\"tag-1\",\"name\":\"Tag\",\"type\":\"Tracker\",\"status\":\"CONFIRMED\",\"data\":{}}");
        DeviceService devices = app.resources4.BaseApplication.getInstance().component.deviceServiceProvider.get();
        // The store must lack the tag at first, so a later pass can only come from the screen's
        // fetch.
        assertFalse(devices.getAll().stream().anyMatch(d -> "tag-1".equals(d.getUdid())));

        // What the pairing step (app.family.consent.ProvisionResultConsumer) sends on success.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SharedSecretProvisionSuccessActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "tag-1").putExtra("EXTRA_ONBOARDING_FLOW", false)
                .putExtra("EXTRA_DEVICE_PROVISION_DEVICE_TYPE", DeviceType.Tracker);
        SharedSecretProvisionSuccessActivity activity = Robolectric.buildActivity(SharedSecretProvisionSuccessActivity.class, start).setup().get();

        // The fetch may end after setup returns, so the store is polled rather than checked once.
        assertTrue(Wait.until(() -> devices.getAll().stream().anyMatch(d -> "tag-1".equals(d.getUdid()))));
        // The name "Tag" comes from the seeded record, which shows the store took the back end's
        // copy.
        assertEquals("Tag", devices.get("tag-1").getName());
        // The screen stays open after the fetch.
        assertFalse(activity.isFinishing());
    }
}
