package com.dallenia.safepath.family.core.activity.createaccount;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import api.client.ApiUrls;
import backend.BackendServer;

import app.resources4.ViewIds;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.SignedIn;
import testsupport.Wait;

/**
 * Sign-up by phone number: the screen asks the back end to text a code; a wrong code shows the app's
 * error, the right one confirms the number and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountConfirmNumberActivityTest {

    @Before
    public void signUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void theTextedCodeConfirmsTheNumber() throws Exception {
        // As CreateAccountActivity starts it after a phone-number sign-up.
        Intent intent = new Intent().putExtra("EXTRA_USERNAME", "+14155550123");
        CreateAccountConfirmNumberActivity screen = Robolectric.buildActivity(CreateAccountConfirmNumberActivity.class, intent).setup().get();
        Wait.until(() -> !BackendServer.sentMessages().isEmpty());
        List<String> sent = BackendServer.sentMessages();
        String code = sent.get(sent.size() - 1).replaceAll(".*: ", "");

        EditText codeField = screen.findViewById(ViewIds.register_user_confirm_number_code_edit_text);
        Button confirm = screen.findViewById(ViewIds.register_user_confirm_number_continue_button);
        assertFalse(confirm.isEnabled());

        codeField.setText("000000".equals(code) ? "111111" : "000000");
        confirm.performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull("a wrong code shows the app's error", ShadowDialog.getLatestDialog());
        assertFalse(screen.isFinishing());

        codeField.setText(code);
        confirm.performClick();
        Wait.until(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
