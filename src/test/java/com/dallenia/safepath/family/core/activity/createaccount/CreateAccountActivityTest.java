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

import com.dallenia.safepath.family.core.activity.CreateOrJoinAccountActivity;
import com.dallenia.safepath.family.core.activity.profile.FamilyProfileActivity;
import com.dallenia.safepath.family.core.activity.profile.OwnProfileActivity;
import com.dallenia.safepath.family.core.component.PasswordView;
import com.dallenia.safepath.family.core.jobintentservice.authentication.SignUpJobIntentService;

import app.resources4.BaseApplication;
import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.data.service.AppSettings;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import com.dallenia.safepath.family.core.activity.auth.LoginActivityTest;
import testsupport.Taps;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * Sign-up from the create-or-join screen: the form goes through SignUpJobIntentService to the
 * back-end stand-in, which keeps the account, so the same credentials sign in afterwards; the own
 * profile's and the family profile's explanation pages then lead on to their forms.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountActivityTest {

    private String baseUrl;

    @Before
    public void startBackEnd() throws Exception {
        baseUrl = BackendServer.start();
        ApiUrls.setBaseUrl(baseUrl);
        // The operators' client configuration opens registration; the app fetches it as at start.
        // (the configuration listeners that need a session fail while no one is signed in; the configuration is stored first)
        ((AppSettings) BaseApplication.getInstance().component.appSettingsProvider.get()).refresh().onErrorComplete().blockingAwait();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void signUpKeepsTheAccountOnTheBackEnd() throws Exception {
        // From the carousel's "get started", the sign-up option tapped where drawn.
        CreateOrJoinAccountActivity start = com.dallenia.safepath.family.core.activity.PresentationActivityTest.getStarted();
        Taps.drawn(start.findViewById(ViewIds.create_account));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(CreateAccountActivity.class.getName(), next.getComponent().getClassName());
        CreateAccountActivity signUp = Robolectric.buildActivity(CreateAccountActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Typed where the fields are drawn, as a finger does.
        LoginActivityTest.typeAt(signUp, ViewIds.register_user_email_edit_text, "bob@example.com");
        LoginActivityTest.typeAt(signUp, ViewIds.password_edit_text, "secret123");
        Taps.drawn(signUp.findViewById(ViewIds.register_user_terms_policy_check_box));
        Button next2 = signUp.findViewById(ViewIds.register_user_continue_button);
        assertTrue(next2.isEnabled());
        Taps.drawn(next2);

        // The click enqueued the account for SignUpJobIntentService; run the work as JobScheduler would.
        Intent work = new Intent(signUp, SignUpJobIntentService.class).setAction("ACTION_SIGN_UP")
                .putExtra("EXTRA_ACCOUNT", "{\"name\":\"bob@example.com\",\"username\":\"bob@example.com\",\"email\":\"bob@example.com\","
                        + "\"credential\":{\"type\":\"UsernamePasswordCredential\",\"username\":\"bob@example.com\",\"password\":\"secret123\"}}");
        ServiceController<SignUpJobIntentService> service = Robolectric.buildService(SignUpJobIntentService.class).create();
        SignedIn.offMainThread(() -> service.get().onHandleWork(work));
        shadowOf(Looper.getMainLooper()).idle();

        // The stand-in kept the account: its credentials sign in.
        String login = "{\"type\":\"UsernamePasswordCredential\",\"username\":\"bob@example.com\",\"password\":\"secret123\"}";
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "api/auth/login")
                .post(RequestBody.create(login, MediaType.get("application/json"))).build()).execute()) {
            assertTrue(response.isSuccessful());
            assertNotNull(response.body());
        }

        // This phone registers; the sign-up opens the own profile's explanation page, whose continue leads to the profile form.
        SignedIn.register(app.device.AppUtils.getDeviceModel());
        Intent ownIntent = Screens.assertOpens("OwnProfileActivity", Screens.next(signUp));
        OwnProfileActivity own = Robolectric.buildActivity(OwnProfileActivity.class, ownIntent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        own.findViewById(ViewIds.explanation_continue_button).performClick();
        assertTrue(Wait.until(() -> own.findViewById(ViewIds.name_edit_text) != null));
        ((EditText) own.findViewById(ViewIds.name_edit_text)).setText("Bob");
        own.findViewById(ViewIds.continue_button).performClick();
        assertTrue("the own profile is saved on the back end", Wait.until(() ->
                BackendServer.stored("bob@example.com", "profile").stream().anyMatch(p -> p.contains("\"name\":\"Bob\""))));

        // Then the family profile's explanation page; its continue leads to the member form, which opens the member's activation.
        FamilyProfileActivity family = Robolectric.buildActivity(FamilyProfileActivity.class,
                Screens.assertOpens("FamilyProfileActivity", Screens.next(own))).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        family.findViewById(ViewIds.explanation_continue_button).performClick();
        assertTrue(Wait.until(() -> family.findViewById(ViewIds.name_edit_text) != null));
        LoginActivityTest.typeAt(family, ViewIds.name_edit_text, "Emma");
        LoginActivityTest.typeAt(family, ViewIds.view_phone_number_phone_number_edit_text, "2015550123");
        // The own profile's saved notice (a snackbar over the form's foot, where Continue is) goes after its time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        Taps.drawn(family.findViewById(ViewIds.continue_button));
        Screens.assertOpens("AddMemberProfileActivity", Screens.next(family));
        // The number typed in the one phone field drawn is the member's.
        assertEquals(2015550123L, BaseApplication.getInstance().component.profileServiceProvider.get().getLocalProfile().getPhoneNumber().getNationalNumber());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theEmailClearButtonEmptiesTheTypedEmail() {
        CreateAccountActivity signUp = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View clear = signUp.findViewById(ViewIds.clear_image_view);
        assertFalse("the clear button shows beside the empty e-mail field", clear.isShown());

        LoginActivityTest.typeAt(signUp, ViewIds.register_user_email_edit_text, "bob@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no clear button once an e-mail is typed", clear.isShown());
        Taps.drawn(clear);

        assertEquals("", ((EditText) signUp.findViewById(ViewIds.register_user_email_edit_text)).getText().toString());
        assertFalse(clear.isShown());
    }

    @Test
    public void aPasswordWithASpaceIsRefusedWithTheMinimumLength() {
        CreateAccountActivity signUp = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) signUp.findViewById(ViewIds.register_user_email_edit_text)).setText("bob@example.com");
        ((PasswordView) signUp.findViewById(ViewIds.password_view)).setPassword("ab cd");
        ((CheckBox) signUp.findViewById(ViewIds.register_user_terms_policy_check_box)).setChecked(true);
        signUp.findViewById(ViewIds.register_user_continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The configuration's rules (a password, at least 8 characters, no spaces) refuse it: the dialog names the minimum.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog for a password against the rules", dialog);
        assertNotNull(testsupport.Screens.findText(dialog.getWindow().getDecorView(),
                signUp.getString(app.resources4.StringIds.register_user_short_password, 8)));
    }
}
