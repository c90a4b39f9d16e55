package com.dallenia.safepath.family.core.jobintentservice.status;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.SignedIn;

/** The VPN status report: this device's VPN state reaches the back end's ping, which the app records as its last good ping. */
@RunWith(RobolectricTestRunner.class)
public class VpnJobIntentServiceTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void reportsTheVpnState() {
        Intent work = new Intent(RuntimeEnvironment.getApplication(), VpnJobIntentService.class);
        VpnJobIntentService service = Robolectric.setupService(VpnJobIntentService.class);
        SignedIn.offMainThread(() -> service.onHandleWork(work));

        assertTrue(BaseApplication.getInstance().component.sharedPreferencesProvider.get()
                .getLong("PREFS_LAST_SUCCESSFUL_PING_TIMESTAMP", 0L) > 0L);
    }
}
