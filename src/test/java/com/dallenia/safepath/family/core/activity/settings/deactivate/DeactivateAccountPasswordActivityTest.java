/*
 * Robolectric tests of the deactivation password screen against a local back end, signed in with
 * the SignedIn credentials before each test. The first enters that same password, presses continue
 * and waits for a showing dialog, the confirmation, while the activity stays open. The second
 * checks that forgot-password starts ResetPasswordActivity.
 */
package com.dallenia.safepath.family.core.activity.settings.deactivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;
import com.dallenia.safepath.family.core.activity.auth.ResetPasswordActivity;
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

/** Deactivating the account: the account password is checked again, then the app asks to confirm. */
@RunWith(RobolectricTestRunner.class)
public class DeactivateAccountPasswordActivityTest {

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
        DeactivateAccountPasswordActivity deactivate = Robolectric.buildActivity(DeactivateAccountPasswordActivity.class).setup().get();
        Button proceed = deactivate.findViewById(ViewIds.continue_button);
        ((PasswordView) deactivate.findViewById(ViewIds.password_view)).setPassword(SignedIn.PASSWORD);
        // A password set programmatically must already be enough to enable continue.
        assertTrue(proceed.isEnabled());
        proceed.performClick();

        // The check is a round trip to the server, so the test polls until a dialog exists and is
        // showing.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The result of Wait.until is not checked, so this assertion is what fails when no dialog
        // ever appears.
        assertNotNull("no confirmation after the password check", confirm);
        assertFalse(deactivate.isFinishing());
    }

    @Test
    public void forgotPasswordOpensThePasswordReset() {
        DeactivateAccountPasswordActivity deactivate = Robolectric.buildActivity(DeactivateAccountPasswordActivity.class).setup().get();
        deactivate.findViewById(ViewIds.forgot_password_button).performClick();
        // Screens.next gives the next intent the activity started.
        assertEquals(ResetPasswordActivity.class.getName(), testsupport.Screens.next(deactivate).getComponent().getClassName());
    }
}
