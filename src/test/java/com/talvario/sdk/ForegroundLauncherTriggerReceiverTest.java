package com.talvario.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.dallenia.safepath.family.core.drive.CmtRecordingService;
import com.talvario.sdk.internal.service.Android12ForegroundServiceLauncher;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.SignedIn;
import testsupport.Wait;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Android 12's rule in the drive SDK: with the app in the background the recording service's start is held back,
 * and the trigger receiver the SDK registers lets it through when a Bluetooth device connects.
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundLauncherTriggerReceiverTest {

    private Application app;

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        app = RuntimeEnvironment.getApplication();
        assertTrue(Wait.until(Sdk::isInitialized));
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void aConnectingBluetoothDeviceReleasesTheHeldBackStart() {
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(background));

        app.sendBroadcast(new Intent(app, AutoStartReceiver.class).setAction("com.talvario.fleet.action.ACTION_RECORDING_SCHEDULE_PERIOD_ENDED"));
        // The SDK's launcher logs the start it holds back.
        assertTrue(Wait.until(() -> ShadowLog.getLogsForTag(Android12ForegroundServiceLauncher.TAG).stream()
                .anyMatch(l -> l.msg.startsWith("Skipping service start"))));
        assertNull(shadowOf(app).getNextStartedService());
        // The SDK registers its trigger receiver on its own thread after that log line.
        assertTrue(Wait.until(() -> shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof ForegroundLauncherTriggerReceiver
                        && w.intentFilter.hasAction("android.bluetooth.device.action.ACL_CONNECTED"))));

        app.sendBroadcast(new Intent("android.bluetooth.device.action.ACL_CONNECTED"));
        assertNotNull("the recording service starts", Wait.startedService(CmtRecordingService.class));
    }
}
