/*
 * Opens DeviceDetailsActivity for child 101's seeded SmartPhone "udid-emma-1" and taps the ring
 * row's label. The ring fragment, found by JalnoRioFragment's companion tag, must reach the
 * Ringing state with its OK button visible. The back end must hold a Ring command for the device,
 * and tapping OK must remove the fragment. The class-level qualifiers fix the screen at 411 by 891
 * dp.
 */
package jalnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
import testsupport.Wait;

/** The device details' ring row: the ring dialog sends the ring command and, once the back end takes it, shows the device ringing. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class JalnoRioFragmentTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void ringsTheDevice() {
        ChildDevices.child(101, "Emma");
        // The device's data marks it loggedIn, and its udid is the one passed to the details
        // screen.
        ChildDevices.device(101, "udid-emma-1", "SmartPhone", "{\"loggedIn\":true}");
        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceDetailsActivity.class)
                        .putExtra("EXTRA_DEVICE_UDID", "udid-emma-1")).setup().get();
        // A non-empty device name shows that the details screen has loaded the device before the
        // ring row is tapped.
        assertTrue(Wait.until(() -> ((android.widget.TextView) details.findViewById(ViewIds.device_name_value_text_view)).length() > 0));
        // The ring row, tapped on its label.
        testsupport.Taps.drawn(testsupport.Screens.findText(details, details.getString(app.resources4.StringIds.device_details_fab_ring)));

        // The dialog is added asynchronously after the tap, so it is polled for by tag before
        // being cast.
        assertTrue("no ring dialog", Wait.until(() -> details.getSupportFragmentManager().findFragmentByTag(JalnoRioFragment.Companion.getTAG()) != null));
        JalnoRioFragment ring = (JalnoRioFragment) details.getSupportFragmentManager().findFragmentByTag(JalnoRioFragment.Companion.getTAG());
        // Ringing is reached only after the command was sent, which is why the back-end check
        // comes after this wait.
        assertTrue(Wait.until(() -> ring.getState() == JalnoRioFragment.RingState.Ringing));
        assertEquals(android.view.View.VISIBLE, ring.getBinding().ringOkButton.getVisibility());
        // Each command stored under "command/udid-emma-1" for the signed-in email is a JSON
        // string, searched for a type of Ring.
        assertTrue("the back end has no Ring command", BackendServer.stored(testsupport.SignedIn.EMAIL, "command/udid-emma-1").stream()
                .anyMatch(command -> command.contains("\"type\":\"Ring\"")));
        testsupport.Taps.drawn(ring.getBinding().ringOkButton);
        // A null tag lookup shows that OK dismissed the dialog.
        assertTrue("OK left the ring dialog open", Wait.until(() -> details.getSupportFragmentManager().findFragmentByTag(JalnoRioFragment.Companion.getTAG()) == null));
    }
}
