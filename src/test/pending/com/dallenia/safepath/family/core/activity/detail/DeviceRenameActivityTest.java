package com.dallenia.safepath.family.core.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import api.client.ApiUrls;
import backend.BackendServer;

import app.resources4.ViewIds;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.SignedIn;

/** Renaming a device, as the device details screen opens it: the new name goes to the back end. */
@RunWith(RobolectricTestRunner.class)
public class DeviceRenameActivityTest {

    private String baseUrl;

    @Before
    public void signIn() throws Exception {
        // A host left by an earlier test's session would point at its stopped stand-in.
        ApiUrls.setHost(null);
        baseUrl = BackendServer.start();
        ApiUrls.setBaseUrl(baseUrl);
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void sendsTheNewNameToTheBackEnd() throws Exception {
        ChildDevices.child(101, "Emma");
        ChildDevices.device(101, "udid-emma-1", "Emma's phone", "SmartPhone", "{}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceRenameActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "udid-emma-1");
        DeviceRenameActivity rename = Robolectric.buildActivity(DeviceRenameActivity.class, intent).setup().get();
        EditText name = rename.findViewById(ViewIds.name_text_input_edit_text);
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (name.getText().length() == 0 && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Emma's phone", name.getText().toString());

        name.setText("Emma's Pixel");
        ((Button) rename.findViewById(ViewIds.save_button)).performClick();
        assertTrue(rename.isFinishing());

        String stored = "";
        deadline = System.nanoTime() + 10_000_000_000L;
        while (!stored.equals("Emma's Pixel") && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "api/device/udid-emma-1")
                    .header("Authorization", "Bearer " + SignedIn.token()).build()).execute()) {
                stored = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject().get("name").getAsString();
            }
        }
        assertEquals("Emma's Pixel", stored);
    }
}
