package com.talvario.sdk;

import static org.junit.Assert.*;

import androidx.work.WorkInfo;

import api.client.ApiUrls;
import app.talvario.DriveManager;
import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.DriveUser;
import testsupport.SignedIn;
import testsupport.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drive results fetch once the vendor no longer takes the key the SDK was given: a refusal (4xx) ends the work for good, with no retry. */
@RunWith(RobolectricTestRunner.class)
public class FetchNewResultsRefusedTest {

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
    public void aRefusedFetchEndsForGood() throws Exception {
        DriveUser.signIn();
        // the operators give the drive provider a new key; the SDK still holds the one it was set up with
        ChildDevices.clientConfiguration(DriveUser.clientConfiguration("rotated"));
        DriveManager manager = (DriveManager) ChildDevices.component().driveManagerProvider.get();

        Wait.await(manager.refreshDrives().toSingleDefault(Boolean.TRUE));

        assertEquals(WorkInfo.State.FAILED, DriveUser.runQueued(FetchNewResultsWorker.class.getName()));
    }
}
