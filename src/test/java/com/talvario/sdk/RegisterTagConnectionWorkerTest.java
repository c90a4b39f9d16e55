package com.talvario.sdk;

import static org.junit.Assert.*;

import android.app.Application;

import androidx.work.WorkInfo;

import api.client.ApiUrls;
import backend.BackendServer;
import com.talvario.sdk.internal.types.TagConnectionRequest;
import com.talvario.sdk.types.Version;
import testsupport.DriveUser;
import testsupport.SignedIn;
import testsupport.Wait;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A vehicle tag's connection, scheduled as the SDK's tag session does once the tag answered (that Bluetooth session
 * is the device's and is not in the app): the worker registers it with the vendor, which keeps it, and the answer is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTagConnectionWorkerTest {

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
    public void registersTheTagConnectionWithTheVendor() throws Exception {
        String account = DriveUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        TagStatusManager tags = TagStatusManager.get(app);
        tags.scheduleRegisterTagConnection(new TagConnectionRequest("AA:BB:CC:DD:EE:01", 3,
                new Version("1.2.0"), new Version("4.0"), null, null, null));

        assertEquals(WorkInfo.State.SUCCEEDED,
                DriveUser.runQueued(TagStatusManager.RegisterTagConnectionWorker.class.getCanonicalName()));
        List<String> kept = BackendServer.vendorStored(account, "tagconnection");
        assertEquals(1, kept.size());
        assertTrue(kept.get(0).contains("AA:BB:CC:DD:EE:01"));
        assertNotNull(tags.loadServerResponse("AA:BB:CC:DD:EE:01"));
    }
}
