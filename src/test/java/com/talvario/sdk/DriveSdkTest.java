/*
 * Checks that signing in as a parent against a local backend is enough for the app to initialise
 * the drive SDK on its own.
 */
package com.talvario.sdk;

import static org.junit.Assert.*;

import android.app.Application;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.Wait;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drive SDK in the signed-in app, started by the app itself (DriveManager.initSdk -> Sdk.init). */
@RunWith(RobolectricTestRunner.class)
public class DriveSdkTest {

    private Application app;

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void theSignedInAppStartsTheSdk() {
        // Initialisation finishes off the test thread, so the test polls with Wait.until rather
        // than checking once.
        assertTrue(Wait.until(Sdk::isInitialized));
    }
}
