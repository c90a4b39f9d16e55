package com.dallenia.safepath.family.core.jobintentservice.status;

import static org.junit.Assert.assertEquals;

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

import testsupport.SignedIn;

/** The work BaseResumeActivity enqueues on resume: this phone's current data goes to its record on the back end. */
@RunWith(RobolectricTestRunner.class)
public class PatchDataJobIntentServiceTest {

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
    public void patchesThisPhonesDataToTheBackEnd() throws Exception {
        // The phone's battery state changes (the sticky broadcast the app reads it from).
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 42).putExtra("scale", 100));

        // As enqueuePatchData builds it: no action, no extras.
        Intent work = new Intent(RuntimeEnvironment.getApplication(), PatchDataJobIntentService.class);
        PatchDataJobIntentService service = Robolectric.setupService(PatchDataJobIntentService.class);
        SignedIn.offMainThread(() -> service.onHandleWork(work));

        String udid = BaseApplication.instance.component.ownUdidProvider.get();
        assertEquals(42, SignedIn.backEnd("api/device/" + udid).getAsJsonObject("data").get("batteryLevel").getAsInt());
    }
}
