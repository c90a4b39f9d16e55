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
    public void movesTheDeviceToTheTappedProfile() {
        // This phone's own profile: the screen lists profiles for the one signed in.
        ChildDevices.parent(100, "Alex");
        // Emma as the back end keeps a family member shown in the app (visible).
        BackendServer.seed(SignedIn.EMAIL, "profile", "101", "{\"id\":101,\"name\":\"Emma\",\"type\":\"Child\",\"visible\":true,\"data\":{}}");
        BackendServer.seed(SignedIn.EMAIL, "profile", "102", "{\"id\":102,\"name\":\"Liam\",\"type\":\"Child\",\"visible\":true,\"data\":{}}");
        Wait.await(ChildDevices.component().profileServiceProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        ChildDevices.device(101, "udid-emma-1", "SmartPhone", "{}");
        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceDetailsActivity.class)
                        .putExtra("EXTRA_DEVICE_UDID", "udid-emma-1")).setup().get();
        assertTrue(Wait.until(() -> ((android.widget.TextView) details.findViewById(ViewIds.device_name_value_text_view)).length() > 0));
        details.findViewById(ViewIds.assigned_layout).performClick();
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
        assertTrue(Wait.until(() -> {
            try {
                return SignedIn.backEnd("api/device/udid-emma-1").get("profile").getAsLong() == 102;
            } catch (java.io.IOException e) {
                return false;
            }
        }));
    }
}
