package com.dallenia.safepath.family.core.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import backend.BackendServer;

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
import testsupport.SignedIn;
import testsupport.Wait;

/** The device details' "assigned to" row: the device moves to the profile tapped in the list. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAssignActivityTest {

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
    public void movesTheDeviceToTheTappedProfile() {
        family();
        ChildDevices.device(101, "udid-emma-1", "SmartPhone", "{}");
        assignToLiam("EXTRA_DEVICE_UDID", "udid-emma-1");
        assertTrue(Wait.until(() -> {
            try {
                return SignedIn.backEnd("api/device/udid-emma-1").get("profile").getAsLong() == 102;
            } catch (java.io.IOException e) {
                return false;
            }
        }));
    }

    /**
     * A laptop and a tablet the home base found on Emma's network (ProfileDevices, listed in her data.devices), moved to
     * Liam one after the other: the back end and this app list each under Liam only (its record, each profile's device
     * list and data.devices, the store, its details screen), and Emma keeps her watch and the device not yet moved, without blocking the main thread.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void movingAFoundDeviceKeepsTheFirstChildsDevices() {
        String[] found = {"emma-laptop", "emma-tablet"};
        family("{\"devices\":[{\"id\":\"emma-laptop\",\"name\":\"emma-laptop\"},{\"id\":\"emma-tablet\",\"name\":\"emma-tablet\"}]}");
        ChildDevices.watch(101, "emma-watch", "");
        for (String udid : found) {
            ChildDevices.device(101, udid, "ProfileDevice", "{\"mode\":\"Filter\"}");
        }
        Wait.mainThreadWatched(() -> {
            for (int moved = 0; moved < found.length; moved++) {
                assignToLiam("EXTRA_DEVICE_ID", found[moved]);
                for (int i = 0; i < found.length; i++) {
                    long owner = i <= moved ? 102 : 101;
                    assertEquals(found[i] + "'s owner", owner, ownerOn(found[i]));
                }
                // The moved device's details, opened again, show it assigned to Liam.
                DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), DeviceDetailsActivity.class)
                                .putExtra("EXTRA_DEVICE_ID", found[moved])).setup().visible().get();
                assertTrue(found[moved] + "'s details do not show Liam", Wait.until(() ->
                        "Liam".contentEquals(((android.widget.TextView) details.findViewById(ViewIds.assigned_value_text_view)).getText())));
            }
        });
        assertEquals("emma-watch's owner", 101, ownerOn("emma-watch"));
    }

    /**
     * The one child whose lists hold the device, checked on the back end (the device's record, GET api/profile/{id}/device,
     * the profiles' data.devices) and in this app's store (the device's profile, the profile's devices and data.devices).
     */
    private static long ownerOn(String udid) {
        java.util.Map<String, Long> owners = new java.util.LinkedHashMap<>();
        for (long child : new long[] {101, 102}) {
            try {
                if (SignedIn.backEndJson("api/profile/" + child + "/device").toString().contains("\"" + udid + "\"")) owners.put("back end's devices of " + child, child);
                if (SignedIn.backEndJson("api/profile/" + child).getAsJsonObject().getAsJsonObject("data").toString().contains("\"" + udid + "\"")) owners.put("back end's data.devices of " + child, child);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            if (ChildDevices.component().deviceServiceProvider.get().getDevicesByProfile(child).stream().anyMatch(d -> udid.equals(d.getUdid()))) owners.put("stored devices of " + child, child);
            java.util.List<com.dallenia.safepath.family.core.data.model.ProfileDevice> listed =
                    ChildDevices.component().profileServiceProvider.get().getProfileByIdSync(child).getData().getDevices();
            if (listed != null && listed.stream().anyMatch(d -> udid.equals(d.getId()))) owners.put("stored data.devices of " + child, child);
        }
        assertNotNull(udid + " is gone from the store", ChildDevices.component().deviceServiceProvider.get().get(udid));
        owners.put("stored device", ChildDevices.component().deviceServiceProvider.get().get(udid).getProfile());
        try {
            owners.put("back end's device", SignedIn.backEnd("api/device/" + udid).get("profile").getAsLong());
        } catch (java.io.IOException e) {
            throw new AssertionError(udid + " is gone from the back end", e);
        }
        assertEquals(udid + " is listed under " + owners, 1, new java.util.HashSet<>(owners.values()).size());
        return owners.get("back end's device");
    }

    private static void family() {
        family("{}");
    }

    /** This phone's own profile (the screen lists profiles for the one signed in), and Emma and Liam as the back end keeps family members shown in the app (visible). */
    private static void family(String emmasData) {
        ChildDevices.parent(100, "Alex");
        BackendServer.seed(SignedIn.EMAIL, "profile", "101", "{\"id\":101,\"name\":\"Emma\",\"type\":\"Child\",\"visible\":true,\"data\":" + emmasData + "}");
        BackendServer.seed(SignedIn.EMAIL, "profile", "102", "{\"id\":102,\"name\":\"Liam\",\"type\":\"Child\",\"visible\":true,\"data\":{}}");
        Wait.await(ChildDevices.component().profileServiceProvider.get().refresh().toSingleDefault(Boolean.TRUE));
    }

    /** Opens the device's details as the devices list does (extra), taps its "assigned to" row and, in the list it opens, Liam. */
    private static void assignToLiam(String extra, String udid) {
        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceDetailsActivity.class)
                        .putExtra(extra, udid)).setup().visible().get();
        assertTrue(Wait.until(() -> ((android.widget.TextView) details.findViewById(ViewIds.device_name_value_text_view)).length() > 0));
        testsupport.Scrolls.tap(details.findViewById(ViewIds.assigned_layout));
        Intent open = Screens.assertOpens("ProfileAssignActivity", Screens.next(details));

        ProfileAssignActivity assign = Robolectric.buildActivity(ProfileAssignActivity.class, open).setup().visible().get();
        // The list is taller than the test screen: scroll to its end, where Liam's row is.
        assertTrue("the list does not show Liam", Wait.until(() -> {
            androidx.recyclerview.widget.RecyclerView list = assign.findViewById(ViewIds.profile_assign_recycler_view);
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 1) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return Screens.findText(assign, "Liam") != null;
        }));
        // A finger on Liam's name: the row under it takes the tap.
        testsupport.Taps.drawn(Screens.findText(assign, "Liam"));
        // The move shows its loading dialog until it ends; an error would show its own dialog.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the move did not end", Wait.until(() -> !loading.isShowing()));
        assertTrue("the move ended in an error", org.robolectric.shadows.ShadowDialog.getLatestDialog() == loading);
    }
}
