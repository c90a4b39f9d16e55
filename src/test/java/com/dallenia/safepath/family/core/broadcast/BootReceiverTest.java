package com.dallenia.safepath.family.core.broadcast;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;

/** After a reboot a signed-in phone keeps the boot time and tracks location as far as its permissions allow. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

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
    public void bootStoresTheBootTimeAndAlignsTrackingWithThePermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(BaseApplication.instance.component.utcClockProvider.get().preferences.getLong("X-phonenear-trusted-boot-date", 0L) > 0L);
        android.content.SharedPreferences tracking = BaseApplication.instance.component.configStoreProvider.get().preferences;
        assertTrue(tracking.getBoolean("foreground_tracking", false));
        assertFalse(tracking.getBoolean("background_tracking", true));
    }
}
