package com.dallenia.safepath.family.core.activity.provision.usernamepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.provision.ui.UsernamePasswordProvisionFragment;
import backend.BackendServer;
import com.dallenia.safepath.family.core.activity.invite.InviteDevicesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Screens;
import testsupport.Wait;

/**
 * Adding a tracker from the device list (InviteDevicesActivity): the username/password group opens the
 * provisioning screen, which refreshes the account and, with no linked account yet, asks for the tracker
 * vendor's credentials.
 */
@RunWith(RobolectricTestRunner.class)
public class UsernamePasswordProvisionActivityTest {

    /** The operators' Child device group: a tracker linked by vendor credentials and a tag paired by shared secret. */
    public static final String CHILD_DEVICES = "{\"name\":\"Child\",\"identifier\":\"Child\",\"available\":true,\"type\":\"group\","
            + "\"children\":["
            + "{\"name\":\"Tracker\",\"identifier\":\"tracker\",\"available\":true,\"type\":\"device\",\"deviceType\":\"Tracker\","
            + "\"provisionType\":\"UsernamePasswordProvision\",\"properties\":{\"managementUrl\":\"https://tracker.example.com/\",\"instructionsUrl\":\"https://tracker.example.com/help\","
            + "\"success\":{\"topText\":\"is linked\",\"bottomText\":\"It shows up in a few minutes.\"}}},"
            + "{\"name\":\"Tag\",\"identifier\":\"tag\",\"available\":true,\"type\":\"device\",\"deviceType\":\"Tracker\","
            + "\"provisionType\":\"SharedSecretProvision\",\"properties\":{\"instructionsUrl\":\"https://tag.example.com/help\"}}]}";

    @Before
    public void signIn() {
        Screens.signedInParent();
        BackendServer.seed(null, "deviceprovision", "Child", CHILD_DEVICES);
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Opens the device list of the Child group and taps the row at position; returns the screen it started. */
    public static Intent pickDevice(int position) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InviteDevicesActivity.class)
                .putExtra("EXTRA_PROVISION_IDENTIFIER", "Child");
        InviteDevicesActivity list = Robolectric.buildActivity(InviteDevicesActivity.class, start).setup().get();
        RecyclerView rows = list.findViewById(com.dallenia.safepath.family.R.id.device_recycler_view);
        assertTrue(Wait.until(() -> list.adapter.getItemCount() == 2));
        tap(rows, position);
        return Screens.next(list);
    }

    /** The tracker's row on the device list opens the provisioning screen; returns it once it shows its first step. */
    public static UsernamePasswordProvisionActivity openProvisioning() {
        Intent next = Screens.assertOpens("UsernamePasswordProvisionActivity", pickDevice(0));
        assertEquals("https://tracker.example.com/", next.getStringExtra("EXTRA_DEVICE_PROVISION_MANUFACTURER_URL"));
        UsernamePasswordProvisionActivity activity = Robolectric.buildActivity(UsernamePasswordProvisionActivity.class, next).setup().get();
        assertTrue(Wait.until(() -> step(activity) != null));
        return activity;
    }

    /** The provisioning step on screen. */
    public static Fragment step(UsernamePasswordProvisionActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.dallenia.safepath.family.R.id.fragment_container);
    }

    /** Taps the row at position. */
    public static void tap(RecyclerView rows, int position) {
        layOut(rows, position);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lays the list out with the row at position on screen. */
    public static void layOut(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
    }

    @Test
    public void trackerRowOpensTheCredentialsForm() {
        assertTrue(step(openProvisioning()) instanceof UsernamePasswordProvisionFragment);
    }
}
