/*
 * Tests the device-list step of provisioning and provides pickTracker, the shared path that the
 * naming and result tests use to reach the naming screen. pickTracker starts from
 * AccountSelectionFragmentTest.openLinkedAccount, waits for the list to hold exactly one tracker,
 * taps it and waits until the current step is AddDeviceFragment. Setup seeds the child devices and
 * the linked account acc-1 for the signed-in parent; teardown stops the back end.
 */
package app.provision.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivity;
import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/** The linked vendor account's trackers are listed; picking one goes on to naming it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListProvisionFragmentTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
        BackendServer.seed(null, "deviceprovision", "Child", UsernamePasswordProvisionActivityTest.CHILD_DEVICES);
        BackendServer.seed(SignedIn.EMAIL, "linkedaccount", "acc-1", AccountSelectionFragmentTest.LINKED_ACCOUNT);
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** Lists acc-1's devices and picks the backpack tracker; returns the screen once it asks for the tracker's name. */
    public static UsernamePasswordProvisionActivity pickTracker() {
        UsernamePasswordProvisionActivity activity = AccountSelectionFragmentTest.openLinkedAccount();
        RecyclerView devices = activity.findViewById(R.id.device_recycler_view);
        // Exactly one row is expected. Wait.until polls because the adapter fills after the screen
        // opens, and assertTrue turns a timeout into a failure.
        assertTrue(Wait.until(() -> devices.getAdapter().getItemCount() == 1));
        assertEquals(View.VISIBLE, devices.getVisibility());
        // Row 0 is the only row, so this picks the single tracker.
        UsernamePasswordProvisionActivityTest.tap(devices, 0);
        // Callers type into the naming fields next, so this waits until AddDeviceFragment is
        // actually shown.
        assertTrue(Wait.until(() -> UsernamePasswordProvisionActivityTest.step(activity) instanceof AddDeviceFragment));
        return activity;
    }

    @Test
    public void listsTheAccountsTrackerAndPickingItAsksForItsName() {
        UsernamePasswordProvisionActivity activity = pickTracker();
        // The picked tracker's id reaches the naming step as the EXTRA_DEVICE_PROVISION_ADD_DEVICE
        // argument, and sub-1 is the id expected there.
        assertEquals("sub-1", UsernamePasswordProvisionActivityTest.step(activity).getArguments()
                .getString("EXTRA_DEVICE_PROVISION_ADD_DEVICE"));
    }
}
