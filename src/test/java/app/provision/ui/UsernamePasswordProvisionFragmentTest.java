/*
 * Drives the credentials step of tracker provisioning. It checks that the prompt and both hints
 * show the screen's strings and are stacked top to bottom, enters vendor credentials and taps
 * login. It then waits for the device-list step and checks that the back end stored exactly one
 * linked account with that username. The stored record's id must be the argument the device-list
 * step receives. The screen-size qualifier gives layout a 411 by 891 dp window, so top can compare
 * real positions.
 */
package app.provision.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivity;
import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivityTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/** The tracker vendor's credentials are sent to the back end, which links that account; its device list opens next. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class UsernamePasswordProvisionFragmentTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
        // Only the child devices are seeded, with no linked account, so the single linkedaccount
        // record checked below has to come from this login.
        BackendServer.seed(null, "deviceprovision", "Child", UsernamePasswordProvisionActivityTest.CHILD_DEVICES);
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void loginLinksTheVendorAccountAndOpensItsDevices() {
        UsernamePasswordProvisionActivity activity = UsernamePasswordProvisionActivityTest.openProvisioning();
        // The form reads top to bottom: the prompt, then the username, then the password, each with the screen's text.
        EditText user = activity.findViewById(R.id.username_edit_text);
        EditText pass = activity.findViewById(R.id.password_edit_text);
        android.widget.TextView prompt = activity.findViewById(R.id.enter_credentials);
        assertEquals(activity.getString(R.string.username_password_provision_enter_account_credentials), prompt.getText().toString());
        assertEquals(activity.getString(R.string.username_password_provision_hint_username), user.getHint().toString());
        assertEquals(activity.getString(R.string.username_password_provision_hint_password), pass.getHint().toString());
        // Strict less-than on the y coordinates: the check fails if two views share a row or
        // appear in the wrong order.
        assertTrue(top(prompt) < top(user) && top(user) < top(pass));
        ((EditText) activity.findViewById(R.id.username_edit_text)).setText("kid@tracker.example.com");
        ((EditText) activity.findViewById(R.id.password_edit_text)).setText("tracker-pass");
        // With both fields filled, the login button must be enabled before it is tapped.
        assertTrue(activity.findViewById(R.id.login_button).isEnabled());
        testsupport.Taps.drawn(activity.findViewById(R.id.login_button));

        assertTrue(Wait.until(() -> UsernamePasswordProvisionActivityTest.step(activity) instanceof DeviceListProvisionFragment));
        List<String> linked = BackendServer.stored(SignedIn.EMAIL, "linkedaccount");
        // The size must be 1, so both a missing link and a duplicated one fail.
        assertEquals(1, linked.size());
        JsonObject provision = JsonParser.parseString(linked.get(0)).getAsJsonObject();
        assertEquals("kid@tracker.example.com", provision.get("username").getAsString());
        // Comparing the stored record's id with EXTRA_DEVICE_PROVISION_LINKED_ACCOUNT_ID ties the
        // opened device list to the account just linked.
        assertEquals(provision.get("id").getAsString(), UsernamePasswordProvisionActivityTest.step(activity).getArguments()
                .getString("EXTRA_DEVICE_PROVISION_LINKED_ACCOUNT_ID"));
    }

    /**
     * Returns the view's y position in its window: getLocationInWindow writes x into at[0] and y
     * into at[1], and only at[1] is kept.
     */
    private static int top(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
