/*
 * Carries tracker provisioning to its last step. After pickTracker and naming the tracker, it
 * waits for the result fragment and checks that its title starts with the typed name and that the
 * follow-up text is shown. It then presses OK and expects the activity to be finishing. Setup
 * seeds the same child devices and linked account as the other provisioning tests.
 */
package app.provision.ui;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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

/** The result step names the linked tracker with the group's success texts; OK closes provisioning. */
@RunWith(RobolectricTestRunner.class)
public class UsernamePasswordProvisionResultFragmentTest {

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

    @Test
    public void namesTheTrackerAndOkCloses() {
        // The tracker is named through the same path AddDeviceFragmentTest uses, so the result
        // step shows this name.
        UsernamePasswordProvisionActivity activity = DeviceListProvisionFragmentTest.pickTracker();
        ((android.widget.EditText) activity.findViewById(R.id.username_password_provision_name_edit_text)).setText("Emma's backpack");
        activity.findViewById(R.id.username_password_provision_continue_button).performClick();
        // Wait.until polls because the result step appears only after the naming request
        // completes.
        assertTrue(testsupport.Wait.until(() -> UsernamePasswordProvisionActivityTest.step(activity) instanceof UsernamePasswordProvisionResultFragment));

        String title = ((TextView) activity.findViewById(R.id.device_name_text_view)).getText().toString();
        // startsWith lets the title go on after "is linked". The title itself is the failure
        // message, so a mismatch shows the actual text.
        assertTrue(title, title.startsWith("Emma's backpack is linked"));
        assertTrue(Screens.findText(activity, "It shows up in a few minutes.") != null);

        activity.findViewById(R.id.username_password_provision_ok_button).performClick();
        // isFinishing is true once finish has been called, which is how "OK closes provisioning"
        // is checked.
        assertTrue(activity.isFinishing());
    }
}
