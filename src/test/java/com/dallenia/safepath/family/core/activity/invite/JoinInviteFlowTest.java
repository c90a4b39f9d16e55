package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;
import testsupport.Wait;

/**
 * A phone joins a family with the code a parent made: the join screen signs in with the code, the privacy
 * statement follows, Continue registers the phone as the device the invite was made for, and the onboarding goes on.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class JoinInviteFlowTest {

    private String code;

    @Before
    public void startBackEnd() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
    }

    /** The parent signs in on this app first, then makes the invite (as on another phone) and signs out. */
    private void parentMakesAnInviteHere() {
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
    public void theCodeLeadsThroughThePrivacyStatementToARegisteredPhone() throws Exception {
        parentMakesAnInviteHere();
        // DEVICE_REGISTERED: the joined account's profiles are pulled in and the onboarding routes on from this phone's
        // profile (the viewer's) to its first pending step, auto-reset on this API level.
        PrivacyStatementActivity statement = join(code, "Grandma", 5);
        Intent onboarding = next(statement);
        assertNotNull("the onboarding goes on after the registration", onboarding);
        assertEquals("com.dallenia.safepath.family.core.activity.permission.AutoResetPermissionActivity", onboarding.getComponent().getClassName());
        assertTrue(statement.isFinishing());
    }

    /**
     * A phone where no account signed in before joins by a code the parent made on another phone: a child's phone
     * goes through the VPN, accessibility and child education steps to the main screen.
     */
    @Test
    public void aChildsPhoneJoinsFromACleanStartThroughItsOwnSteps() throws Exception {
        code = inviteFromAnotherPhone(6, "Kid", "Child");
        Activity vpn = open(next(join(code, "Kid", 6)));
        assertEquals(com.dallenia.safepath.family.core.activity.VpnSetupActivity.class, vpn.getClass());
        testsupport.Taps.drawn(vpn.findViewById(R.id.continue_without_vpn));
        Activity accessibility = open(next(vpn));
        assertEquals(com.dallenia.safepath.family.core.activity.permission.AccessibilitySetupActivity.class, accessibility.getClass());
        // No accessibility settings screen on this phone: the service counts as on and the step moves on by itself.
        Activity education = open(next(accessibility));
        assertEquals(com.dallenia.safepath.family.core.activity.ChildEducationActivity.class, education.getClass());
        testsupport.Taps.drawn(education.findViewById(R.id.child_device_location_continue));
        assertEquals("com.dallenia.safepath.family.core.activity.main.MainActivity", next(education).getComponent().getClassName());
    }

    /** A parent's (viewer's) phone joined from a clean start skips the child's steps: the privacy statement opens the main screen. */
    @Test
    public void aParentsPhoneJoinsFromACleanStartSkippingTheChildsSteps() throws Exception {
        code = inviteFromAnotherPhone(5, "Grandma", "Viewer");
        PrivacyStatementActivity statement = join(code, "Grandma", 5);
        assertEquals("com.dallenia.safepath.family.core.activity.main.MainActivity", next(statement).getComponent().getClassName());
        assertTrue(statement.isFinishing());
    }

    /**
     * Joins with the code as a user does: typed on the join screen, the privacy statement accepted, the phone
     * registered under the invite's name in its profile (the back end's record is checked). Returns the privacy statement.
     */
    private PrivacyStatementActivity join(String code, String name, long profileId) throws Exception {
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
        testsupport.Taps.drawn(statement.findViewById(R.id.terms_policy_check_box));
        testsupport.Taps.drawn(statement.findViewById(R.id.continue_button));
        // The registration work the screen enqueues (RegisterJobIntentService, job 10011) once the invited device is in,
        // run as JobScheduler runs it.
        assertTrue("the invited device is loaded", Wait.until(() -> {
            try {
                return statement.getDeviceType() != null;
            } catch (kotlin.UninitializedPropertyAccessException notYet) {
                return false;
            }
        }));
        SignedIn.register(name);

        // The back end's record: this phone is the invited device, confirmed under the invite's name in its profile.
        assertTrue("the phone is registered", BackendServer.stored(SignedIn.EMAIL, "device").stream()
                .map(d -> com.google.gson.JsonParser.parseString(d).getAsJsonObject())
                .anyMatch(d -> d.has("status") && "CONFIRMED".equals(d.get("status").getAsString()) && name.equals(d.get("name").getAsString())
                        && d.get("profile").getAsLong() == profileId));
        return statement;
    }

    /**
     * The parent's phone, another app: signs up and in on the back end, adds the member's profile and asks for its
     * invite code; the device its app saves for the code (ProfileDeviceCreator) is put beside it. Returns the code.
     */
    private static String inviteFromAnotherPhone(long profileId, String name, String type) throws Exception {
        String user = "\"username\":\"" + SignedIn.EMAIL + "\",\"password\":\"" + SignedIn.PASSWORD + "\"";
        post("api/account", "{\"name\":\"Parent\",\"email\":\"" + SignedIn.EMAIL + "\",\"credential\":{\"type\":\"UsernamePasswordCredential\"," + user + "}}", null);
        String token = post("api/auth/login", "{\"type\":\"UsernamePasswordCredential\"," + user + "}", null).get("accessToken").getAsString();
        BackendServer.seed(SignedIn.EMAIL, "profile", String.valueOf(profileId), "{\"id\":" + profileId + ",\"name\":\"" + name
                + "\",\"type\":\"" + type + "\",\"visible\":true,\"data\":{\"notificationConfiguration\":{}}}");
        String invite = post("api/device/invite", "{\"type\":\"" + type + "\"}", token).get("code").getAsString();
        BackendServer.seed(SignedIn.EMAIL, "device", invite, "{\"udid\":\"" + invite + "\",\"profile\":" + profileId + ",\"name\":\"" + name + "\",\"type\":\"SmartPhone\"}");
        // The joining phone has given the app its permissions already and has no VPN yet: the steps left are the profile's own.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACTIVITY_RECOGNITION);
        shadowOf(app.getPackageManager()).setAutoRevokeWhitelisted(true);
        shadowOf(app.getSystemService(android.os.PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(new Intent("com.android.vpndialogs.ConfirmDialog"));
        return invite;
    }

    private static com.google.gson.JsonObject post(String path, String json, String token) throws java.io.IOException {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(BackendServer.url() + path).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            post.setRequestProperty("X-phonenear-token", token);
        }
        post.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.Reader body = new java.io.InputStreamReader(post.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            com.google.gson.JsonElement answer = com.google.gson.JsonParser.parseReader(body);
            return answer.isJsonObject() ? answer.getAsJsonObject() : null;
        }
    }

    /** Starts the screen the intent names, as the system does. */
    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static Intent next(android.app.Activity activity) throws InterruptedException {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
