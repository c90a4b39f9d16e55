package com.dallenia.safepath.family.core.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import api.client.ApiUrls;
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
import testsupport.SignedIn;
import testsupport.Wait;

/**
 * Device details as the profile devices list opens them (EXTRA_DEVICE_UDID): the device's name and
 * its profile's name are shown once both are loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsActivityTest {

    @Before
    public void signIn() throws Exception {
        // A host left by an earlier test's session would point at its stopped stand-in.
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheDeviceAndItsProfile() throws Exception {
        ChildDevices.child(101, "Emma");
        ChildDevices.device(101, "udid-emma-1", "Emma's phone", "SmartPhone", "{}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailsActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "udid-emma-1");
        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class, intent).setup().get();
        TextView name = details.findViewById(ViewIds.device_name_value_text_view);
        Wait.until(() -> name.getText().length() > 0 || details.isFinishing());

        assertFalse(details.isFinishing());
        assertEquals("Emma's phone", name.getText().toString());
        assertEquals("Emma", ((TextView) details.findViewById(ViewIds.assigned_value_text_view)).getText().toString());
    }
}
