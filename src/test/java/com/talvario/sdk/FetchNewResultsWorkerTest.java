/*
 * Checks the drive results fetch from end to end. A drive user is signed in,
 * DriveManager.refreshDrives queues the fetch worker, and the test then runs that queued work,
 * expecting it to succeed and to leave upload tokens in AwsTokens.
 */
package com.talvario.sdk;

import static org.junit.Assert.*;

import androidx.work.WorkInfo;

import api.client.ApiUrls;
import app.talvario.DriveManager;
import backend.BackendServer;
import com.talvario.sdk.types.AwsTokens;
import testsupport.ChildDevices;
import testsupport.DriveUser;
import testsupport.SignedIn;
import testsupport.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drive results fetch the app asks for (DriveManager.refreshDrives, DriveWorker's job) for the SDK user its profile refresh signed in. */
@RunWith(RobolectricTestRunner.class)
public class FetchNewResultsWorkerTest {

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
    public void fetchesTheDriveListAndTheUploadTokensFromTheVendor() throws Exception {
        DriveUser.signIn();
        DriveManager manager = (DriveManager) ChildDevices.component().driveManagerProvider.get();

        // refreshDrives returns an RxJava Completable; toSingleDefault turns its completion into a
        // value that Wait.await can block on.
        Wait.await(manager.refreshDrives().toSingleDefault(Boolean.TRUE));

        // The queued work is found by the worker's class name, which serves as its tag.
        assertEquals(WorkInfo.State.SUCCEEDED, DriveUser.runQueued(FetchNewResultsWorker.class.getName()));
        assertNotNull(AwsTokens.get());
    }
}
