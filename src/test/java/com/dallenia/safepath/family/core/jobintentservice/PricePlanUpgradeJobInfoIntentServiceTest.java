/*
 * Signs in a parent, then runs the price plan upgrade job with the feature ADD_MEMBER under the
 * ShadowSecureOfAPhone shadow. It then reads the records the local back end stored for the account
 * under "priceplanupgrade". The test expects exactly one record, whose feature is ADD_MEMBER and
 * whose udid equals AppUtils.getDeviceId for the application.
 */
package com.dallenia.safepath.family.core.jobintentservice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.device.AppUtils;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.Screens;
import testsupport.ShadowSecureOfAPhone;
import testsupport.SignedIn;

/** The upgrade dialog's job (PricePlanUpgradeDialogs enqueues it) tells the back end which feature this phone wanted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSecureOfAPhone.class)
public class PricePlanUpgradeJobInfoIntentServiceTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void postsThisPhoneAndTheFeature() {
        // The intent PricePlanUpgradeDialogs.showPricePlanUpgrade enqueues (InviteDevicesActivity, feature ADD_MEMBER).
        Intent work = new Intent(RuntimeEnvironment.getApplication(), PricePlanUpgradeJobInfoIntentService.class)
                .putExtra("EXTRA_PRICE_PLAN_UPGRADE_FEATURE", "ADD_MEMBER");
        PricePlanUpgradeJobInfoIntentService service = Robolectric.setupService(PricePlanUpgradeJobInfoIntentService.class);
        // The work runs through SignedIn.offMainThread, so its back-end call completes before the
        // stored records are read.
        SignedIn.offMainThread(() -> service.onHandleWork(work));

        List<String> upgrades = BackendServer.stored(SignedIn.EMAIL, "priceplanupgrade");
        // Exactly one record is expected, so a job that posted twice would fail here.
        assertEquals(1, upgrades.size());
        JsonObject upgrade = JsonParser.parseString(upgrades.get(0)).getAsJsonObject();
        assertEquals("ADD_MEMBER", upgrade.get("feature").getAsString());
        // The expected udid is computed the same way, through AppUtils.getDeviceId, while the
        // shadow above is active.
        assertEquals(AppUtils.getDeviceId(RuntimeEnvironment.getApplication()), upgrade.get("udid").getAsString());
    }
}
