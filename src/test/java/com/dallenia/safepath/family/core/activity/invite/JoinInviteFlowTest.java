package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import api.client.ApiUrls;
import app.di.AppComponent;
import app.resources4.BaseApplication;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.privacy.PrivacyStatementActivity;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.JoinInviteAnalyticsEvent;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import session.SessionManager;
import com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService;

import com.dallenia.safepath.family.core.activity.CreateOrJoinAccountActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import testsupport.Wait;

/**
 * A phone joins a family with the code a parent made: the join screen signs in with the code, the privacy
 * statement follows, Continue registers the phone as the device the invite was made for, and the onboarding goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinInviteFlowTest {

    private String code;

    @Before
    public void parentMakesAnInvite() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        // The parent's account, signed in on another phone (this phone is not registered with it).
        SignedIn.signUp(SignedIn.EMAIL, SignedIn.PASSWORD);
        SignedIn.signIn(SignedIn.EMAIL, SignedIn.PASSWORD);
        // That sign-in's result belongs to the other phone's LoginActivity, which takes it off the bus: it is no event here.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(com.dallenia.safepath.family.core.data.model.AuthenticationResult.class);
        // The profile the parent adds for the new member (a viewer), its invite code, and the device the app saves
        // for it (ProfileRegistrationStep, ProfileDeviceCreator: under the code, in that profile, with its name).
        BackendServer.seed(SignedIn.EMAIL, "profile", "5", "{\"id\":5,\"name\":\"Grandma\",\"type\":\"Viewer\",\"visible\":true,"
                + "\"data\":{\"notificationConfiguration\":{}}}");
        AppComponent component = BaseApplication.getInstance().component;
        code = component.authServiceProvider.get().getOtpCredential(ProfileType.Viewer).blockingGet().getCode();
        BackendServer.seed(SignedIn.EMAIL, "device", code, "{\"udid\":\"" + code + "\",\"profile\":5,\"name\":\"Grandma\",\"type\":\"SmartPhone\"}");
        // The joining phone starts signed out.
        ((SessionManager) component.sessionManagerProvider.get()).invalidateSession();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theCodeLeadsThroughThePrivacyStatementToARegisteredPhone() throws Exception {
        // From the carousel's "get started", the join option tapped where drawn.
        CreateOrJoinAccountActivity start = com.dallenia.safepath.family.core.activity.PresentationActivityTest.getStarted();
        testsupport.Taps.drawn(start.findViewById(R.id.join_family));
        Intent open = shadowOf(start).getNextStartedActivity();
        assertNotNull("the join option opened nothing", open);
        assertEquals(JoinInviteActivity.class.getName(), open.getComponent().getClassName());
        JoinInviteActivity join = Robolectric.buildActivity(JoinInviteActivity.class, open).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The code typed where the field is drawn, Join tapped where it shows.
        com.dallenia.safepath.family.core.activity.auth.LoginActivityTest.typeAt(join, R.id.invite_code_edit_text, code);
        testsupport.Taps.drawn(join.findViewById(R.id.join_invite_button));
        // The sign-in work the screen enqueued (JobEnqueuer, job 10022), run as JobScheduler runs it.
        Intent signIn = new Intent(join, AuthJobIntentService.class).setAction("ACTION_AUTH_OTP").putExtra("EXTRA_OTP_CODE", code);
        AuthJobIntentService service = Robolectric.setupService(AuthJobIntentService.class);
        SignedIn.offMainThread(() -> service.onHandleWork(signIn));

        Intent privacy = next(join);
        assertNotNull("the privacy statement follows the sign-in", privacy);
        assertEquals(PrivacyStatementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(code, privacy.getStringExtra("EXTRA_OTP_CODE"));

        assertEquals(JoinInviteAnalyticsEvent.CodeInvite, privacy.getSerializableExtra("EXTRA_INVITE_TYPE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the privacy statement is started once", shadowOf(join).peekNextStartedActivity());

        PrivacyStatementActivity statement = Robolectric.buildActivity(PrivacyStatementActivity.class, privacy).setup().get();
        ((CheckBox) statement.findViewById(R.id.terms_policy_check_box)).setChecked(true);
        statement.findViewById(R.id.continue_button).performClick();
        // The registration work the screen enqueues (RegisterJobIntentService, job 10011) once the invited device is in,
        // run as JobScheduler runs it.
        assertTrue("the invited device is loaded", Wait.until(() -> {
            try {
                return statement.getDeviceType() != null;
            } catch (kotlin.UninitializedPropertyAccessException notYet) {
                return false;
            }
        }));
        SignedIn.register("Grandma");

        // The back end's record: this phone is the invited device, confirmed under the invite's name in its profile.
        assertTrue("the phone is registered", BackendServer.stored(SignedIn.EMAIL, "device").stream()
                .map(d -> com.google.gson.JsonParser.parseString(d).getAsJsonObject())
                .anyMatch(d -> d.has("status") && "CONFIRMED".equals(d.get("status").getAsString()) && "Grandma".equals(d.get("name").getAsString())
                        && d.get("profile").getAsLong() == 5L));

        // DEVICE_REGISTERED: the joined account's profiles are pulled in and the onboarding routes on from this phone's
        // profile (the viewer's) to its first pending step, auto-reset on this API level.
        Intent onboarding = next(statement);
        assertNotNull("the onboarding goes on after the registration", onboarding);
        assertEquals("com.dallenia.safepath.family.core.activity.permission.AutoResetPermissionActivity", onboarding.getComponent().getClassName());
        assertTrue(statement.isFinishing());
    }

    private static Intent next(android.app.Activity activity) throws InterruptedException {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
