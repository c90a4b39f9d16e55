package com.dallenia.safepath.family.core.activity.permission.tamper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class TamperedPermissionsListFragmentTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
        ChildDevices.child(7, "Ann");
        // The child's phone reports push on, location only while in use, location services on.
        ChildDevices.device(7, "ann-phone", "Ann's phone", "SmartPhone",
                "{\"pushNotificationsEnabled\":true,\"locationPermission\":\"WhileInUse\",\"locationServicesEnabled\":true}");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** The child's phone's permissions are rows with their state; push is on, so instructions can be sent. */
    @Test
    public void listsThePhonesPermissionsWithTheirState() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TamperedPermissionsActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "ann-phone").putExtra("EXTRA_PROFILE_ID", 7L);
        TamperedPermissionsActivity activity = Robolectric.buildActivity(TamperedPermissionsActivity.class, start).setup().get();
        View push = activity.findViewById(R.id.push_notification_view);
        Wait.until(() -> push.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, push.getVisibility());
        assertEquals(activity.getString(R.string.enabled), ((TextView) push.findViewById(R.id.state_text_view)).getText().toString());
        View access = activity.findViewById(R.id.location_access_view);
        assertEquals(activity.getString(R.string.disabled), ((TextView) access.findViewById(R.id.state_text_view)).getText().toString());
        // Not this phone's own: its rows open no settings.
        assertEquals(View.GONE, access.findViewById(R.id.open_image_view).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.title_text_view)).getText().toString().contains("Ann"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.send_instructions_button).getVisibility());
    }

    /** Send instructions: the child's phone gets the TamperedPermission command (its push shows the instructions there). */
    @Test
    public void sendInstructionsSendsThePhoneTheTamperedPermissionCommand() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TamperedPermissionsActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "ann-phone").putExtra("EXTRA_PROFILE_ID", 7L);
        TamperedPermissionsActivity activity = Robolectric.buildActivity(TamperedPermissionsActivity.class, start).setup().get();
        View send = activity.findViewById(R.id.send_instructions_button);
        Wait.until(() -> send.getVisibility() == View.VISIBLE);

        testsupport.Taps.drawn(send);
        assertTrue(Wait.until(() -> BackendServer.stored(testsupport.SignedIn.EMAIL, "command/ann-phone").stream()
                .anyMatch(command -> command.contains("\"type\":\"TamperedPermission\""))));
    }
}
