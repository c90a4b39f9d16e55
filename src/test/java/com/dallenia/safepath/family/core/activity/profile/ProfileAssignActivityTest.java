package com.dallenia.safepath.family.core.activity.profile;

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
     * Devices the home base found on Emma's network (ProfileDevices), moved to Liam one after the other: Liam's profile
     * lists each, and every device of Emma's stays on the back end and here, without blocking the main thread.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void movingAFoundDeviceKeepsTheFirstChildsDevices() {
        family();
        ChildDevices.watch(101, "emma-watch", "");
        String[] found = {"emma-tablet", "emma-console"};
        Wait.mainThreadWatched(() -> {
            for (String udid : found) {
                ChildDevices.device(101, udid, "ProfileDevice", "{\"mode\":\"Filter\"}");
                assignToLiam("EXTRA_DEVICE_ID", udid);
                assertTrue(udid + " is not Liam's", BackendServer.stored(SignedIn.EMAIL, "profile").stream()
                        .anyMatch(p -> p.contains("\"id\":102") && p.contains(udid)));
            }
        });
        for (String udid : new String[] {"emma-watch", found[0], found[1]}) {
            assertTrue(udid + " is gone from the back end", BackendServer.stored(SignedIn.EMAIL, "device").stream().anyMatch(d -> d.contains(udid)));
            assertNotNull(udid + " is gone from the store", ChildDevices.component().deviceServiceProvider.get().get(udid));
        }
    }

    /** This phone's own profile (the screen lists profiles for the one signed in), and Emma and Liam as the back end keeps family members shown in the app (visible). */
    private static void family() {
        ChildDevices.parent(100, "Alex");
        BackendServer.seed(SignedIn.EMAIL, "profile", "101", "{\"id\":101,\"name\":\"Emma\",\"type\":\"Child\",\"visible\":true,\"data\":{}}");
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
