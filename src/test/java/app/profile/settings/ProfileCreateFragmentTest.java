/*
 * Checks that the create-profile form in OwnProfileActivity refuses a phone number that does not
 * validate. With parent profile 100, named Parent, stored, the screen opens as it would from the
 * main screen and is made visible. The test enters a name and the two-digit number 12 and taps
 * continue. It then expects a showing dialog, a screen that is not finishing, and a back end that
 * still holds the name Parent for profile 100.
 */
package app.profile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import backend.BackendServer;

import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.activity.profile.OwnProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/** The create-profile form (in the own-profile screen the side navigation opens): a phone number that does not validate stops the save. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCreateFragmentTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void anInvalidPhoneNumberIsNotSaved() throws Exception {
        ChildDevices.parent(100, "Parent");
        // visible() makes the activity's window visible, which the tap on a drawn button needs.
        OwnProfileActivity screen = Robolectric.buildActivity(OwnProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OwnProfileActivity.class).putExtra("EXTRA_FROM_MAIN", true))
                .setup().visible().get();
        assertTrue(Wait.until(() -> screen.findViewById(ViewIds.name_edit_text) != null));

        ((EditText) screen.findViewById(ViewIds.name_edit_text)).setText("Alex");
        // The phone field is looked up inside view_phone_number, so the number goes into that
        // row's edit text.
        EditText phone = screen.findViewById(ViewIds.view_phone_number).findViewById(app.resources4.ViewIds.view_phone_number_phone_number_edit_text);
        assertNotNull(phone);
        // The two digits 12 are the input that must fail validation.
        phone.setText("12");
        testsupport.Taps.drawn(screen.findViewById(ViewIds.continue_button));

        // Any dialog that is showing passes as the error; its text is not checked.
        assertTrue("no error shown", Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(screen.isFinishing());
        // The stored name is still Parent rather than Alex, so the entered name never replaced it
        // at the back end.
        assertEquals("Parent", SignedIn.backEnd("api/profile/100").get("name").getAsString());
    }
}
