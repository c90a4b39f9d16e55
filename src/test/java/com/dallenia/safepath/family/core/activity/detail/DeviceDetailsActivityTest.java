/*
 * Drives the device details screen as the profile devices list opens it, with only
 * EXTRA_DEVICE_UDID, against a BackendServer started fresh for each test. Every test seeds its own
 * child and phone through openDetails, using a distinct profile id and name. Each test then taps a
 * row, icon or dialog button and checks the outcome: which screen opens next, what the back end
 * stores, or what the app's device service still holds.
 */
package com.dallenia.safepath.family.core.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        // The base URL is the address BackendServer.start returns, and the parent signs in only
        // after it is set, so the session talks to this test's server.
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheDeviceAndItsProfile() throws Exception {
        // Profile 101 with empty device data gives a phone named "Emma's phone", and that name and
        // the profile's name are what the two rows must show.
        DeviceDetailsActivity details = openDetails(101, "Emma", "{}");

        assertFalse(details.isFinishing());
        assertEquals("Emma's phone", ((TextView) details.findViewById(ViewIds.device_name_value_text_view)).getText().toString());
        assertEquals("Emma", ((TextView) details.findViewById(ViewIds.assigned_value_text_view)).getText().toString());
    }

    @Test
    public void inactiveStatusOpensTheParentalControlsDisabledScreen() throws Exception {
        DeviceDetailsActivity details = openDetails(102, "Liam", "{}");
        android.view.View status = details.findViewById(ViewIds.device_status_layout);
        // The status row gets its visibility and click listener only after loading, so the tap
        // waits for both.
        Wait.until(() -> status.getVisibility() == android.view.View.VISIBLE && status.hasOnClickListeners());

        status.performClick();
        testsupport.Screens.assertOpens("ParentalControlsDisabledActivity", testsupport.Screens.next(details));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void internetIconPausesTheDeviceWhenThePlanAllowsParentalControls() throws Exception {
        // Device data with vpnEnabled true is seeded. The screen size from the Config qualifier
        // gives the internet button real bounds, so Taps.drawn can hit it where it is drawn.
        DeviceDetailsActivity details = openDetails(103, "Mia", "{\"vpnEnabled\":true}");
        testsupport.Taps.drawn(details.findViewById(ViewIds.internet_fab));
        Wait.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog);
        com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton((com.afollestad.materialdialogs.MaterialDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog(), com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick();

        // BackendServer.stored returns the device records as JSON text. The wait passes once any
        // record holds this udid together with the Pause mode.
        assertTrue("the back end holds the paused device", Wait.until(() -> BackendServer.stored(SignedIn.EMAIL, "device").stream()
                .anyMatch(d -> d.contains("udid-mia-1") && d.contains("\"mode\":\"Pause\""))));
    }

    @Test
    public void internetIconOnAPlanWithoutParentalControlsOpensTheUpsellWithItsTitle() throws Exception {
        // The account's plan, as the operators set it, allows no parental controls.
        com.google.gson.JsonObject account = SignedIn.backEnd("api/account");
        // Every price-plan type on the current account is changed to forbid parental controls,
        // before the account is written back.
        for (com.google.gson.JsonElement type : account.getAsJsonObject("pricePlanCurrent").getAsJsonArray("types")) {
            type.getAsJsonObject().addProperty("parentalControlsAllowed", false);
        }
        // The account is stored again under its uaid with a null user key, replacing the record
        // the back end serves for api/account.
        BackendServer.seed(null, "account", account.get("uaid").getAsString(), account.toString());
        // The app's account service reloads and the test waits for it, so the details screen
        // opened next already sees the restricted plan.
        testsupport.Wait.await(ChildDevices.component().accountServiceProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        DeviceDetailsActivity details = openDetails(104, "Noah", "{\"vpnEnabled\":true}");
        details.findViewById(ViewIds.internet_layout).performClick();

        // On this plan the internet row leads to UpsellingActivity instead of a pause dialog. Its
        // intent is built into the screen to check which title the extras select.
        Intent opened = testsupport.Screens.assertOpens("UpsellingActivity", testsupport.Screens.next(details));
        com.dallenia.safepath.family.core.activity.UpsellingActivity upsell = Robolectric.buildActivity(
                com.dallenia.safepath.family.core.activity.UpsellingActivity.class, opened).setup().get();
        assertEquals(upsell.getString(app.resources4.StringIds.upselling_title_no_parental_controls),
                ((TextView) upsell.findViewById(ViewIds.title_text_view)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void removeRowTappedOnItsLabelRemovesThePhone() throws Exception {
        DeviceDetailsActivity details = openDetails(105, "Ella", "{}");
        // The battery's icon and level are its row's.
        assertTrue(details.findViewById(ViewIds.battery_container) == details.findViewById(ViewIds.device_battery_level_view).getParent());
        // The remove row is found by its visible label and tapped there, which scrolls it into
        // view first, rather than by a view id.
        testsupport.Scrolls.tap(testsupport.Screens.findText(details, details.getString(app.resources4.StringIds.device_details_remove_device)));
        assertTrue(Wait.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog));
        testsupport.Taps.drawn(com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton((com.afollestad.materialdialogs.MaterialDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog(), com.afollestad.materialdialogs.WhichButton.POSITIVE));
        // The phone must leave both the back end's device records and the app's device service;
        // each is polled separately.
        assertTrue("the back end still holds the phone", Wait.until(() -> BackendServer.stored(SignedIn.EMAIL, "device").stream()
                .noneMatch(d -> d.contains("udid-ella-1"))));
        assertTrue("the app still holds the phone", Wait.until(() -> ChildDevices.component().deviceServiceProvider.get().get("udid-ella-1") == null));
    }

    /** A child's phone ("udid-<name>-1", named "<Name>'s phone") on the back end, its details screen open with the device loaded. */
    private static DeviceDetailsActivity openDetails(long profileId, String child, String dataJson) {
        // The udid and display name come from the child's name, so "Mia" gives "udid-mia-1" and
        // "Mia's phone".
        String udid = "udid-" + child.toLowerCase() + "-1";
        ChildDevices.child(profileId, child);
        ChildDevices.device(profileId, udid, child + "'s phone", "SmartPhone", dataJson);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailsActivity.class).putExtra("EXTRA_DEVICE_UDID", udid);
        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class, intent).setup().get();
        TextView name = details.findViewById(ViewIds.device_name_value_text_view);
        // The wait also ends if the screen finishes, so a screen that closes itself returns at
        // once and the caller's assertions report it.
        Wait.until(() -> name.getText().length() > 0 || details.isFinishing());
        return details;
    }
}
