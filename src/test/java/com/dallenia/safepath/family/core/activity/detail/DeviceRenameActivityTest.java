/*
 * Covers renaming a device, starting from the details screen's name row, against a BackendServer
 * started for each test. The rename screen is built from the intent the details screen started.
 * The test waits for its field to be filled, types a new name and saves. It then polls the back
 * end's copy of the device until the name arrives.
 */
package com.dallenia.safepath.family.core.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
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

/** Renaming a device, as the device details screen's name row opens it: the new name goes to the back end. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRenameActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void sendsTheNewNameToTheBackEnd() throws Exception {
        ChildDevices.child(101, "Emma");
        ChildDevices.device(101, "udid-emma-1", "SmartPhone", "{}");
        // The device is seeded with the four-argument ChildDevices.device call, and its details
        // screen is opened by udid.
        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceDetailsActivity.class)
                        .putExtra("EXTRA_DEVICE_UDID", "udid-emma-1")).setup().get();
        // The name row gets its click listener only after the device loads, so the tap waits for
        // the listener and a shown name.
        assertTrue(Wait.until(() -> details.findViewById(ViewIds.device_name_layout).hasOnClickListeners()
                && ((android.widget.TextView) details.findViewById(ViewIds.device_name_value_text_view)).length() > 0));
        details.findViewById(ViewIds.device_name_layout).performClick();
        Intent open = Screens.assertOpens("DeviceRenameActivity", Screens.next(details));

        DeviceRenameActivity rename = Robolectric.buildActivity(DeviceRenameActivity.class, open).setup().get();
        EditText name = rename.findViewById(ViewIds.name_text_input_edit_text);
        // The field is filled after setup, so typing waits until it holds the current text.
        // Otherwise a late fill could overwrite the new name.
        assertTrue(Wait.until(() -> "udid-emma-1".contentEquals(name.getText())));

        name.setText("Emma's Pixel");
        ((Button) rename.findViewById(ViewIds.save_button)).performClick();
        // Saving closes the rename screen straight away, while the back end receives the new name
        // asynchronously.
        assertTrue(rename.isFinishing());
        assertTrue(Wait.until(() -> {
            try {
                // An IOException counts as not yet renamed, so polling goes on.
                return "Emma's Pixel".equals(SignedIn.backEnd("api/device/udid-emma-1").get("name").getAsString());
            } catch (java.io.IOException e) {
                return false;
            }
        }));
    }
}
