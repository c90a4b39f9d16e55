/*
 * Robolectric tests of the delete-location-data screen against a local back end, signed in as a
 * parent before each test. The right password must lead to a confirmation dialog, and dismissing
 * that dialog leaves the screen open. A wrong password must bring up the authentication error
 * message. Dismissing that message must clear the password field and put the focus back into it.
 */
package com.dallenia.safepath.family.core.activity.settings.delete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;
import com.dallenia.safepath.family.core.component.PasswordView;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testsupport.Wait;

/** Deleting location data: the account password is checked again, then the app asks to confirm. */
@RunWith(RobolectricTestRunner.class)
public class DeleteLocationDataActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void theRightPasswordLeadsToTheConfirmation() {
        DeleteLocationDataActivity delete = Robolectric.buildActivity(DeleteLocationDataActivity.class).setup().get();
        Button proceed = delete.findViewById(ViewIds.continue_button);
        ((PasswordView) delete.findViewById(ViewIds.password_view)).setPassword(SignedIn.PASSWORD);
        assertTrue(proceed.isEnabled());
        proceed.performClick();

        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation after the password check", confirm);
        assertFalse(delete.isFinishing());
        // Dismissing the confirmation acts as backing out, so the screen must still be open
        // afterwards.
        confirm.dismiss();
        assertFalse(delete.isFinishing());
    }

    @Test
    public void dismissingTheWrongPasswordMessageClearsTheField() {
        DeleteLocationDataActivity delete = Robolectric.buildActivity(DeleteLocationDataActivity.class).setup().get();
        PasswordView password = delete.findViewById(ViewIds.password_view);
        // Any value other than SignedIn.PASSWORD is rejected by the back end.
        password.setPassword("not-my-password");
        delete.findViewById(ViewIds.continue_button).performClick();

        String wrong = delete.getString(app.resources4.StringIds.account_settings_delete_location_error_authentication);
        // The condition also requires the message view to show exactly the authentication-error
        // string, so any other dialog showing first does not satisfy it. The wait's result is
        // asserted.
        assertTrue("no message for a wrong password", Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(ViewIds.md_text_message) != null
                && wrong.contentEquals(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.md_text_message)).getText())));
        ShadowDialog.getLatestDialog().dismiss();
        // Drains the main looper so the work triggered by the dismissal runs before the field is
        // checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", password.getPassword());
        // The focus must land on the edit text inside PasswordView, which is reached through its
        // binding.
        assertTrue(password.getBinding().passwordEditText.hasFocus());
    }
}
