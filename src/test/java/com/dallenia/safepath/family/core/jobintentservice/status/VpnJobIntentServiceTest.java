package com.dallenia.safepath.family.core.jobintentservice.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import api.client.ApiUrls;
import app.di.AppComponent;
import app.resources4.BaseApplication;
import backend.BackendServer;

import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import session.SessionManager;
import testsupport.SignedIn;

/**
 * The VPN status report: this device's VPN state reaches the back end's ping under the account's circle and this
 * phone's device id, and the app records it as its last good ping.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnJobIntentServiceTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        // The parent's account, signed in on another phone (this phone is not registered with it).
        SignedIn.signUp(SignedIn.EMAIL, SignedIn.PASSWORD);
        SignedIn.signIn(SignedIn.EMAIL, SignedIn.PASSWORD);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void reportsTheVpnState() {
        // A child's phone joins with the code its parent made (JoinInviteActivity's sign-in and registration work):
        // a session of the device the parent's app saved under the code.
        long profileId = V5Session.childProfile(null);
        AppComponent component = BaseApplication.getInstance().component;
        String code = component.authServiceProvider.get().getOtpCredential(ProfileType.Child).blockingGet().getCode();
        BackendServer.seed(V5Session.EMAIL, "device", code, "{\"udid\":\"" + code + "\",\"profile\":" + profileId + ",\"name\":\"Kid\",\"type\":\"SmartPhone\"}");
        ((SessionManager) component.sessionManagerProvider.get()).invalidateSession();
        Intent signIn = new Intent(RuntimeEnvironment.getApplication(), AuthJobIntentService.class).setAction("ACTION_AUTH_OTP").putExtra("EXTRA_OTP_CODE", code);
        AuthJobIntentService auth = Robolectric.setupService(AuthJobIntentService.class);
        SignedIn.offMainThread(() -> auth.onHandleWork(signIn));
        SignedIn.register("Kid");

        Intent work = new Intent(RuntimeEnvironment.getApplication(), VpnJobIntentService.class);
        VpnJobIntentService service = Robolectric.setupService(VpnJobIntentService.class);
        SignedIn.offMainThread(() -> service.onHandleWork(work));

        assertTrue(BaseApplication.getInstance().component.sharedPreferencesProvider.get()
                .getLong("PREFS_LAST_SUCCESSFUL_PING_TIMESTAMP", 0L) > 0L);
        List<String> pings = BackendServer.stored(V5Session.EMAIL, "deviceping");
        assertEquals(1, pings.size());
        JsonObject ping = JsonParser.parseString(pings.get(0)).getAsJsonObject();
        assertEquals(code.toUpperCase(), ping.get("deviceid").getAsString());
    }
}
