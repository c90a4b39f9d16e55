package com.talvario.sdk.clog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import api.client.ApiUrls;
import backend.BackendServer;
import com.talvario.sdk.AppConfiguration;
import com.talvario.sdk.AuthReceiver;
import com.talvario.sdk.Sdk;
import com.talvario.sdk.SyncWorker;
import com.talvario.sdk.util.Sp;
import testsupport.DriveUser;
import testsupport.SignedIn;
import testsupport.Wait;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.tools.bzip2.CBZip2InputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The SDK's device log in the signed-in app: the log the SDK started with the app is rotated when AuthReceiver hears
 * of a sign-out, and the recurring SyncWorker's upload request queues UploadDeviceLogsWorker, which sends it to the
 * vendor's log server (the SDK setting "remote_logging_base_url" points at the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class UploadDeviceLogsWorkerTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        assertTrue(Wait.until(Sdk::isInitialized));
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void sendsTheRotatedLogToTheVendor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        rotateAndRequestUpload(app);
        assertEquals(WorkInfo.State.SUCCEEDED, DriveUser.runQueued(UploadDeviceLogsWorker.class.getName()));

        List<byte[]> logs = BackendServer.vendorLogs(AppConfiguration.getConfiguration(app).getDeviceID());
        assertEquals(1, logs.size());
        // the archive is "BZ" and the bzip2 stream (FileUtils.compressFile)
        ByteArrayInputStream in = new ByteArrayInputStream(logs.get(0));
        in.skip(2);
        String text = new String(new CBZip2InputStream(in).readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("INFO") && text.contains("rotate force=true"));
    }

    /** Signs the SDK user in, rotates the device log on a sign-out and runs the recurring sync, which queues the upload. */
    static void rotateAndRequestUpload(Application app) throws Exception {
        DriveUser.signIn();
        Sp.get(app).edit().putString("remote_logging_base_url", BackendServer.url()).apply();
        // Robolectric hands an explicit broadcast to every receiver whose filter takes its action, so AuthReceiver would
        // hear its own forwards to the other receivers again and again: it hears the sign-out once, as a phone delivers it
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof AuthReceiver) app.unregisterReceiver(w.broadcastReceiver);
        }
        new AuthReceiver().onReceive(app, new Intent("com.talvario.action.ACTION_USER_AUTH_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();

        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        work.enqueue(new OneTimeWorkRequest.Builder(SyncWorker.class)
                .setInputData(new Data.Builder().putBoolean("IS_RECURRING", true).build()).build()).getResult().get();
        assertEquals(WorkInfo.State.SUCCEEDED, DriveUser.runQueued(SyncWorker.class.getName()));
        assertTrue(Wait.until(() -> !queued(work, UploadDeviceLogsWorker.class.getName()).isEmpty()));
    }

    private static List<WorkInfo> queued(WorkManagerImpl work, String tag) {
        try {
            return work.getWorkInfosByTag(tag).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
