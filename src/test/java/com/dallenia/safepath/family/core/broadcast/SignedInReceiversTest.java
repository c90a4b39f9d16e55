package com.dallenia.safepath.family.core.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import com.dallenia.safepath.family.core.workers.AccountWorker;
import com.dallenia.safepath.family.core.workers.RingSyncWorker;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;
import testsupport.Wait;

/** The system broadcasts a signed-in phone reacts to: a reboot and an update of the app. */
@RunWith(RobolectricTestRunner.class)
public class SignedInReceiversTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** After a reboot the phone keeps the boot time and tracks location as far as its permissions allow. */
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

    /** After an update the client configuration is fetched first, then the signed-in account (PackageChangeReceiver). */
    @Test
    public void appUpdateRefreshesTheAccountAfterTheConfiguration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        shadowOf(Looper.getMainLooper()).idle();

        WorkManager work = WorkManager.getInstance(app);
        Wait.until(() -> !BroadcastReceiversTest.infos(work.getWorkInfosByTag(AccountWorker.class.getName())).isEmpty());
        List<WorkInfo> account = work.getWorkInfosByTag(AccountWorker.class.getName()).get();
        assertEquals(1, account.size());
        // It waits for the configuration work; the Ring sync of a signed-out phone is not queued.
        assertEquals(WorkInfo.State.BLOCKED, account.get(0).getState());
        assertTrue(work.getWorkInfosByTag(RingSyncWorker.class.getName()).get().isEmpty());
    }
}
