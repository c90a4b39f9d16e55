package com.dallenia.safepath.family.core.activity.createaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import api.client.ApiUrls;
import backend.BackendServer;

import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.component.PasswordView;
import com.dallenia.safepath.family.core.jobintentservice.RegisterJobIntentService;
import com.dallenia.safepath.family.core.jobintentservice.authentication.SignUpJobIntentService;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Screens;
import testsupport.ShadowJobWork;
import testsupport.SignedIn;
import testsupport.Wait;

/**
 * Sign-up by phone number: CreateAccountActivity opens the confirm screen, which asks the back end to text a code; a wrong code shows the app's
 * error, the right one confirms the number and closes the screen; the sign-up then registers this phone (confirmed on the back end) and
 * opens the own profile. The work the screens enqueue is the work run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowJobWork.class)
public class CreateAccountConfirmNumberActivityTest {

    @Before
    public void startBackEnd() throws Exception {
        String baseUrl = BackendServer.start();
        ApiUrls.setBaseUrl(baseUrl);
        // operators whose usernames are phone numbers, validated by a texted code
        try (java.util.Scanner plain = new java.util.Scanner(BackendServer.class.getResourceAsStream("clientconfiguration.json"), "UTF-8")) {
            testsupport.ChildDevices.clientConfiguration(plain.useDelimiter("\\A").next().replace("{base}", baseUrl)
                    .replace("\"usernameType\":\"email\"", "\"usernameType\":\"phoneNumber\""));
        }
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void theTextedCodeConfirmsTheNumber() throws Exception {
        CreateAccountActivity signUp = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        testsupport.Texts.shown(signUp, ViewIds.view_phone_number_phone_number_edit_text, com.dallenia.safepath.family.R.string.hint_phone_number);
        ((EditText) signUp.findViewById(ViewIds.view_phone_number_phone_number_edit_text)).setText("+1 415 555 0123");
        ((PasswordView) signUp.findViewById(ViewIds.password_view)).setPassword("secret123");
        ((CheckBox) signUp.findViewById(ViewIds.register_user_terms_policy_check_box)).setChecked(true);
        signUp.findViewById(ViewIds.register_user_continue_button).performClick();
        // The click enqueued the account for SignUpJobIntentService (job 10023); run that work as JobScheduler would.
        Intent work = ShadowJobWork.take(10023);
        assertNotNull("the sign-up enqueued no work", work);
        SignUpJobIntentService service = Robolectric.buildService(SignUpJobIntentService.class).create().get();
        SignedIn.offMainThread(() -> service.onHandleWork(work));

        // the sign-up opens the confirm screen for the typed number
        Intent intent = Screens.assertOpens("CreateAccountConfirmNumberActivity", Screens.next(signUp));
        assertEquals("+14155550123", intent.getStringExtra("EXTRA_USERNAME"));
        assertFalse("the sign-up waits under the confirm screen", signUp.isFinishing());
        CreateAccountConfirmNumberActivity screen = Robolectric.buildActivity(CreateAccountConfirmNumberActivity.class, intent).setup().get();
        Wait.until(() -> !BackendServer.sentMessages().isEmpty());
        List<String> sent = BackendServer.sentMessages();
        String code = sent.get(sent.size() - 1).replaceAll(".*: ", "");

        EditText codeField = screen.findViewById(ViewIds.register_user_confirm_number_code_edit_text);
        Button confirm = screen.findViewById(ViewIds.register_user_confirm_number_continue_button);
        assertFalse(confirm.isEnabled());
        testsupport.Texts.shown(screen, ViewIds.register_user_confirm_number_code_edit_text, com.dallenia.safepath.family.R.string.hint_confirmation_code);

        codeField.setText("000000".equals(code) ? "111111" : "000000");
        confirm.performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull("a wrong code shows the app's error", ShadowDialog.getLatestDialog());
        assertFalse(screen.isFinishing());

        codeField.setText(code);
        confirm.performClick();
        Wait.until(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertTrue("the back end holds the number confirmed", BackendServer.stored("+14155550123", "confirmed").stream()
                .anyMatch(d -> d.contains("\"msisdn\"")));

        // The confirm screen's answer reaches the sign-up, which enqueues the REGISTER work (job 10011); run it as JobScheduler would.
        shadowOf(signUp).receiveResult(intent, shadowOf(screen).getResultCode(), null);
        Intent register = ShadowJobWork.take(10011);
        assertNotNull("the sign-up enqueued no registration of this phone", register);
        RegisterJobIntentService registration = Robolectric.setupService(RegisterJobIntentService.class);
        SignedIn.offMainThread(() -> registration.onHandleWork(register));
        Screens.assertOpens("OwnProfileActivity", Screens.next(signUp));
        JsonObject phone = SignedIn.backEnd("api/device/" + testsupport.ChildDevices.component().ownUdidProvider.get());
        assertEquals("CONFIRMED", phone.get("status").getAsString());
        assertEquals(app.device.AppUtils.getDeviceModel(), phone.get("name").getAsString());
    }
}
