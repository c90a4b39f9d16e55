/*
 * Checks the failure path of the device-log upload. The log is rotated and its upload queued, then
 * the back end is stopped so the worker gets no answer. The worker must come back ENQUEUED, and
 * the rotated log must still be in the upload folder.
 */
package com.talvario.sdk.clog;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;

import androidx.work.WorkInfo;

import api.client.ApiUrls;
import backend.BackendServer;
import com.talvario.sdk.Sdk;
import testsupport.DriveUser;
import testsupport.SignedIn;
import testsupport.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A device log the vendor's log server did not take (no answer) stays in the upload folder, and the upload is retried. */
@RunWith(RobolectricTestRunner.class)
public class UploadDeviceLogsRetryTest {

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
    public void keepsTheLogAndRetriesWhenTheServerDoesNotAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UploadDeviceLogsWorkerTest.rotateAndRequestUpload(app);
        // Stopped only after the helper, which needs the back end for the sign-in and the sync
        // run; the @After step calls stop again.
        BackendServer.stop();

        // ENQUEUED instead of SUCCEEDED or FAILED means the worker asked to be run again.
        assertEquals(WorkInfo.State.ENQUEUED, DriveUser.runQueued(UploadDeviceLogsWorker.class.getName()));
        // The private "logs-upload" directory must still hold exactly one file accepted by
        // LogFileFilter.LOG_SUFFIX, the log that was not sent.
        assertEquals(1, app.getDir("logs-upload", Context.MODE_PRIVATE).listFiles(LogFileFilter.LOG_SUFFIX).length);
    }
}
