/*
 * Follows the path from the device details screen to the location screen. A parent is signed in,
 * and a child with a phone that shares its location is seeded. Tapping the locate-now row must
 * start the location activity. That activity, built from the captured intent, must show the
 * locating status for the udid and the child's name.
 */
package com.dallenia.safepath.family.core.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;

import app.resources4.StringIds;
import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity;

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

/** The device details' "locate now" row: the location screen asks the shared-location phone for a fix. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLocationActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void locatesTheDevice() {
        ChildDevices.child(101, "Emma");
        // Seeds the phone under profile 101 with location sharing on and permission Always.
        ChildDevices.device(101, "udid-emma-1", "SmartPhone", "{\"shareLocationEnabled\":true,\"locationPermission\":\"Always\"}");
        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceDetailsActivity.class)
                        .putExtra("EXTRA_DEVICE_UDID", "udid-emma-1")).setup().get();
        // Waits until the device name is filled in, a sign the details have loaded, before tapping
        // the row.
        assertTrue(Wait.until(() -> ((TextView) details.findViewById(ViewIds.device_name_value_text_view)).length() > 0));
        details.findViewById(ViewIds.locate_now_layout).performClick();
        // Screens.next takes the intent the details screen started, and assertOpens checks that it
        // targets the location activity and returns it for the next build.
        Intent open = Screens.assertOpens("DeviceLocationActivity", Screens.next(details));

        DeviceLocationActivity location = Robolectric.buildActivity(DeviceLocationActivity.class, open).setup().get();
        // The expected status is formatted with the udid, not the device's name, so the screen
        // must put the raw udid into its locating text.
        String locating = location.getString(StringIds.device_location_device_status_locating, "udid-emma-1");
        assertTrue(Wait.until(() -> locating.contentEquals(location.binding.deviceStatus.getText())));
        // The name shown comes from child 101, tying the device back to its owner's profile.
        assertEquals("Emma", location.binding.profileName.getText().toString());
    }
}
