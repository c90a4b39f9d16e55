/*
 * Checks that making a second, non-default phone a profile's default works end to end, against a
 * local BackendServer started by Screens.signedInParent before each test and stopped after it. The
 * test seeds a child with two phones and opens the details of the non-default one. It follows the
 * family-map row to the default-device screen and taps its button, then polls the back end until
 * the two phones have swapped their default flags.
 */
package com.dallenia.safepath.family.core.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import backend.BackendServer;

import app.resources4.ViewIds;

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

/** The device details' family-map row opens the default-device screen; its button makes the device the profile's default. */
@RunWith(RobolectricTestRunner.class)
public class DefaultDeviceActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void makesTheDeviceTheProfilesDefault() {
        // The first phone is seeded through ChildDevices; the second goes straight into the back
        // end's device store with "default" false, so only the first can be the profile's default
        // at the start.
        ChildDevices.child(101, "Emma");
        ChildDevices.device(101, "udid-emma-1", "SmartPhone", "{}");
        // Emma's second phone, not her default one.
        BackendServer.seed(SignedIn.EMAIL, "device", "udid-emma-2", "{\"udid\":\"udid-emma-2\",\"name\":\"Emma's tablet\","
                + "\"type\":\"SmartPhone\",\"profile\":101,\"status\":\"CONFIRMED\",\"default\":false,\"data\":{}}");
        // The app's device service re-reads the second phone from the back end, and the test
        // blocks until that finishes, so the details screen opened next can find the udid locally.
        Wait.await(ChildDevices.component().deviceServiceProvider.get().refreshDevice("udid-emma-2").toSingleDefault(Boolean.TRUE));

        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceDetailsActivity.class)
                        .putExtra("EXTRA_DEVICE_UDID", "udid-emma-2")).setup().get();
        // Waits for the device name to appear, which shows the device has loaded, before tapping
        // the family-map row.
        assertTrue(Wait.until(() -> ((android.widget.TextView) details.findViewById(ViewIds.device_name_value_text_view)).length() > 0));
        details.findViewById(ViewIds.default_map_layout).performClick();
        // The intent the details screen started must target DefaultDeviceActivity; that same
        // intent, with its extras, builds the next screen.
        Intent open = Screens.assertOpens("DefaultDeviceActivity", Screens.next(details));

        DefaultDeviceActivity screen = Robolectric.buildActivity(DefaultDeviceActivity.class, open).setup().get();
        View setDefault = screen.findViewById(ViewIds.default_device_set_default_button);
        assertEquals(View.VISIBLE, setDefault.getVisibility());
        setDefault.performClick();
        // Tapping the button closes the screen at once, while the back-end update is checked
        // afterwards by polling.
        assertTrue(screen.isFinishing());
        assertTrue(Wait.until(() -> {
            try {
                // A failed request or a missing "default" field counts as not yet done, so polling
                // continues rather than throwing.
                JsonElement isDefault = SignedIn.backEnd("api/device/udid-emma-2").get("default");
                return isDefault != null && isDefault.getAsBoolean();
            } catch (java.io.IOException e) {
                return false;
            }
        }));
        // Emma's first phone is no longer her default.
        assertTrue(Wait.until(() -> !backEnd("api/device/udid-emma-1").get("default").getAsBoolean()));
    }

    /** The back end's answer to GET path (the signed-in session's token), read while waiting. */
    private static com.google.gson.JsonObject backEnd(String path) {
        try {
            return testsupport.SignedIn.backEnd(path);
        } catch (java.io.IOException e) {
            // Wrapping the checked IOException as unchecked lets this call sit inside a lambda
            // that cannot declare it.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
