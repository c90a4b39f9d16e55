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
import com.dallenia.safepath.family.core.jobintentservice.authentication.SignUpJobIntentService;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/**
 * Sign-up by phone number: CreateAccountActivity opens the confirm screen, which asks the back end to text a code; a wrong code shows the app's
 * error, the right one confirms the number and closes the screen; the sign-up then registers this phone and opens the own profile.
 */
@RunWith(RobolectricTestRunner.class)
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
        ((EditText) signUp.findViewById(ViewIds.view_phone_number_phone_number_edit_text)).setText("+1 415 555 0123");
        ((PasswordView) signUp.findViewById(ViewIds.password_view)).setPassword("secret123");
        ((CheckBox) signUp.findViewById(ViewIds.register_user_terms_policy_check_box)).setChecked(true);
        signUp.findViewById(ViewIds.register_user_continue_button).performClick();
        // The click enqueued the account for SignUpJobIntentService; run the work as JobScheduler would.
        Intent work = new Intent(signUp, SignUpJobIntentService.class).setAction("ACTION_SIGN_UP")
                .putExtra("EXTRA_ACCOUNT", "{\"name\":\"+14155550123\",\"username\":\"+14155550123\","
                        + "\"credential\":{\"type\":\"UsernamePasswordCredential\",\"username\":\"+14155550123\",\"password\":\"secret123\"}}");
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

        // The confirm screen's answer reaches the sign-up, which enqueues the REGISTER work; run it as JobScheduler would.
        shadowOf(signUp).receiveResult(intent, shadowOf(screen).getResultCode(), null);
        assertTrue("the sign-up enqueued this phone's registration", ((android.app.job.JobScheduler) signUp
                .getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().stream().anyMatch(j -> j.getId() == 10011));
        SignedIn.register(app.device.AppUtils.getDeviceModel());
        Screens.assertOpens("OwnProfileActivity", Screens.next(signUp));
        assertEquals(app.device.AppUtils.getDeviceModel(), SignedIn.backEnd("api/device/" + testsupport.ChildDevices.component().ownUdidProvider.get()).get("name").getAsString());
    }
}
