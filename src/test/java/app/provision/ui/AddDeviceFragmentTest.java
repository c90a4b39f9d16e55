/*
 * Checks the naming step of tracker provisioning against the test back end. Setup signs a parent
 * in and seeds the child devices plus one linked vendor account. The test reuses
 * DeviceListProvisionFragmentTest.pickTracker to reach the naming screen, types a name, presses
 * continue and then polls the parent's stored devices. Teardown stops BackendServer after each
 * test.
 */
package app.provision.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivity;
import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivityTest;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/** The picked tracker is linked to the family under the name the parent gives it. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceFragmentTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
        // The device-provision record is seeded with no owner (null), while the linked account
        // acc-1 is seeded under the signed-in parent's email; pickTracker needs both before it can
        // list and pick the tracker.
        BackendServer.seed(null, "deviceprovision", "Child", UsernamePasswordProvisionActivityTest.CHILD_DEVICES);
        BackendServer.seed(SignedIn.EMAIL, "linkedaccount", "acc-1", AccountSelectionFragmentTest.LINKED_ACCOUNT);
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void linksTheTrackerUnderItsNewName() {
        // pickTracker returns only after AddDeviceFragment is the current step, so the name field
        // below exists.
        UsernamePasswordProvisionActivity activity = DeviceListProvisionFragmentTest.pickTracker();
        ((EditText) activity.findViewById(R.id.username_password_provision_name_edit_text)).setText("Emma's backpack");
        // Continue sends the link. The check that follows polls with Wait.until and fails unless
        // some stored device has both the typed name and type Tracker.
        activity.findViewById(R.id.username_password_provision_continue_button).performClick();

        // The tracker becomes a device of the family, renamed as typed.
        assertTrue(Wait.until(() -> BackendServer.stored(SignedIn.EMAIL, "device").stream()
                .map(json -> JsonParser.parseString(json).getAsJsonObject())
                .anyMatch(device -> "Emma's backpack".equals(device.get("name").getAsString())
                        && "Tracker".equals(device.get("type").getAsString()))));
    }
}
